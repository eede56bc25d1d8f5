/*
 * Exposes a view holder's resources through its item view.
 */
package com.alvavia.unifihome.util.ui

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.resources: Resources
  get() = itemView.resources
