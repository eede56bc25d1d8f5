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
    suspend fun deleteProfile(profileId: String): Boolean {
        // Returns false without any network call when no router is currently held.
        val router = routerManager.routerFlow.value ?: return false
        // Failures are logged and reported as false, so callers know the profile was not deleted.
        return withContext(Dispatchers.IO) {
            try {
                router.observeDeleteProfile(profileId).toV3().await()
                true
            } catch (e: Throwable) {
                Timber.e(e)
                false
            }
        }
    }
}
