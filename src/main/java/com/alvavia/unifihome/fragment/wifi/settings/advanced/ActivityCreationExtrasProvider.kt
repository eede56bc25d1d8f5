/*
 * Supplies ViewModel creation extras, using the given producer when it is non-null and otherwise
 * the host activity's default extras.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
