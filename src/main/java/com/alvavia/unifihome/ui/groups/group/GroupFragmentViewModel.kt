package com.alvavia.unifihome.ui.groups.group

import androidx.lifecycle.ViewModel

import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.extensions.toV3

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

import timber.log.Timber

class GroupFragmentViewModel @Inject constructor(
    private val routerManager: RouterManager
) : ViewModel() {
    suspend fun deleteProfile(profileId: String) {
        // Does nothing when no router is currently held, so the delete is silently skipped.
        val router = routerManager.routerFlow.value ?: return
        // Failures are logged and swallowed, so callers cannot tell whether the profile was
        // deleted.
        withContext(Dispatchers.IO) {
            try {
                router.observeDeleteProfile(profileId).toV3().await()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }
}
