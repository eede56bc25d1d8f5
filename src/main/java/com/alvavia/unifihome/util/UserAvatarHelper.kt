/*
 * Defines the contract for fetching the current user's avatar as an RxJava Single of a Bitmap,
 * optionally sized by a dimension resource.
 */
package com.alvavia.unifihome.util

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.DimenRes

import com.alvavia.unifihome.R

import io.reactivex.rxjava3.core.Single

interface UserAvatarHelper {

  companion object {
    val placeholder = R.drawable.img_avatar
  }

  fun getAvatarBitmap(context: Context, @DimenRes size: Int? = null): Single<Bitmap>
}
