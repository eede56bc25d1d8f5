/*
 * Chainable helpers that attach single-event listeners to an animator or set its repeat count and
 * interpolator. Each one returns the receiver so calls can be strung together.
 */
package com.alvavia.unifihome.util.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.animation.Interpolator

/**
 * Each call adds a separate listener, so repeated calls stack rather than replace earlier
 * handlers.
 */
fun Animator.onAnimationStart(action: (animator: Animator) -> Unit): Animator =
  apply { addListener(ActionAnimatorListener(onAnimationStart = action)) }

fun Animator.onAnimationEnd(action: (animator: Animator) -> Unit): Animator =
  apply { addListener(ActionAnimatorListener(onAnimationEnd = action)) }

fun Animator.onAnimationCancel(action: (animator: Animator) -> Unit): Animator =
  apply { addListener(ActionAnimatorListener(onAnimationCancel = action)) }

fun Animator.onAnimationRepeat(action: (animator: Animator) -> Unit): Animator =
  apply { addListener(ActionAnimatorListener(onAnimationRepeat = action)) }

fun ObjectAnimator.repeat(repeatCount: Int): ObjectAnimator =
  apply { this.repeatCount = repeatCount }

/**
 * Returns the receiver typed as Animator, so ObjectAnimator-only calls such as repeat must come
 * before it in a chain.
 */
fun ObjectAnimator.interpolator(interpolator: Interpolator): Animator =
  apply { this.interpolator = interpolator }
