/*
 * Shows a status card of an image, a title, a subtitle and a button, and changes their content
 * either at once or with a fade. An animated change fades each view to alpha 0 over 400 ms, swaps
 * the content when that fade ends, then fades back to 1 over another 400 ms. The three fade-out
 * animators are kept in fields so that a newer call, a direct set or onPause can cancel them
 * before they swap. Clicks on the inner button reach the listener given to setOnClickListener.
 */
package com.alvavia.unifihome.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.alvavia.unifihome.databinding.ViewStatusWifiBinding

import timber.log.Timber

class StatusWifi @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = ViewStatusWifiBinding.inflate(LayoutInflater.from(context), this, true)
    private var mListener: OnClickListener? = null
    /**
     * Each field holds the pending fade-out for its view, from its start until its end callback
     * begins the swap; it is null when nothing is pending.
     */
    private var mImageViewPropertyAnimator: ViewPropertyAnimator? = null
    private var mTitleViewPropertyAnimator: ViewPropertyAnimator? = null
    private var mSubtitleViewPropertyAnimator: ViewPropertyAnimator? = null

    init {
        // Only the inner button forwards clicks, and with no listener set a tap does nothing.
        binding.viewStatusButton.setOnClickListener { v ->
            if (mListener != null) {
                mListener!!.onClick(v)
            }
        }
    }

    fun onPause() {
        Timber.d("onPause")
        // Cancelling before a swap leaves the old content in place, at whatever alpha the fade had
        // reached.
        cancelAnimations()
    }

    private fun cancelAnimations() {
        binding.viewStatusImage.clearAnimation()
        if (mImageViewPropertyAnimator != null) {
            // With its listener removed, the cancel reaches no callback, so no swap runs.
            mImageViewPropertyAnimator!!.setListener(null)
            mImageViewPropertyAnimator!!.cancel()
            mImageViewPropertyAnimator = null
        }
        binding.viewStatusTitle.clearAnimation()
        if (mTitleViewPropertyAnimator != null) {
            mTitleViewPropertyAnimator!!.setListener(null)
            mTitleViewPropertyAnimator!!.cancel()
            mTitleViewPropertyAnimator = null
        }
        binding.viewStatusSubtitle.clearAnimation()
        if (mSubtitleViewPropertyAnimator != null) {
            mSubtitleViewPropertyAnimator!!.setListener(null)
            mSubtitleViewPropertyAnimator!!.cancel()
            mSubtitleViewPropertyAnimator = null
        }
    }

    /**
     * From Java, the overload without animate sets the content directly.
     */
    @JvmOverloads
    fun set(@DrawableRes image: Int, @StringRes title: Int, @StringRes subtitle: Int, animate: Boolean = false) {
        if (animate) {
            setImage(image)
            setTitle(title)
            setSubtitle(subtitle)
        } else {
            // Direct sets cancel running animators first, so an earlier animated call cannot
            // swap its older content in afterwards.
            cancelAnimations()
            // Alpha is reset because a cancelled fade may have stopped part way, for example at
            // 0.5.
            binding.viewStatusImage.alpha = 1f
            binding.viewStatusImage.setImageResource(image)
            binding.viewStatusTitle.alpha = 1f
            binding.viewStatusTitle.setText(title)
            binding.viewStatusSubtitle.alpha = 1f
            binding.viewStatusSubtitle.setText(subtitle)
        }
    }

    /**
     * Same steps as the resource overload, with the text passed straight to the views and animate
     * always given.
     */
    fun set(@DrawableRes image: Int, title: CharSequence?, subtitle: CharSequence?, animate: Boolean) {
        if (animate) {
            setImage(image)
            setTitle(title)
            setSubtitle(subtitle)
        } else {
            cancelAnimations()
            binding.viewStatusImage.alpha = 1f
            binding.viewStatusImage.setImageResource(image)
            binding.viewStatusTitle.alpha = 1f
            binding.viewStatusTitle.text = title
            binding.viewStatusSubtitle.alpha = 1f
            binding.viewStatusSubtitle.text = subtitle
        }
    }

    fun setImage(@DrawableRes image: Int) {
        // Any earlier pending fade-out is detached and cancelled, so its older image is not
        // swapped in.
        val oldImageAnimator = mImageViewPropertyAnimator
        oldImageAnimator?.setListener(null)
        oldImageAnimator?.cancel()

        val imageAnimator = binding.viewStatusImage.animate().alpha(0f)
            .setDuration(400)
        imageAnimator.setListener(object : Animator.AnimatorListener {
            // Set by a cancel, because an Animator also calls onAnimationEnd after
            // onAnimationCancel; the end callback then skips the swap.
            private var mIsCanceled = false
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (mIsCanceled) {
                    return
                }
                // Cleared here, so a later call no longer cancels this view's animation once the
                // fade-in has begun.
                mImageViewPropertyAnimator = null
                binding.viewStatusImage.setImageResource(image)
                // The listener is cleared so that the end of the fade-in does not repeat the swap;
                // a full change takes 400 + 400 = 800 ms.
                binding.viewStatusImage.animate().alpha(1f)
                    .setDuration(400).setListener(null).start()
            }

            override fun onAnimationCancel(animation: Animator) {
                mIsCanceled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
                Timber.d("onAnimationRepeat")
            }
        })
        imageAnimator.start()
        mImageViewPropertyAnimator = imageAnimator
    }

    fun setTitle(@StringRes title: Int) {
        // Resolves the resource to text and always takes the animated path; the Int overload of
        // set does not come here when animate is false.
        this.setTitle(resources.getString(title))
    }

    /**
     * Works like setImage: fade to 0, set the text on end unless cancelled, then fade back to 1.
     */
    fun setTitle(s: CharSequence?) {

        val oldTitleAnimator = mTitleViewPropertyAnimator
        oldTitleAnimator?.setListener(null)
        oldTitleAnimator?.cancel()

        val titleAnimator = binding.viewStatusTitle.animate().alpha(0f)
            .setDuration(400)

        titleAnimator.setListener(object : Animator.AnimatorListener {
            private var mIsCanceled = false
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (mIsCanceled) {
                    return
                }
                mTitleViewPropertyAnimator = null
                binding.viewStatusTitle.text = s
                binding.viewStatusTitle.animate().alpha(1f)
                    .setDuration(400).setListener(null).start()
            }

            override fun onAnimationCancel(animation: Animator) {
                mIsCanceled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
                Timber.d("onAnimationRepeat")
            }
        })
        titleAnimator.start()
        mTitleViewPropertyAnimator = titleAnimator
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        this.setSubtitle(resources.getString(subtitle))
    }

    /**
     * Same fade-out, swap and fade-in as setTitle, on the subtitle view and its own animator
     * field.
     */
    fun setSubtitle(s: CharSequence?) {

        val oldSubtitleAnimator = mSubtitleViewPropertyAnimator
        oldSubtitleAnimator?.setListener(null)
        oldSubtitleAnimator?.cancel()

        val subtitleAnimator = binding.viewStatusSubtitle.animate().alpha(0f)
            .setDuration(400)

        subtitleAnimator.setListener(object : Animator.AnimatorListener {
            private var mIsCanceled = false
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (mIsCanceled) {
                    return
                }
                mSubtitleViewPropertyAnimator = null
                binding.viewStatusSubtitle.text = s
                binding.viewStatusSubtitle.animate().alpha(1f)
                    .setDuration(400).setListener(null).start()
            }

            override fun onAnimationCancel(animation: Animator) {
                mIsCanceled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
                Timber.d("onAnimationRepeat")
            }
        })
        subtitleAnimator.start()
        mSubtitleViewPropertyAnimator = subtitleAnimator
    }

    fun setButton(@StringRes s: Int) {
        this.setButton(resources.getString(s))
    }

    /**
     * The style value is passed on unchanged to the button's own setStyle.
     */
    fun setButtonStyle(style: Int) {
        binding.viewStatusButton.setStyle(style)
    }

    /**
     * Sets the label and makes the button visible; callers that never call this leave its
     * visibility as the layout defines it.
     */
    fun setButton(s: String?) {
        val viewStatusButton = binding.viewStatusButton
        viewStatusButton.setText(s)
        viewStatusButton.visibility = VISIBLE
    }

    /**
     * Overridden to store the listener instead of making this layout clickable, so only taps on
     * the inner button reach it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mListener = l
    }
}
