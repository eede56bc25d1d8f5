/*
 * Produces the user's avatar as a Single<Bitmap>. When the SSO manager reports an authenticated
 * user with a profile image URL, Picasso downloads it. If there is no URL or the download fails,
 * the bundled placeholder is decoded instead. The chosen bitmap is then redrawn into a square of
 * the requested size over a filled circle in the stroke color. When the user is authenticated, the
 * avatar is inset by the stroke width, so a colored ring shows around it.
 */
package com.alvavia.unifihome.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.alvavia.unifihome.R
import com.alvavia.unifihome.network.sso.UbntSsoManager
import com.alvavia.unifihome.util.UserAvatarHelper.Companion.placeholder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/**
 * Helper used to create the user avatar bitmap.
 */
class UserAvatarHelperImpl @Inject constructor(private val ubntSsoManager: UbntSsoManager) :
  UserAvatarHelper {

  /**
   * Holds only the most recent Picasso target, and each new load replaces it.
   */
  private var targetHardRef: Target? = null

  private fun getPlaceholderBitmap(context: Context): Bitmap {
    return BitmapFactory.decodeResource(context.resources, placeholder)
  }


  /**
   * Example for a signed-out user: the URL Maybe is empty, becomes "", yields the placeholder, and
   * is drawn with a stroke width of 0.
   */
  override fun getAvatarBitmap(context: Context, size: Int?): Single<Bitmap> {
    return getUserAvatarUrl()
      .switchIfEmpty(Single.just(""))
      .flatMap { url -> getAvatarBitmap(url, context) }
      .flatMap { bitmap ->
        createResizedAvatarBitmapWithStroke(
          context = context,
          avatarBitmap = bitmap,
          sizeRes = size,
          strokeVisible = ubntSsoManager.isAuthenticated
        )
      }
  }

  private fun getUserAvatarUrl(): Maybe<String> {
    return if (ubntSsoManager.isAuthenticated) getLoggedInUserAvatarUrl()
    else Maybe.empty()
  }

  /**
   * Empty when there is no SSO user or the user has no profile image.
   */
  private fun getLoggedInUserAvatarUrl(): Maybe<String> =
    ubntSsoManager.ssoUser
      ?.profileImg
      ?.let { Maybe.just(it) }
      ?: Maybe.empty()

  private fun getAvatarBitmap(url: String, context: Context): Single<Bitmap> {
    // A blank (empty or whitespace-only) URL skips the network load entirely.
    if (url.isBlank()) {
      return Single.just(getPlaceholderBitmap(context))
    }

    val handler = this

    return Single.create<Bitmap> { emitter ->

      val target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
          emitter.onSuccess(bitmap)
        }

        override fun onBitmapFailed(errorDrawable: Drawable?) {
          // A failed load never errors the Single; it emits the placeholder so the chain
          // continues.
          emitter.onSuccess(handler.getPlaceholderBitmap(context))
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
      }

      // This is keeping Picasso target in hard reference to prevent garbage collection.
      handler.targetHardRef = target

      Picasso.with(context)
        .load(url)
        .transform(CircleTransformation())
        .placeholder(placeholder)
        .error(placeholder)
        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
        .into(target)
    }
      .subscribeOn(AndroidSchedulers.mainThread())
  }

  private fun createResizedAvatarBitmapWithStroke(
    context: Context,
    avatarBitmap: Bitmap,
    @DimenRes sizeRes: Int?,
    strokeVisible: Boolean
  ): Single<Bitmap> {
    return Single.create<Bitmap> { emitter ->
      val diameter =
        sizeRes?.let { context.resources.getDimensionPixelSize(it) } ?: avatarBitmap.width

      val strokeWidth =
        if (strokeVisible) (defaultStrokeWidthPercent * diameter).toInt()
        else 0

      val baseBitmap = getBaseBitmap(diameter)
      // The avatar is scaled to the diameter minus the full stroke, for example 100 − 8 = 92
      // pixels square.
      val resizedAvatarBitmap = getResizedAvatarBitmap(avatarBitmap, diameter, strokeWidth)

      // Offsetting by half the stroke centers the avatar: 4 + 92 + 4 = 100.
      val paddingLeft = strokeWidth / 2f
      val center = (diameter / 2f)

      val canvas = Canvas(baseBitmap)
      // The full-diameter circle in the stroke color shows as a ring wherever the smaller avatar
      // does not cover it.
      canvas.drawCircle(center, center, center, getBackgroundPaint(context))
      // SRC_ATOP keeps the avatar only where the circle already has pixels, so the transparent
      // corners of the base bitmap stay empty.
      canvas.drawBitmap(resizedAvatarBitmap, paddingLeft, paddingLeft, getBitmapPaint())
      resizedAvatarBitmap.recycle()

      emitter.onSuccess(baseBitmap)
    }
  }

  private fun getResizedAvatarBitmap(avatarBitmap: Bitmap, diameter: Int, strokeWidth: Int) =
    (diameter - strokeWidth).let {
      BitmapUtils.getBitmap(
        source = avatarBitmap,
        targetWidth = it,
        targetHeight = it,
        rounded = false
      )
    }

  /**
   * ARGB_8888 gives an alpha channel, so the area outside the drawn circle stays transparent.
   */
  private fun getBaseBitmap(diameter: Int) =
    Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)

  private fun getBackgroundPaint(context: Context): Paint {
    return Paint().apply {
      color = ContextCompat.getColor(context, defaultStrokeColor)
      style = Paint.Style.FILL
    }
  }

  private fun getBitmapPaint(): Paint {
    return Paint().apply {
      isAntiAlias = true
      xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
  }

  companion object {
    @ColorRes
    private val defaultStrokeColor = R.color.amplifi_green_3
    /**
     * This is a fraction of the diameter, not a pixel count.
     */
    private const val defaultStrokeWidthPercent = 0.085f
  }
}
