/*
 * First step of a group-creation flow: it collects a group name and a colour avatar, stores both
 * in a view model shared with the parent fragment, then swaps itself for the device-selection
 * step. The menu's next item and the keyboard's Done action both go through completeStep, which
 * checks the text before saving it. State returns through currentStateFlow into setState, which
 * fills an empty field and shows the chosen avatar. Tapping the avatar steps the tag through the
 * drawables array.
 */
package com.alvavia.unifihome.ui.groups.add

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.databinding.FragmentGroupEnterNameBinding
import com.alvavia.unifihome.util.ActivityUtil
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class GroupEnterNameFragment : Hilt_GroupEnterNameFragment(R.layout.fragment_group_enter_name) {

    private val binding: FragmentGroupEnterNameBinding by viewBinding(FragmentGroupEnterNameBinding::bind)
    /**
     * Scoped to the parent fragment, so the name and tag set here outlive this fragment once it is
     * replaced by the next step.
     */
    private val viewModel: AddGroupFragmentViewModel by viewModels(
        ownerProducer = ::requireParentFragment,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().apply {
            // Tied to viewLifecycleOwner, so the provider is removed when this view is destroyed.
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Clearing first drops items already in the menu, leaving only this step's
                    // items.
                    menu.clear()
                    menuInflater.inflate(R.menu.menu_fragment_create_group, menu)

                    val nextItem = menu.findItem(R.id.menu_item_next)

                    // A menu item with a custom action view does not route its clicks to
                    // onMenuItemSelected, so this listener forwards them by hand.
                    nextItem.actionView?.setOnClickListener {
                        onMenuItemSelected(nextItem)
                    }
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.menu_item_next -> {
                            completeStep()
                            true
                        }
                        else -> false
                    }
                }
            }, viewLifecycleOwner)
        }

        binding.imgGroupColor.setOnClickListener {
            nextTag()
        }
        binding.textInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                completeStep()
                true
            } else {
                false
            }
        }

        // Collection pauses while the fragment is stopped and resumes when it starts again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.currentStateFlow.collectLatest {
                setState(it)
            }
        }
    }

    private fun completeStep() {
        // A name of only spaces, such as "   ", fails the check, just like an empty one.
        if (validateInput()) {
            binding.textInputLayout.error = null
            viewModel.setName(binding.textInputEditText.text?.toString() ?: "")
            openNextStep()
        } else {
            showKeyboard()
            binding.textInputLayout.error = getString(R.string.cannot_be_empty)
        }
    }

    override fun onStart() {
        super.onStart()
        ( requireActivity() as RouterActivity ).apply {
            setTitle(this@GroupEnterNameFragment.getString(R.string.new_group))
        }
        // Posting waits until the field is attached, so the focus request and keyboard call can
        // take effect.
        binding.textInputEditText.post { showKeyboard() }
    }

    override fun onStop() {
        ActivityUtil.hideKeyboard(requireActivity())
        super.onStop()
    }

    private fun showKeyboard() {
        binding.textInputEditText.requestFocus()
        ActivityUtil.showKeyboard(requireActivity(), binding.textInputEditText)
    }

    private fun setState(state: State) {
        // Text is added only to an empty field, so typed text is never replaced or doubled when
        // state is emitted again.
        if (binding.textInputEditText.text.isNullOrEmpty() && !state.name.isNullOrBlank()) {
            binding.textInputEditText.append(state.name)
        }
        if (state.tag == null) {
            // With no tag yet, a random index from 0 to 15 is stored, and no image is set in this
            // call.
            viewModel.setTag(Random.nextInt(0, drawables.size))
        } else {
            binding.imgGroupColor.setImageResource(drawables[state.tag!!])
        }
    }

    private fun nextTag() {
        val state = viewModel.currentStateFlow.value
        // A null tag counts as 0, so the first tap gives 1, and tag 15 wraps to (15 + 1) % 16 = 0.
        viewModel.setTag(((state.tag ?: 0) + 1) % drawables.size)
    }

    private fun validateInput(): Boolean {
        return !binding.textInputEditText.text.isNullOrBlank()
    }

    private fun openNextStep() {
        // With the back stack entry, Back returns to this step, where setState fills the name back
        // in.
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_create_group, GroupSelectDevicesFragment())
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private val drawables = arrayOf(
            R.drawable.avatar_circle_0,
            R.drawable.avatar_circle_1,
            R.drawable.avatar_circle_2,
            R.drawable.avatar_circle_3,
            R.drawable.avatar_circle_4,
            R.drawable.avatar_circle_5,
            R.drawable.avatar_circle_6,
            R.drawable.avatar_circle_7,
            R.drawable.avatar_circle_8,
            R.drawable.avatar_circle_9,
            R.drawable.avatar_circle_10,
            R.drawable.avatar_circle_11,
            R.drawable.avatar_circle_12,
            R.drawable.avatar_circle_13,
            R.drawable.avatar_circle_14,
            R.drawable.avatar_circle_15,
        )
    }

}
