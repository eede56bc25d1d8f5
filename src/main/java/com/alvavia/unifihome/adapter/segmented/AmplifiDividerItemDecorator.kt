/*
 * Draws a horizontal separator at the bottom of each visible row of a vertical RecyclerView, using
 * the app's separator drawable in place of the default one. When the adapter is a
 * SegmentedListAdapter, rows holding a segment head get no separator. The last child never gets
 * one either, because the loop stops one short of childCount.
 */
package com.alvavia.unifihome.adapter.segmented

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.R
import com.alvavia.unifihome.adapter.segmented.SegmentElement.SegmentHead

import kotlin.math.roundToInt

class AmplifiDividerItemDecorator(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    private val mDivider: Drawable

    private val mBounds = Rect()

    init {
        mDivider = ContextCompat.getDrawable(context, R.drawable.amplifi_list_separator)!!
        setDrawable(mDivider)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Saving here lets the padding clip below be undone by the restore at the end, so the clip
        // does not carry over into later drawing on this canvas.
        c.save()
        val left: Int
        val right: Int

        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val adapter = parent.adapter

        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)

            // No divider is drawn below segment headers
            if (adapter is SegmentedListAdapter<*>) {
                val viewAdapterPosition = parent.getChildAdapterPosition(child)

                // A child that reports NO_POSITION skips the head check and still gets a divider.
                if (viewAdapterPosition != RecyclerView.NO_POSITION && adapter.currentList[viewAdapterPosition] is SegmentHead<*>) {
                    continue
                }
            }

            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Adding translationY keeps the divider attached to its row while the row is animated
            // or moved.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            val top = bottom - mDivider.intrinsicHeight
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }
        c.restore()
    }
}
