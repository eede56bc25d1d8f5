/*
 * Base activity for screens that show the signed-in SSO user. Each onStart loads the user's avatar
 * off the main thread, stores it in userAvatar and redraws the toolbar; onStop disposes that load,
 * so the two calls must come in that order. Logout goes through a confirmation dialog and then the
 * injected delegate, which also receives every activity result. The class can also remove an
 * offline SSO device after a confirmation dialog, and it shows the factory-state router scan
 * dialog without adding it twice.
 */
package com.alvavia.unifihome.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Window
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOSuccessEvent
import com.alvavia.unifihome.R
import com.alvavia.unifihome.network.sso.UbntSsoDevice
import com.alvavia.unifihome.network.sso.UbntSsoManager
import com.alvavia.unifihome.splash.FactoryStateScanDialogFragment
import com.alvavia.unifihome.ui.toolbar.ToolbarHolder
import com.alvavia.unifihome.ui.toolbar.ToolbarManager
import com.alvavia.unifihome.util.ConfirmActionDialog
import com.alvavia.unifihome.util.Dialog
import com.alvavia.unifihome.util.ObservablesUtil
import com.alvavia.unifihome.util.UserAvatarHelperImpl
import com.alvavia.unifihome.view.ProgressOverlay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import rx.functions.Action1
import timber.log.Timber

abstract class UbntSsoActivity : UbntActivity(), ToolbarHolder {

    @Inject
    protected lateinit var mAvatarHelper: UserAvatarHelperImpl
    @Inject
    protected lateinit var mSsoManager: UbntSsoManager
    @Inject
    protected lateinit var mSsoActivityDelegate: UbntSsoActivityDelegate

    /**
     * Created on first access, which comes after the activity is fully constructed.
     */
    private val _toolbarManager by lazy { ToolbarManager(this) }

    override fun getToolbarManager(): ToolbarManager = _toolbarManager
    /**
     * This throws if no support action bar has been set on this activity.
     */
    override fun getAppBar(): ActionBar = supportActionBar!!
    override fun getAppWindow(): Window = window
    /**
     * When mToolbarColor is null, the color resource R.color.amplifi_neutral_0 is used instead,
     * and the resource is resolved against this context.
     */
    override fun getToolbarColor(): Int = ContextCompat.getColor(this, mToolbarColor ?: R.color.amplifi_neutral_0)

    override fun getScreenTitle(): CharSequence = mTitle

    /**
     * This is assigned by updateUserAvatar, and onStop disposes it, so onStart must have run
     * first.
     */
    private var avatarDisposable: Disposable? = null
    /**
     * The dialog is built on the first showLogOutPopUp call and then reused. Confirming calls
     * logOut, which subclasses may override.
     */
    private val logoutDialog: ConfirmActionDialog by lazy {
        ConfirmActionDialog.Builder(this)
                .setBody(R.string.dialog_logout_question)
                .setConfirm(R.string.account_logout)
                .setCancel(R.string.cancel)
                .setOnConfirm { logOut() }
                .build()
    }
    /**
     * Kept so that repeated launchRouterSetup calls reuse one fragment.
     */
    private var routerScanDialog: FactoryStateScanDialogFragment? = null
    /**
     * Null until the first avatar load succeeds; after that, a failed load leaves the previous
     * drawable in place.
     */
    protected var userAvatar: Drawable? = null

    /**
     * Full date style, in the default locale at the time the activity is created.
     */
    private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault())

    protected fun showLogOutPopUp() {
        logoutDialog.show()
    }

    protected open fun logOut() {
        mSsoActivityDelegate.signOut(this)
    }

    override fun onStart() {
        super.onStart()
        updateUserAvatar()
    }

    override fun onStop() {
        super.onStop()
        // Stops a pending avatar load so its callback cannot redraw the toolbar after the activity
        // stops. The !! depends on onStart having set the disposable.
        avatarDisposable!!.dispose()
    }

    protected fun updateUserAvatar() {
        // Replaces avatarDisposable with the new subscription. The bitmap is fetched on the IO
        // scheduler and applied on the main thread.
        avatarDisposable = mAvatarHelper.getAvatarBitmap(this, R.dimen.sso_user_avatar_size_toolbar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap ->
                    userAvatar = BitmapDrawable(resources, bitmap)
                    // Redraws the toolbar so it shows the new userAvatar.
                    invalidateToolbar()
                }, { e ->
                    Timber.w(e, "Failed to get User avatar url")
                })
    }

    /**
     * Unlike updateUserAvatar, this returns the stream, so the caller subscribes and is
     * responsible for disposing it.
     */
    fun getAvatar(size: Int): Single<Bitmap> =
            mAvatarHelper.getAvatarBitmap(this, size)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also passed to the SSO delegate, after the superclass has handled it.
        mSsoActivityDelegate.onActivityResult(requestCode, resultCode, data)
    }

    protected fun showRemoveOfflineDeviceDialog(device: UbntSsoDevice, progressOverlay: ProgressOverlay,
                                                onSuccess: Action1<SSOSuccessEvent>, onError: Action1<Throwable>) {
        // The device's last-seen date, formatted as a full date in the default locale.
        val lastSeenDate = dateFormat.format(Date(device.lastSeen()))

        // The string uses a "%@" placeholder, which is filled by plain text replacement, so every
        // occurrence gets the formatted date.
        val message = getString(R.string.remote_access_remove_device_message)
                .replace("%@", lastSeenDate)

        Dialog.ubntDialogWarning(this)
                .title(R.string.all_attention)
                .content(message)
                .positiveText(R.string.all_generic_remove)
                .negativeText(R.string.all_action_cancel)
                .onPositive { _, _ ->
                    progressOverlay.showProgress(R.string.remote_access_removing_device)
                    // The overlay is shown before the request starts, and this class never hides
                    // it, so onSuccess or onError has to.
                    removeSsoDevice(device, onSuccess, onError)
                }
                .show()
    }

    private fun removeSsoDevice(ssoDevice: UbntSsoDevice, onSuccess: Action1<SSOSuccessEvent>, onError: Action1<Throwable>) {
        // The subscription is not kept, so stopping the activity does not cancel the unregister
        // request.
        mSsoManager.observeUnregisterDevice(ssoDevice)
                .compose(ObservablesUtil.defaultSchedulers())
                .subscribe(onSuccess, onError)
    }

    protected fun onSsoDisconnected() {
        // Runs the same avatar reload that onStart does.
        updateUserAvatar()
    }

    fun launchRouterSetup() {
        if (routerScanDialog == null) {
            routerScanDialog = FactoryStateScanDialogFragment.newInstance()
        }
        // If the fragment is already attached, a repeat call returns without showing it again.
        if (routerScanDialog!!.isAdded) return
        // showNow commits synchronously, so isAdded is already true for the next call and the
        // guard above catches a quick repeat.
        routerScanDialog!!.showNow(supportFragmentManager, null)
    }
}
