/*
 * Sets each given view id to VISIBLE or GONE in a ConstraintSet.
 */
package com.alvavia.unifihome.ui.common

import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintSet.show(vararg ids: Int) = ids.forEach { setVisibility(it, ConstraintSet.VISIBLE) }
fun ConstraintSet.hide(vararg ids: Int) = ids.forEach { setVisibility(it, ConstraintSet.GONE) }
