/*
 * Abstract base for the data rows; it only fixes RoundedViewHolder's item type to
 * DevicesAdapter.Item.
 */
package com.alvavia.unifihome.ui.devices.type.adapter.viewholders

import android.view.View
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.ui.devices.type.adapter.DevicesAdapter

abstract class DataViewHolder(view: View) : RoundedViewHolder<DevicesAdapter.Item>(view)
