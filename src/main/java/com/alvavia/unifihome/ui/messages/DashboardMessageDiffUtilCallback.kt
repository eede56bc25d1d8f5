/*
 * Tells DiffUtil how two DashboardMessage lists differ for DashboardMessageAdapter.
 */
package com.alvavia.unifihome.ui.messages

import androidx.recyclerview.widget.DiffUtil

class DashboardMessageDiffUtilCallback(private val oldList: List<DashboardMessage>,
                                       private val newList: List<DashboardMessage>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    /**
     * Same item means same concrete class and same device MAC; two messages of one class both
     * without optionalDevice match as null == null.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].let { oldItem ->
            val newItem = newList[newItemPosition]
            oldItem::class.java == newItem::class.java &&
                    oldItem.optionalDevice?.macAddress() == newItem.optionalDevice?.macAddress()
        }
    }

    /**
     * Relies on DashboardMessage equality to decide whether a row needs rebinding.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
