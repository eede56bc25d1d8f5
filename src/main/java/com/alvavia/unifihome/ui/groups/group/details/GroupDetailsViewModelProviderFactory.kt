/*
 * Builds the group-details view model for one profile id; the requested class is ignored and
 * whatever the assisted factory returns is cast to T.
 */
package com.alvavia.unifihome.ui.groups.group.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GroupDetailsViewModelProviderFactory(
    private val assistedFactory: GroupDetailsFragmentViewModel.Factory,
    private val profileId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return assistedFactory.create(profileId) as T
    }
}
