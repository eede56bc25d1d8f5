/*
 * Shows a mixed list of MFA entries through ListAdapter, which diffs each submitted list with
 * ItemDiffer. getItemViewType maps each MfaMethodItem subclass to an enum ordinal,
 * onCreateViewHolder turns that ordinal into the matching holder, and onBindViewHolder casts the
 * holder back based on the item's subclass, so these three mappings must stay in step. Every
 * holder gets the same listener, so all rows report taps to one place.
 */
package com.alvavia.unifihome.login.mfa.methods

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.databinding.ViewMfaMethodItemBinding
import com.alvavia.unifihome.databinding.ViewMfaUiVerifyItemBinding

class AuthMethodsAdapter(private val listener: AuthMethodListener) :
    ListAdapter<MfaMethodItem, RecyclerView.ViewHolder>(ItemDiffer) {

    /**
     * Any viewType other than the two ordinals throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewTypes.AUTH_METHOD.ordinal -> {
                val binding = ViewMfaMethodItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AuthMethodViewHolder(binding, listener)
            }
            ViewTypes.UI_VERIFY.ordinal -> {
                val binding = ViewMfaUiVerifyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UiVerifyViewHolder(binding, listener)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * The casts hold only because getItemViewType chose the holder from the same item's subclass;
     * if those mappings drift apart, this throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MfaMethodItem.MfaMethod -> {
                (holder as AuthMethodViewHolder).bind(item)
            }
            is MfaMethodItem.MfaUiVerify -> {
                (holder as UiVerifyViewHolder).bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val types = when (item) {
            is MfaMethodItem.MfaMethod -> ViewTypes.AUTH_METHOD
            is MfaMethodItem.MfaUiVerify -> ViewTypes.UI_VERIFY
        }

        return types.ordinal
    }

    /**
     * An MfaMethod and an MfaUiVerify are never the same item, even when their type strings are
     * equal. Within one subclass, an equal type means the same row, and data-class equality then
     * decides whether that row must be rebound.
     */
    private object ItemDiffer : DiffUtil.ItemCallback<MfaMethodItem>() {

        override fun areItemsTheSame(oldItem: MfaMethodItem, newItem: MfaMethodItem): Boolean {
            return when (oldItem) {
                is MfaMethodItem.MfaMethod -> newItem is MfaMethodItem.MfaMethod && oldItem.type == newItem.type
                is MfaMethodItem.MfaUiVerify -> newItem is MfaMethodItem.MfaUiVerify && oldItem.type == newItem.type
            }
        }

        override fun areContentsTheSame(oldItem: MfaMethodItem, newItem: MfaMethodItem): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Ordinals serve as the viewType values, so AUTH_METHOD is 0 and UI_VERIFY is 1.
     */
    private enum class ViewTypes {
        AUTH_METHOD,
        UI_VERIFY
    }
}
