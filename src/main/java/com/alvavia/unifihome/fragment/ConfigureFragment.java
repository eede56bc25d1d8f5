/*
 * Provides shared helpers for settings pages. Progress calls look up the host and do nothing when
 * the fragment is detached or the activity is of another type. Warnings go out as a warning-type
 * toast.
 */
package com.alvavia.unifihome.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.view.UbntToast;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Base of the settings pages. Progress is shown by the hosting activity, so these helpers hand
 * on to it.
 */
@AndroidEntryPoint
public class ConfigureFragment extends Hilt_ConfigureFragment {

    @Nullable
    private RouterActivityInterface getRouterHost() {
        // getActivity is null once detached, and instanceof is false on null, so both cases yield
        // null.
        FragmentActivity activity = getActivity();
        if (activity instanceof RouterActivityInterface) {
            return (RouterActivityInterface) activity;
        }
        return null;
    }

    protected void showProgress() {
        RouterActivityInterface host = getRouterHost();
        if (host != null) {
            host.showProgress();
        }
    }

    /**
     * Hides the progress and closes the page.
     */
    protected void hideProgress() {
        hideProgress(true);
    }

    /**
     * Hides the progress; with close false the page stays open.
     */
    protected void hideProgress(boolean close) {
        RouterActivityInterface host = getRouterHost();
        if (host == null) {
            return;
        }
        // close true maps to the host's hideProgress and false to justHideProgress; what each one
        // does beyond that is up to the host.
        if (close) {
            host.hideProgress();
        } else {
            host.justHideProgress();
        }
    }

    protected void showWarning(@StringRes int textRes) {
        Toast.showToast(getActivity(), textRes, UbntToast.TYPE_WARNING);
    }
}
