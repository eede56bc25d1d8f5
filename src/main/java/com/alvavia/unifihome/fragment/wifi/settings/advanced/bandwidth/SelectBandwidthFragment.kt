/*
 * Shows the bandwidth options for one band and passes the user's choice to the activity-scoped
 * ConfigureViewModel. newInstance packs the options, band key and the selected and disabled values
 * into the arguments. Lazy properties read them back and build the adapter items. The list is
 * submitted when the view is created and scrolled to the selected row. A choice or an info tap
 * goes to the view model, and then the back stack is popped.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.bandwidth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivityInterface
import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.router.wifi.RadioBandwidth
import com.alvavia.unifihome.databinding.FragmentSelectBandwidthBinding
import com.alvavia.unifihome.fragment.ConfigureViewModel
import com.alvavia.unifihome.fragment.ToolbarCustomizer

class SelectBandwidthFragment : AppCompatDialogFragment(), BandwidthSelectionListener, ToolbarCustomizer {

    private object Key {
        const val ITEMS = "items"
        const val BAND_KEY = "band"
        const val SELECTED = "selected"
        const val DISABLED = "disabled"
    }

    private var viewBinding: FragmentSelectBandwidthBinding? = null

    private val routerActivity: RouterActivityInterface? get() = requireActivity() as? RouterActivityInterface
    private val router: Router get() = routerActivity!!.router
    private val selected: RadioBandwidth? by lazy { requireArguments().getParcelable(Key.SELECTED) }
    private val disabled: RadioBandwidth? by lazy { requireArguments().getParcelable(Key.DISABLED) }
    /**
     * The arguments must come from newInstance, or the non-null assertion throws on first read.
     */
    private val bandKey: String by lazy { requireArguments().getString(Key.BAND_KEY)!! }
    /**
     * Built once on first use. Selected compares whole values, while disabled compares only the
     * bandwidth property, so any option whose bandwidth matches the disabled one is marked
     * disabled.
     */
    private val items: List<SelectableBandwidthAdapter.SelectableBandwidthItem> by lazy {
        val items = requireArguments().getParcelableArrayList<RadioBandwidth>(Key.ITEMS)!!
        items.map {
            SelectableBandwidthAdapter.SelectableBandwidthItem(
                bandKey = bandKey,
                bandwidth = it,
                selected = it == selected,
                disabled = it.bandwidth == disabled?.bandwidth
            )
        }
    }

    private val configureViewModel: ConfigureViewModel by activityViewModels()
    /**
     * Takes this fragment as its BandwidthSelectionListener.
     */
    private val itemsAdapter = SelectableBandwidthAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides every item already in the menu, so this screen's toolbar shows none of them.
        menu.children.forEach {
            it.isVisible = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSelectBandwidthBinding.inflate(inflater, container, false).also {
            it.items.adapter = itemsAdapter
            // With no item animator, resubmitting the list with new selected flags redraws rows
            // without change animations.
            it.items.itemAnimator = null
        }
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemsAdapter.submitList(items)
        ensureScrollToPosition()
    }

    override fun onStart() {
        // Set before super.onStart, which shows the dialog, so the animation applies when it
        // appears.
        dialog?.window?.setWindowAnimations(android.R.style.Animation_Dialog)
        super.onStart()
    }

    override fun onBandwidthSelected(bandKey: String, bandwidth: RadioBandwidth) {
        // Rebuilds the current list with only the tapped bandwidth flagged, matched by equality,
        // before handing the choice to the view model and leaving the screen.
        itemsAdapter.currentList
            .map { it.copy(selected = it.bandwidth == bandwidth) }
            .also { itemsAdapter.submitList(it) }
        configureViewModel.onBandwidthSelected(bandKey, bandwidth)
        requireFragmentManager().popBackStack()
    }

    override fun onBandwidthInfoClicked() {
        // Closes this screen once the view model is told, just as a selection does.
        configureViewModel.onBandwidthInfoClicked()
        requireFragmentManager().popBackStack()
    }

    private fun ensureScrollToPosition() {
        // Reads the items built from the arguments, not the adapter's current list. With no
        // selected item, the index is -1.
        val scrollToPosition = items.indexOfFirst { it.selected }
        viewBinding?.items?.scrollToPosition(scrollToPosition)
    }

    companion object {
        /**
         * Selected and disabled default to null and are stored as null entries. The items list is
         * copied into an ArrayList for the Bundle.
         */
        fun newInstance(
            items: List<RadioBandwidth>,
            bandKey: String,
            selected: RadioBandwidth? = null,
            disabled: RadioBandwidth? = null
        ) = SelectBandwidthFragment().also {
            it.arguments = Bundle().apply {
                putParcelableArrayList(Key.ITEMS, ArrayList(items))
                putString(Key.BAND_KEY, bandKey)
                putParcelable(Key.SELECTED, selected)
                putParcelable(Key.DISABLED, disabled)
            }
        }
    }

    override fun getToolbarTitleRes(): Int = R.string.wifi_settings_advanced_select_bandwidth_title
}
