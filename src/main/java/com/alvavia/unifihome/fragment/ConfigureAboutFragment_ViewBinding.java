/*
 * Binds ConfigureAboutFragment's annotated view fields to views in an inflated layout and clears
 * them again. The constructor runs on the UI thread when the fragment binds its view; it looks up
 * each id in the source view and assigns the matching field, failing when a required view is
 * absent or has the wrong type. unbind nulls every field so the fragment keeps no stale views, and
 * it may run only once per binding.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;

public class ConfigureAboutFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ConfigureAboutFragment target;

    @UiThread
    public ConfigureAboutFragment_ViewBinding(ConfigureAboutFragment target, View source) {
        this.target = target;

        // Rows are fetched with a type check against ListItem or ViewGroup; findRequiredViewAsType
        // throws if the id is missing from source and uses the quoted field description in its
        // message.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.fragment_configure_content, "field 'mContent'", ViewGroup.class);
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_version, "field 'mVersion'", ListItem.class);
        target.mRevision = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_revision, "field 'mRevision'", ListItem.class);
        target.mSystemName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_system_name, "field 'mSystemName'", ListItem.class);
        target.mModelName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_model_name, "field 'mModelName'", ListItem.class);
        target.mMacEthernet = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_mac_ethernet, "field 'mMacEthernet'", ListItem.class);
        target.mMacLan = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_mac_lan, "field 'mMacLan'", ListItem.class);
        target.mMacWifi24 = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_mac_wifi24, "field 'mMacWifi24'", ListItem.class);
        target.mMacWifi5 = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_mac_wifi5, "field 'mMacWifi5'", ListItem.class);
        target.mMacAdditionalWifi5 = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_mac_additional_wifi5, "field 'mMacAdditionalWifi5'", ListItem.class);
        target.mMacGuestWifi24 = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_mac_guest_wifi24, "field 'mMacGuestWifi24'", ListItem.class);
        target.mMacGuestWifi5 = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_mac_guest_wifi5, "field 'mMacGuestWifi5'", ListItem.class);
        target.mMacBluetooth = Utils.findRequiredViewAsType(source, R.id.fragment_configure_about_mac_bluetooth, "field 'mMacBluetooth'", ListItem.class);
        // Separators only need the View type, so they use findRequiredView without a cast.
        target.mSeparatorWan = Utils.findRequiredView(source, R.id.fragment_configure_about_separator_wan, "field 'mSeparatorWan'");
        target.mSeparatorLan = Utils.findRequiredView(source, R.id.fragment_configure_about_separator_lan, "field 'mSeparatorLan'");
        target.mSeparatorUser2 = Utils.findRequiredView(source, R.id.fragment_configure_about_separator_user2, "field 'mSeparatorUser2'");
        target.mSeparatorUser5 = Utils.findRequiredView(source, R.id.fragment_configure_about_separator_user5, "field 'mSeparatorUser5'");
        target.mSeparatorAdditional5 = Utils.findRequiredView(source, R.id.fragment_configure_about_separator_additional5, "field 'mSeparatorAdditional5'");
        target.mSeparatorGuest2 = Utils.findRequiredView(source, R.id.fragment_configure_about_separator_guest2, "field 'mSeparatorGuest2'");
        target.mSeparatorGuest5 = Utils.findRequiredView(source, R.id.fragment_configure_about_separator_guest5, "field 'mSeparatorGuest5'");
        target.mSeparatorBluetooth = Utils.findRequiredView(source, R.id.fragment_configure_about_separator_bluetooth, "field 'mSeparatorBluetooth'");
    }

    @Override
    public void unbind() {
        ConfigureAboutFragment target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is cleared here, so a field added to one list
        // must also be added to the other.
        target.mContent = null;
        target.mVersion = null;
        target.mRevision = null;
        target.mSystemName = null;
        target.mModelName = null;
        target.mMacEthernet = null;
        target.mMacLan = null;
        target.mMacWifi24 = null;
        target.mMacWifi5 = null;
        target.mMacAdditionalWifi5 = null;
        target.mMacGuestWifi24 = null;
        target.mMacGuestWifi5 = null;
        target.mMacBluetooth = null;
        target.mSeparatorWan = null;
        target.mSeparatorLan = null;
        target.mSeparatorUser2 = null;
        target.mSeparatorUser5 = null;
        target.mSeparatorAdditional5 = null;
        target.mSeparatorGuest2 = null;
        target.mSeparatorGuest5 = null;
        target.mSeparatorBluetooth = null;
    }
}
