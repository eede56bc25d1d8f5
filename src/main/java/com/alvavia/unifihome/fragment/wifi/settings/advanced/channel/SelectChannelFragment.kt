/*
 * Shows the channels of one radio band as a selectable list and hands the user's choice to the
 * activity-scoped ConfigureViewModel. newInstance packs the channels and flags into the arguments
 * Bundle, and lazy properties read them back and build the item list once per fragment instance.
 * onCreateView attaches the adapter, and onViewCreated submits the list and scrolls to the
 * selected channel. Tapping a channel or the info item forwards the event to the view model and
 * pops this fragment off the back stack.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alvavia.unifihome.R
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings
import com.alvavia.unifihome.data.router.wifi.RadioChannel
import com.alvavia.unifihome.databinding.FragmentSelectChannelBinding
import com.alvavia.unifihome.fragment.ConfigureViewModel
import com.alvavia.unifihome.fragment.ToolbarCustomizer
import com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter.ChannelSelectionListener
import com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter.SelectableChannelAdapter
import com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter.SelectableChannelItem

class SelectChannelFragment : Fragment(), ChannelSelectionListener, ToolbarCustomizer {
    private object Key {
        const val ITEMS = "items"
        const val BAND_KEY = "band"
        const val SELECTED = "selected"
        const val DISABLED = "disabled"
        const val DFS_ENABLED = "dfs_enabled"
        const val HAS_5GHZ_LIMITATIONS = "5ghz_limitations"
    }

    private var viewBinding: FragmentSelectChannelBinding? = null

    /**
     * Null when no channel is selected, in which case no item is marked selected.
     */
    private val selected by lazy { requireArguments().getParcelable<RadioChannel?>(Key.SELECTED) }
    /**
     * A channel number, not a list index: the item whose channel equals it is flagged disabled.
     */
    private val disabled by lazy { requireArguments().getInt(Key.DISABLED) }

    private val dfsEnabled by lazy { requireArguments().getBoolean(Key.DFS_ENABLED) }
    private val bandKey by lazy { requireArguments().getString(Key.BAND_KEY)!! }
    private val has5ghzLimitations by lazy { requireArguments().getBoolean(Key.HAS_5GHZ_LIMITATIONS) }

    private val itemsAdapter by lazy { SelectableChannelAdapter(this, dfsEnabled) }

    /**
     * Each channel becomes an item flagged selected, disabled and limited. With has5ghzLimitations
     * true, 5 GHz channel 36 is outside 100..161 and gets limited = true, while channel 149 does
     * not. Hint items are added only when the first channel is 5 GHz.
     */
    private val items: List<SelectableChannelItem> by lazy {
        requireArguments().getParcelableArrayList<RadioChannel>(Key.ITEMS)!!.map {
            SelectableChannelItem.Channel(
                bandKey,
                it,
                it == selected,
                it.channel == disabled,
                has5ghzLimitations && it.frequency == AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5 && it.channel !in reworked5ghzUnrestrictedChannelRange
            )
        }.let {
            // if this is list of 5ghz channels - need to add DFS and 5Ghz Limitations hints
            it.firstOrNull()
                ?.takeIf { it.channel?.frequency == AdvancedWiFiSettings.RadioSetting.Frequency.GHZ5 }
                ?.let { _ ->
                    it.toMutableList<SelectableChannelItem>().apply {
                        // Hints go after all channel rows, with the DFS hint before the
                        // limitations hint.
                        if (dfsEnabled) {
                            add(SelectableChannelItem.DFSHint)
                        }
                        if (has5ghzLimitations) {
                            add(SelectableChannelItem.ChannelLimitations)
                        }
                    }
                }
                ?: it
        }
    }

    /**
     * Shared with the host activity, so the choice is still held after this fragment is popped.
     */
    private val configureViewModel: ConfigureViewModel by activityViewModels()

    override fun getToolbarTitleRes(): Int {
        return R.string.wifi_settings_advanced_select_channel_title
    }

    companion object {
        // 5 GHz channels outside this range are marked as limited
        private val reworked5ghzUnrestrictedChannelRange = 100..161

        /**
         * The list is copied into an ArrayList because getParcelableArrayList reads it back in
         * that form.
         */
        fun newInstance(
            items: List<RadioChannel>,
            bandKey: String,
            selected: RadioChannel?,
            disabled: Int,
            dfsEnabled: Boolean,
            has5ghzLimitations: Boolean,
        ): SelectChannelFragment {
            return SelectChannelFragment().apply {
                arguments = bundleOf(
                    Key.ITEMS to ArrayList(items),
                    Key.BAND_KEY to bandKey,
                    Key.SELECTED to selected,
                    Key.DISABLED to disabled,
                    Key.DFS_ENABLED to dfsEnabled,
                    Key.HAS_5GHZ_LIMITATIONS to has5ghzLimitations,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides every item already in the menu while this screen is shown.
        menu.children.forEach { it.isVisible = false }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSelectChannelBinding.inflate(inflater, container, false).apply {
            items.adapter = itemsAdapter
            // Without an animator, resubmitting the list with a moved selected flag redraws rows
            // without change animations.
            items.itemAnimator = null

            // Kept so ensureScrollToPosition can reach the list after the view is created.
            viewBinding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemsAdapter.submitList(items)
        ensureScrollToPosition()
    }

    override fun onChannelSelected(bandKey: String, channel: RadioChannel) {
        // Moves the selected flag to the tapped channel and leaves hint items unchanged, before
        // the result is reported and the screen closes.
        itemsAdapter.submitList(
            itemsAdapter.currentList.map {
                if (it is SelectableChannelItem.Channel) it.copy(selected = it.channel == channel) else it
            }
        )

        configureViewModel.onChannelSelected(bandKey, channel)
        requireFragmentManager().popBackStack()
    }

    override fun onChannelInfoClicked() {
        configureViewModel.onChannelInfoClicked()
        // The info tap also closes this screen, leaving the view model to act on it.
        requireFragmentManager().popBackStack()
    }

    private fun ensureScrollToPosition() {
        // The index is taken from items, which is the list submitted in onViewCreated, so it
        // matches the adapter position.
        val selectedChannelIndex = items.indexOfFirst { it is SelectableChannelItem.Channel && it.selected }
        viewBinding?.items?.scrollToPosition(selectedChannelIndex)
    }
}
