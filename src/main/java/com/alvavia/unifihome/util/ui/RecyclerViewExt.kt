/*
 * Gives view holders direct access to their item view's context for looking up strings and colors.
 */
package com.alvavia.unifihome.util.ui

import android.content.Context
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.requireContext(): Context = itemView.context

fun RecyclerView.ViewHolder.getString(resId: Int): String = itemView.context.getString(resId)

/**
 * Formats the string resource with value as its only format argument.
 */
fun RecyclerView.ViewHolder.getStringWithArgs(resId: Int, value: Any): String =
  itemView.context.getString(resId, value)

@ColorInt
fun RecyclerView.ViewHolder.getColor(resId: Int): Int = itemView.context.getColor(resId)
