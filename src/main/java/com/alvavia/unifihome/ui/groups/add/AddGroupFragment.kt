/*
 * Places the first group step, GroupEnterNameFragment, in its child container when the fragment
 * starts fresh, using the view binding to find that container.
 */
package com.alvavia.unifihome.ui.groups.add

import android.os.Bundle
import android.view.View
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentAddGroupBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Host of the steps that create a group: name and colour, then devices, then rules. The steps
 * replace each other in fragment_container_create_group and share the view model kept in this
 * fragment (AddGroupFragmentViewModel, asked for with requireParentFragment()).
 */
@AndroidEntryPoint
class AddGroupFragment : Hilt_AddGroupFragment(R.layout.fragment_add_group) {

    /**
     * Bound lazily from the fragment's view, so it is only usable between onViewCreated and the
     * view's destruction.
     */
    private val binding: FragmentAddGroupBinding by viewBinding(FragmentAddGroupBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored host already holds its steps.
        if (savedInstanceState == null) {
            // replace, not add, so the container holds a single step; commit runs later, after
            // onViewCreated has returned.
            childFragmentManager.beginTransaction()
                .replace(binding.fragmentContainerCreateGroup.id, GroupEnterNameFragment())
                .commit()
        }
    }
}
