/*
 * Contract for starting a scan and showing an error from string resources.
 */
package com.alvavia.unifihome.fragment;

import androidx.annotation.StringRes;

public interface BleScanFragment {

    void scan();

    void showError(@StringRes int subtitleId, @StringRes int buttonId);
}
