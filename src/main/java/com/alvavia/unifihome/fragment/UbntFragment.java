/*
 * Gives every page one lifecycle. onCreate opts into the options menu. onResume and onPause
 * register and unregister the page on the injected bus, so bus events reach it only while it is
 * resumed. onDestroyView clears the view-bound subscriptions and ButterKnife bindings. Subclasses
 * that override these hooks must call super, as @CallSuper marks, or the bus registration and
 * cleanup break. The remaining helpers check for an activity or context first and do nothing when
 * the page is detached.
 */
package com.alvavia.unifihome.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.util.ActivityUtil;
import com.alvavia.unifihome.util.MainThreadBus;

import javax.inject.Inject;

import butterknife.Unbinder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the app's pages: an RxFragment (its lifecycle binds the pages' streams) with the
 * injected bus (registered while resumed), the ButterKnife unbinder and small helpers shared by
 * the pages.
 */
public abstract class UbntFragment extends RxFragment implements ToolbarCustomizer {

    /**
     * Set by injection; onResume dereferences it, so injection must have happened before the page
     * resumes.
     */
    @Inject
    protected MainThreadBus mBus;
    /**
     * Injected for subclasses; nothing in this class reads it.
     */
    @Inject
    protected WifiDiscovery mWifiDiscovery;

    /**
     * Set by pages that bind views with ButterKnife; released with the view.
     */
    protected Unbinder mUnbinder;

    /**
     * Rx 3 subscriptions made for the page's view; cleared when the view goes.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * A page that owns the options menu replaces the host's items with its own; one that returns
     * false leaves the host's menu alone.
     */
    protected boolean hasOwnOptionsMenu() {
        // Read once, in onCreate, so changing what it returns later has no effect on the menu.
        return true;
    }

    /**
     * The title resource as text, unless the page gives its title directly.
     */
    @Override
    public String getToolbarTitle() {
        // The title resource is turned into text only when it is non-zero and the fragment is
        // attached, because getString needs a context; a resource id of 0, or a detached page,
        // gives null.
        int titleRes = getToolbarTitleRes();
        return titleRes != 0 && getContext() != null ? getString(titleRes) : null;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(hasOwnOptionsMenu());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super removes any items already in the menu; a subclass that overrides
        // this should call super before inflating its own items, or they are cleared too.
        menu.clear();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so each resume registers once and each pause
        // unregisters once.
        mBus.register(this);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Unregistering before super.onPause stops event delivery before the page starts pausing.
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // clear, unlike dispose, leaves the container usable, which matters because this final
        // instance outlives the view and serves the next one.
        compositeDisposable.clear();
        // Null for pages without ButterKnife; resetting it to null keeps a later onDestroyView
        // from unbinding a second time.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Asks the hosting router screen to go back, which owns the navigation between its pages.
     */
    public void goBack() {
        FragmentActivity activity = getActivity();
        // Under any other host activity the call does nothing.
        if (activity instanceof RouterActivityInterface) {
            ((RouterActivityInterface) activity).goBack();
        }
    }

    /**
     * Leaves this page: pops the top entry of the back stack it was added to.
     */
    protected void closeFragment() {
        // A fragment that is not added has no parent fragment manager, and
        // getParentFragmentManager would throw.
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        // Popping after the state is saved would throw, so the close is skipped and the page stays
        // where it is.
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Copies the text to the clipboard and says so in a toast. Returns true, so it can serve as a
     * long-click handler that consumes the click.
     */
    protected boolean copyToClipboardAndAnnounce(String text) {
        Context context = getContext();
        // Returns false for a detached page or null text, so a long click is not consumed and no
        // toast appears.
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // The same text serves as the clip's label and as its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        showNativeShortToast(R.string.copied);
        return true;
    }

    protected void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityUtil.hideKeyboard(activity);
        }
    }

    /**
     * Focuses the view and shows the keyboard for it.
     */
    protected void showKeyboard(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityUtil.showKeyboard(activity, view);
        }
    }

    /**
     * Long toast; the short variant below differs only in duration, and both are skipped when the
     * page is detached.
     */
    protected void showNativeToast(@StringRes int textRes) {
        Context context = getContext();
        if (context != null) {
            android.widget.Toast.makeText(context, textRes, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    protected void showNativeShortToast(@StringRes int textRes) {
        Context context = getContext();
        if (context != null) {
            android.widget.Toast.makeText(context, textRes, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
