/*
 * Casts the parent fragment, else the activity, to T, throwing ClassCastException when neither
 * matches.
 */
package com.alvavia.unifihome.util.ui

import androidx.fragment.app.Fragment

inline fun <reified T : Any> Fragment.parentAs(): T =
  (parentFragment ?: activity) as? T
    ?: throw ClassCastException("$this must implement ${T::class}")
