/*
 * Wraps a no-argument lambda as the builder's positive-button callback, discarding dialog and
 * action.
 */
package com.alvavia.unifihome.util.ui

import com.afollestad.materialdialogs.MaterialDialog

inline fun MaterialDialog.Builder.onPositive(crossinline callback: () -> Unit) = onPositive(
  MaterialDialog.SingleButtonCallback { _, _ -> callback() }
)
