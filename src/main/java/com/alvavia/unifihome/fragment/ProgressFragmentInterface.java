/*
 * Lets callers set a progress screen's image, title and subtitle by resource id.
 */
package com.alvavia.unifihome.fragment;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public interface ProgressFragmentInterface {
    void setImage(@DrawableRes int picture);
    void setTitle(@StringRes int title);
    void setSubtitle(@StringRes int subtitle);
}
