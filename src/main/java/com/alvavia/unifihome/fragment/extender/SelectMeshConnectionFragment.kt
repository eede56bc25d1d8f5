/*
 * Dialog fragment that lists mesh connection options and reports the one the user picks.
 * newInstance stores the items in the arguments, and they are read lazily from there when the view
 * is created. SelectableMeshConnectionAdapter shows them and calls onConnectionSelected back on
 * this fragment. That callback redraws the list with the new checkmark, passes the choice to the
 * activity-scoped ConfigureViewModel and pops the back stack.
 */
package com.alvavia.unifihome.fragment.extender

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
import com.alvavia.unifihome.databinding.FragmentSelectBandwidthBinding
import com.alvavia.unifihome.fragment.ConfigureViewModel
import com.alvavia.unifihome.fragment.ToolbarCustomizer

class SelectMeshConnectionFragment : AppCompatDialogFragment(),
    MeshConnectionSelectionListener, ToolbarCustomizer {

    private var viewBinding: FragmentSelectBandwidthBinding? = null
    private val itemsAdapter = SelectableMeshConnectionAdapter(this)

    /**
     * Lazy, so the arguments are read on first use, after newInstance has set them; the !! expects
     * the list to be present.
     */
    private val items: List<MeshConnectionItem> by lazy {
        requireArguments().getParcelableArrayList(Key.ITEMS)!!
    }

    private val configureViewModel: ConfigureViewModel by activityViewModels()

    private fun getRouterActivity(): RouterActivityInterface? {
        return requireActivity() as? RouterActivityInterface
    }

    private fun getRouter(): Router? {
        return getRouterActivity()?.router
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides every item other screens have put in the toolbar menu while this dialog is shown.
        menu.children.forEach { it.isVisible = false }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentSelectBandwidthBinding.inflate(inflater, container, false)
            .also {
                it.items.adapter = itemsAdapter
                // A null animator makes selection changes redraw at once, with no item animations.
                it.items.itemAnimator = null
            }
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submits the items before scrolling, so the list has rows to scroll to.
        itemsAdapter.submitList(items)
        ensureScrollToPosition()
    }

    override fun onStart() {
        // The window animation is set before super.onStart() shows the dialog, so it is in place
        // when the dialog appears.
        dialog?.window?.setWindowAnimations(android.R.style.Animation_Dialog)
        super.onStart()
    }

    /**
     * Example: with items [2.4 GHz selected, 5 GHz] and 5 GHz tapped, the copies become [2.4 GHz
     * unselected, 5 GHz selected]. The new list is submitted, the view model is told the choice,
     * and the fragment leaves the back stack.
     */
    override fun onConnectionSelected(meshConnection: MeshBandOrEthernet) {
        val items = itemsAdapter.currentList.map {
            it.copy(selected = it.type == meshConnection)
        }
        itemsAdapter.submitList(items)
        configureViewModel.onConnectionSelected(meshConnection)
        requireFragmentManager().popBackStack()
    }

    private fun ensureScrollToPosition() {
        // Finds the index of the first item marked as selected.
        val positionSelected = items.indexOfFirst { it.selected }
        viewBinding?.items?.scrollToPosition(positionSelected)
    }

    override fun getToolbarTitleRes(): Int {
        return R.string.mesh_connection_dialog_title
    }

    private object Key {
        const val ITEMS = "items"
    }

    companion object {
        /**
         * Copies the items into an ArrayList because the Bundle stores Parcelable lists only as
         * ArrayList.
         */
        fun newInstance(items: List<MeshConnectionItem>): SelectMeshConnectionFragment {
            return SelectMeshConnectionFragment().also {
                it.arguments = Bundle().apply {
                    putParcelableArrayList(Key.ITEMS, ArrayList(items))

                }
            }
        }
    }
}
