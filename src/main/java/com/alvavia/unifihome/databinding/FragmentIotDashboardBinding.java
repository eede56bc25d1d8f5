/*
 * Gives typed fields for the views of the IoT device dashboard layout: header texts and an image,
 * a TabLayout and a ViewPager2, a progress indicator, and two LinearLayoutCompat sections. Both
 * inflate overloads end in bind, which can also be called directly on an existing view tree. bind
 * looks up all twelve children in a fixed order and builds the instance only after all of them are
 * found. The first missing id stops it with an exception carrying that id's resource name.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.alvavia.unifihome.R;

/**
 * Every field is a view found directly under the root; unlike the adapter-ports binding, there is
 * no nested binding here.
 */
public final class FragmentIotDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat adpMainContent;

  @NonNull
  public final LinearLayoutCompat adpOffline;

  @NonNull
  public final AppCompatTextView btnHideDevice;

  @NonNull
  public final AppCompatImageView imgIotDevice;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textDeviceModel;

  @NonNull
  public final AppCompatTextView textDeviceName;

  @NonNull
  public final AppCompatTextView textDeviceStatus;

  @NonNull
  public final AppCompatTextView textPleaseMakeSurePoweredOn;

  @NonNull
  public final AppCompatTextView textPleaseMakeSureWithinNetwork;

  /**
   * This class does not connect viewPager to tabLayout; it only hands both out as fields.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentIotDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat adpMainContent, @NonNull LinearLayoutCompat adpOffline,
      @NonNull AppCompatTextView btnHideDevice, @NonNull AppCompatImageView imgIotDevice,
      @NonNull CircularProgressIndicator progressCircular, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView textDeviceModel, @NonNull AppCompatTextView textDeviceName,
      @NonNull AppCompatTextView textDeviceStatus,
      @NonNull AppCompatTextView textPleaseMakeSurePoweredOn,
      @NonNull AppCompatTextView textPleaseMakeSureWithinNetwork, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adpMainContent = adpMainContent;
    this.adpOffline = adpOffline;
    this.btnHideDevice = btnHideDevice;
    this.imgIotDevice = imgIotDevice;
    this.progressCircular = progressCircular;
    this.tabLayout = tabLayout;
    this.textDeviceModel = textDeviceModel;
    this.textDeviceName = textDeviceName;
    this.textDeviceStatus = textDeviceStatus;
    this.textPleaseMakeSurePoweredOn = textPleaseMakeSurePoweredOn;
    this.textPleaseMakeSureWithinNetwork = textPleaseMakeSureWithinNetwork;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIotDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root is left detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIotDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attachToRoot stays false so the returned view
    // is the layout's FrameLayout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_iot_dashboard, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout because it is cast to one when the instance is built; ids are
   * searched among its descendants.
   */
  @NonNull
  public static FragmentIotDashboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // For example, if only view_pager is absent, the first eleven lookups succeed, id ends up
    // holding view_pager, and the break skips construction.
    missingId: {
      id = R.id.adp_main_content;
      LinearLayoutCompat adpMainContent = ViewBindings.findChildViewById(rootView, id);
      if (adpMainContent == null) {
        break missingId;
      }

      id = R.id.adp_offline;
      LinearLayoutCompat adpOffline = ViewBindings.findChildViewById(rootView, id);
      if (adpOffline == null) {
        break missingId;
      }

      id = R.id.btn_hide_device;
      AppCompatTextView btnHideDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnHideDevice == null) {
        break missingId;
      }

      id = R.id.img_iot_device;
      AppCompatImageView imgIotDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgIotDevice == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_device_model;
      AppCompatTextView textDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceModel == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      AppCompatTextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_device_status;
      AppCompatTextView textDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceStatus == null) {
        break missingId;
      }

      id = R.id.text_please_make_sure_powered_on;
      AppCompatTextView textPleaseMakeSurePoweredOn = ViewBindings.findChildViewById(rootView, id);
      if (textPleaseMakeSurePoweredOn == null) {
        break missingId;
      }

      id = R.id.text_please_make_sure_within_network;
      AppCompatTextView textPleaseMakeSureWithinNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textPleaseMakeSureWithinNetwork == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new FragmentIotDashboardBinding((FrameLayout) rootView, adpMainContent, adpOffline,
          btnHideDevice, imgIotDevice, progressCircular, tabLayout, textDeviceModel, textDeviceName,
          textDeviceStatus, textPleaseMakeSurePoweredOn, textPleaseMakeSureWithinNetwork, viewPager);
    }
    // Runs only after a break; the resource name makes the message readable, and getResourceName
    // throws its own exception for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
