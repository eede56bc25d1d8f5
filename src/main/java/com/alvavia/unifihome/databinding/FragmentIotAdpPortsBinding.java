/*
 * Gives code typed fields for each view of the adapter-ports screen, so it never has to look views
 * up by hand. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an existing view tree straight to bind. bind resolves every child by
 * id in a fixed order and wraps the device-info subtree in its own nested binding. Only once every
 * view is found does it build the instance, and the first id that cannot be found stops it with an
 * exception naming that id.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.iot.widget.AdpOutletWidget;
import com.alvavia.unifihome.ui.iot.widget.IotOutletConfigWidget;

/**
 * Instances come only from bind, so each field refers to a view found under the same root; all
 * fields are final and set once in the constructor.
 */
public final class FragmentIotAdpPortsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same ScrollView that bind
   * received.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout containerAdapterPorts;

  /**
   * A nested binding rather than a view: bind finds the included device-info view and hands it to
   * WidgetIotDeviceInfoBinding.bind, so that subtree's children are reached through this object.
   */
  @NonNull
  public final WidgetIotDeviceInfoBinding deviceInfo;

  @NonNull
  public final Guideline guidelinePort1;

  @NonNull
  public final Guideline guidelinePort2;

  @NonNull
  public final Guideline guidelinePort3;

  @NonNull
  public final Guideline guidelinePort4;

  /**
   * Declared as a plain View, unlike the four port guidelines, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View guidelineVerticalEnd;

  @NonNull
  public final AppCompatImageView icPort1;

  @NonNull
  public final AppCompatImageView icPort2;

  @NonNull
  public final AppCompatImageView icPort3;

  @NonNull
  public final AppCompatImageView icPort4;

  @NonNull
  public final AppCompatImageView imgAdapter;

  /**
   * The four outlets, like the four port icons and guidelines, are separate numbered fields rather
   * than an array, so code working on a port by index has to select the matching field itself.
   */
  @NonNull
  public final AdpOutletWidget outlet1;

  @NonNull
  public final AdpOutletWidget outlet2;

  @NonNull
  public final AdpOutletWidget outlet3;

  @NonNull
  public final AdpOutletWidget outlet4;

  @NonNull
  public final IotOutletConfigWidget outletConfig;

  @NonNull
  public final AppCompatTextView textInfoOutletStateAvailable;

  @NonNull
  public final AppCompatTextView textInfoOutletStateDisabled;

  @NonNull
  public final AppCompatTextView textInfoOutletStateInUse;

  /**
   * Private, so bind is the only way in; by the time this runs, bind has already checked every
   * argument for null.
   */
  private FragmentIotAdpPortsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout containerAdapterPorts, @NonNull WidgetIotDeviceInfoBinding deviceInfo,
      @NonNull Guideline guidelinePort1, @NonNull Guideline guidelinePort2,
      @NonNull Guideline guidelinePort3, @NonNull Guideline guidelinePort4,
      @NonNull View guidelineVerticalEnd, @NonNull AppCompatImageView icPort1,
      @NonNull AppCompatImageView icPort2, @NonNull AppCompatImageView icPort3,
      @NonNull AppCompatImageView icPort4, @NonNull AppCompatImageView imgAdapter,
      @NonNull AdpOutletWidget outlet1, @NonNull AdpOutletWidget outlet2,
      @NonNull AdpOutletWidget outlet3, @NonNull AdpOutletWidget outlet4,
      @NonNull IotOutletConfigWidget outletConfig,
      @NonNull AppCompatTextView textInfoOutletStateAvailable,
      @NonNull AppCompatTextView textInfoOutletStateDisabled,
      @NonNull AppCompatTextView textInfoOutletStateInUse) {
    this.rootView = rootView;
    this.containerAdapterPorts = containerAdapterPorts;
    this.deviceInfo = deviceInfo;
    this.guidelinePort1 = guidelinePort1;
    this.guidelinePort2 = guidelinePort2;
    this.guidelinePort3 = guidelinePort3;
    this.guidelinePort4 = guidelinePort4;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.icPort1 = icPort1;
    this.icPort2 = icPort2;
    this.icPort3 = icPort3;
    this.icPort4 = icPort4;
    this.imgAdapter = imgAdapter;
    this.outlet1 = outlet1;
    this.outlet2 = outlet2;
    this.outlet3 = outlet3;
    this.outlet4 = outlet4;
    this.outletConfig = outletConfig;
    this.textInfoOutletStateAvailable = textInfoOutletStateAvailable;
    this.textInfoOutletStateDisabled = textInfoOutletStateDisabled;
    this.textInfoOutletStateInUse = textInfoOutletStateInUse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is created with no parent, so it stays detached and gets no layout parameters from
   * any container.
   */
  @NonNull
  public static FragmentIotAdpPortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIotAdpPortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attachToRoot
    // stays false so the call returns the layout's own root (with true it would return parent) and
    // bind gets the right view.
    View root = inflater.inflate(R.layout.fragment_iot_adp_ports, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root and a ScrollView, since it is cast to one when the instance
   * is built; every id is searched among its descendants.
   */
  @NonNull
  public static FragmentIotAdpPortsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // Each step stores its id before searching, so after a break id still names the failing view.
    // For example, if outlet_3 is absent, all lookups up to outlet_2 succeed, id becomes outlet_3,
    // the null check breaks, and the message reports outlet_3.
    missingId: {
      id = R.id.container_adapter_ports;
      ConstraintLayout containerAdapterPorts = ViewBindings.findChildViewById(rootView, id);
      if (containerAdapterPorts == null) {
        break missingId;
      }

      id = R.id.device_info;
      View deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before the guideline lookups, so any exception from
      // the nested bind leaves this method before later ids are checked.
      WidgetIotDeviceInfoBinding binding_deviceInfo = WidgetIotDeviceInfoBinding.bind(deviceInfo);

      id = R.id.guideline_port_1;
      Guideline guidelinePort1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePort1 == null) {
        break missingId;
      }

      id = R.id.guideline_port_2;
      Guideline guidelinePort2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePort2 == null) {
        break missingId;
      }

      id = R.id.guideline_port_3;
      Guideline guidelinePort3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePort3 == null) {
        break missingId;
      }

      id = R.id.guideline_port_4;
      Guideline guidelinePort4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePort4 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_end;
      View guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.ic_port_1;
      AppCompatImageView icPort1 = ViewBindings.findChildViewById(rootView, id);
      if (icPort1 == null) {
        break missingId;
      }

      id = R.id.ic_port_2;
      AppCompatImageView icPort2 = ViewBindings.findChildViewById(rootView, id);
      if (icPort2 == null) {
        break missingId;
      }

      id = R.id.ic_port_3;
      AppCompatImageView icPort3 = ViewBindings.findChildViewById(rootView, id);
      if (icPort3 == null) {
        break missingId;
      }

      id = R.id.ic_port_4;
      AppCompatImageView icPort4 = ViewBindings.findChildViewById(rootView, id);
      if (icPort4 == null) {
        break missingId;
      }

      id = R.id.img_adapter;
      AppCompatImageView imgAdapter = ViewBindings.findChildViewById(rootView, id);
      if (imgAdapter == null) {
        break missingId;
      }

      id = R.id.outlet_1;
      AdpOutletWidget outlet1 = ViewBindings.findChildViewById(rootView, id);
      if (outlet1 == null) {
        break missingId;
      }

      id = R.id.outlet_2;
      AdpOutletWidget outlet2 = ViewBindings.findChildViewById(rootView, id);
      if (outlet2 == null) {
        break missingId;
      }

      id = R.id.outlet_3;
      AdpOutletWidget outlet3 = ViewBindings.findChildViewById(rootView, id);
      if (outlet3 == null) {
        break missingId;
      }

      id = R.id.outlet_4;
      AdpOutletWidget outlet4 = ViewBindings.findChildViewById(rootView, id);
      if (outlet4 == null) {
        break missingId;
      }

      id = R.id.outlet_config;
      IotOutletConfigWidget outletConfig = ViewBindings.findChildViewById(rootView, id);
      if (outletConfig == null) {
        break missingId;
      }

      id = R.id.text_info_outlet_state_available;
      AppCompatTextView textInfoOutletStateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textInfoOutletStateAvailable == null) {
        break missingId;
      }

      id = R.id.text_info_outlet_state_disabled;
      AppCompatTextView textInfoOutletStateDisabled = ViewBindings.findChildViewById(rootView, id);
      if (textInfoOutletStateDisabled == null) {
        break missingId;
      }

      id = R.id.text_info_outlet_state_in_use;
      AppCompatTextView textInfoOutletStateInUse = ViewBindings.findChildViewById(rootView, id);
      if (textInfoOutletStateInUse == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the views go to the constructor in its
      // declared parameter order, and a root that is not a ScrollView fails here with
      // ClassCastException.
      return new FragmentIotAdpPortsBinding((ScrollView) rootView, containerAdapterPorts,
          binding_deviceInfo, guidelinePort1, guidelinePort2, guidelinePort3, guidelinePort4,
          guidelineVerticalEnd, icPort1, icPort2, icPort3, icPort4, imgAdapter, outlet1, outlet2,
          outlet3, outlet4, outletConfig, textInfoOutletStateAvailable,
          textInfoOutletStateDisabled, textInfoOutletStateInUse);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for a readable message, and it throws its own exception for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
