/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared at
 * activity scope.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
