/*
 * Adapts up to four optional lambdas to Animator.AnimatorListener, so callers supply only the
 * events they need and the rest do nothing.
 */
package com.alvavia.unifihome.util.ui.animation

import android.animation.Animator

/**
 * Each callback defaults to null, and an event whose callback is null is ignored.
 */
class ActionAnimatorListener(
  private val onAnimationStart: ((Animator) -> Unit)? = null,
  private val onAnimationEnd: ((Animator) -> Unit)? = null,
  private val onAnimationCancel: ((Animator) -> Unit)? = null,
  private val onAnimationRepeat: ((Animator) -> Unit)? = null,
) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {
    onAnimationStart?.invoke(animation)
  }

  override fun onAnimationEnd(animation: Animator) {
    onAnimationEnd?.invoke(animation)
  }

  override fun onAnimationCancel(animation: Animator) {
    onAnimationCancel?.invoke(animation)
  }

  override fun onAnimationRepeat(animation: Animator) {
    onAnimationRepeat?.invoke(animation)
  }
}
