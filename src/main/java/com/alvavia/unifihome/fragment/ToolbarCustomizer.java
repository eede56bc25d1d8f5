/*
 * A page overrides any subset of these three getters and keeps the defaults for the rest;
 * UbntFragment implements it and derives the text title from the resource title.
 */
package com.alvavia.unifihome.fragment;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

/**
 * Implemented by a page that tells its host how the toolbar should look while it is shown. Each
 * value has a default meaning "no preference", so a page overrides only what it sets.
 */
public interface ToolbarCustomizer {

    /**
     * Title as a string resource, or 0 for none.
     */
    @StringRes
    default int getToolbarTitleRes() {
        // Android never assigns 0 as a resource id, so 0 can mean "unset" here.
        return 0;
    }

    /**
     * Title as text, or null for none; a host reads it before the resource.
     */
    default String getToolbarTitle() {
        return null;
    }

    /**
     * Toolbar colour as a colour resource, or 0 for the host's default.
     */
    @ColorRes
    default int getToolbarColor() {
        return 0;
    }
}
