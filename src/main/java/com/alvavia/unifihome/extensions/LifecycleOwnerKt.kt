/*
 * Lets a LifecycleOwner run a suspending block in lifecycleScope that restarts whenever the
 * lifecycle reaches RESUMED, STARTED or CREATED and is cancelled when it drops below that state.
 */
package com.alvavia.unifihome.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LifecycleOwner.repeatOnLifecycleResumed(block: suspend CoroutineScope.() -> Unit) {
    // Launched in its own coroutine because repeatOnLifecycle suspends until the owner is
    // destroyed.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

fun LifecycleOwner.repeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

fun LifecycleOwner.repeatOnLifecycleCreated(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}
