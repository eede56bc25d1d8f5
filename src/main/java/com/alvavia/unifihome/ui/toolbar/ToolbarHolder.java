package com.alvavia.unifihome.ui.toolbar;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LifecycleOwner;

import com.alvavia.unifihome.view.DropdownButton;

/**
 * Interface to be implemented medium of toolbar, this should be {@link Activity} / {@link Fragment}
 * <p>
 * Should implement either {@link WithProfile} or {@link WithDropdown}
 */
public interface ToolbarHolder extends LifecycleOwner {

    /**
     * Configures the {@link Window} of the parent
     */
    Window getAppWindow();

    /**
     * Configures the {@link ActionBar} of parent.
     */
    ActionBar getAppBar();

    /**
     * Back button is shown unless the holder overrides this.
     */
    default boolean shouldShowBackButton() {
        return true;
    }

    /**
     * Optional text view
     */
    default TextView getTitleView() {
        return null;
    }

    /**
     * Optional dropdown view
     */
    default DropdownButton getDropdownView() {
        return null;
    }

    /**
     * An empty title by default; holders that show a title override it.
     */
    default CharSequence getScreenTitle() {
        return "";
    }

    /**
     * White toolbar unless the holder picks another color.
     */
    default int getToolbarColor() {
        return Color.WHITE;
    }

    ToolbarManager getToolbarManager();

    /**
     * Forwards to the manager, so getToolbarManager() must not return null when this is called.
     */
    default void invalidateToolbar() {
        getToolbarManager().invalidate();
    }

    /**
     * ToolbarHolder requiring profile picture on toolbar
     */
    interface WithProfile extends ToolbarHolder {
        boolean shouldShowAvatar();

        Drawable getAvatar();
    }

    /**
     * ToolbarHolder requiring dropdown
     */
    interface WithDropdown extends ToolbarHolder {
        boolean shouldShowDropdownButton();

        boolean shouldShowCrossButton();

        CharSequence getRouterName();
    }
}
