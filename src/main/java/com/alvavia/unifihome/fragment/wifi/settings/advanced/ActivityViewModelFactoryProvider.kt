/*
 * Returns the host activity's default ViewModel factory; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
