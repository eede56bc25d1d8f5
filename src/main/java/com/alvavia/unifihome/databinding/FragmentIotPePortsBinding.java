/*
 * Binds the views of the R.layout.fragment_iot_pe_ports layout to typed, final fields so callers
 * can reach them without repeated lookups. Callers create an instance through one of the inflate
 * methods, or through bind if they already have an inflated root; both routes end in bind. bind
 * looks up every required id under the root in a fixed order and stops at the first one that is
 * absent. The constructor therefore only ever receives non-null views. The deviceInfo entry is
 * different: it holds a nested binding for an included layout rather than a plain view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.iot.widget.IotOutletConfigWidget;
import com.alvavia.unifihome.ui.iot.widget.PeAcOutletWidget;
import com.alvavia.unifihome.ui.iot.widget.PeUsbOutletWidget;

/**
 * Once built, an instance only holds references and changes nothing. Each field keeps the view
 * bind found for it for the life of the object.
 */
public final class FragmentIotPePortsBinding implements ViewBinding {
  /**
   * This is the layout's root, cast to ScrollView in bind. It stays private and is exposed only
   * through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View acBatterySupportedGroupBackground;

  @NonNull
  public final AppCompatImageView acBatterySupportedImage;

  /**
   * Each of the six AC outlet widgets comes from its own id, ac_outlet_1 to ac_outlet_6, so
   * acOutlet3 always maps to ac_outlet_3.
   */
  @NonNull
  public final PeAcOutletWidget acOutlet1;

  @NonNull
  public final PeAcOutletWidget acOutlet2;

  @NonNull
  public final PeAcOutletWidget acOutlet3;

  @NonNull
  public final PeAcOutletWidget acOutlet4;

  @NonNull
  public final PeAcOutletWidget acOutlet5;

  @NonNull
  public final PeAcOutletWidget acOutlet6;

  @NonNull
  public final ConstraintLayout containerAdapterPorts;

  /**
   * This field holds the nested binding that WidgetIotDeviceInfoBinding.bind built over the
   * included view, not the view itself. Views inside the include are reached through this object.
   */
  @NonNull
  public final WidgetIotDeviceInfoBinding deviceInfo;

  /**
   * Ports 1 to 6 each have an arrow icon and an outlet icon, and each icon is bound from its own
   * id.
   */
  @NonNull
  public final AppCompatImageView icPort1Arrow;

  @NonNull
  public final AppCompatImageView icPort1Outlet;

  @NonNull
  public final AppCompatImageView icPort2Arrow;

  @NonNull
  public final AppCompatImageView icPort2Outlet;

  @NonNull
  public final AppCompatImageView icPort3Arrow;

  @NonNull
  public final AppCompatImageView icPort3Outlet;

  @NonNull
  public final AppCompatImageView icPort4Arrow;

  @NonNull
  public final AppCompatImageView icPort4Outlet;

  @NonNull
  public final AppCompatImageView icPort5Arrow;

  @NonNull
  public final AppCompatImageView icPort5Outlet;

  @NonNull
  public final AppCompatImageView icPort6Arrow;

  @NonNull
  public final AppCompatImageView icPort6Outlet;

  /**
   * There are four USB port icons. They share the single icPortUsbArrow rather than having one
   * arrow each.
   */
  @NonNull
  public final AppCompatImageView icPortUsb1;

  @NonNull
  public final AppCompatImageView icPortUsb2;

  @NonNull
  public final AppCompatImageView icPortUsb3;

  @NonNull
  public final AppCompatImageView icPortUsb4;

  @NonNull
  public final AppCompatImageView icPortUsbArrow;

  @NonNull
  public final AppCompatImageView imgPowerElement;

  @NonNull
  public final IotOutletConfigWidget outletConfig;

  @NonNull
  public final AppCompatTextView textInfoOutletStateAvailable;

  @NonNull
  public final AppCompatTextView textInfoOutletStateDisabled;

  @NonNull
  public final AppCompatTextView textInfoOutletStateInUse;

  @NonNull
  public final AppCompatImageView usbBatterySupportedImage;

  @NonNull
  public final PeUsbOutletWidget usbOutletsSection;

  /**
   * This is a ConstraintLayout Group helper. Changing its visibility is applied to every view it
   * references in the layout, so one call can show or hide the USB ports together.
   */
  @NonNull
  public final Group usbPortsGroup;

  private FragmentIotPePortsBinding(@NonNull ScrollView rootView,
      @NonNull View acBatterySupportedGroupBackground,
      @NonNull AppCompatImageView acBatterySupportedImage, @NonNull PeAcOutletWidget acOutlet1,
      @NonNull PeAcOutletWidget acOutlet2, @NonNull PeAcOutletWidget acOutlet3,
      @NonNull PeAcOutletWidget acOutlet4, @NonNull PeAcOutletWidget acOutlet5,
      @NonNull PeAcOutletWidget acOutlet6, @NonNull ConstraintLayout containerAdapterPorts,
      @NonNull WidgetIotDeviceInfoBinding deviceInfo, @NonNull AppCompatImageView icPort1Arrow,
      @NonNull AppCompatImageView icPort1Outlet, @NonNull AppCompatImageView icPort2Arrow,
      @NonNull AppCompatImageView icPort2Outlet, @NonNull AppCompatImageView icPort3Arrow,
      @NonNull AppCompatImageView icPort3Outlet, @NonNull AppCompatImageView icPort4Arrow,
      @NonNull AppCompatImageView icPort4Outlet, @NonNull AppCompatImageView icPort5Arrow,
      @NonNull AppCompatImageView icPort5Outlet, @NonNull AppCompatImageView icPort6Arrow,
      @NonNull AppCompatImageView icPort6Outlet, @NonNull AppCompatImageView icPortUsb1,
      @NonNull AppCompatImageView icPortUsb2, @NonNull AppCompatImageView icPortUsb3,
      @NonNull AppCompatImageView icPortUsb4, @NonNull AppCompatImageView icPortUsbArrow,
      @NonNull AppCompatImageView imgPowerElement, @NonNull IotOutletConfigWidget outletConfig,
      @NonNull AppCompatTextView textInfoOutletStateAvailable,
      @NonNull AppCompatTextView textInfoOutletStateDisabled,
      @NonNull AppCompatTextView textInfoOutletStateInUse,
      @NonNull AppCompatImageView usbBatterySupportedImage,
      @NonNull PeUsbOutletWidget usbOutletsSection, @NonNull Group usbPortsGroup) {
    this.rootView = rootView;
    this.acBatterySupportedGroupBackground = acBatterySupportedGroupBackground;
    this.acBatterySupportedImage = acBatterySupportedImage;
    this.acOutlet1 = acOutlet1;
    this.acOutlet2 = acOutlet2;
    this.acOutlet3 = acOutlet3;
    this.acOutlet4 = acOutlet4;
    this.acOutlet5 = acOutlet5;
    this.acOutlet6 = acOutlet6;
    this.containerAdapterPorts = containerAdapterPorts;
    this.deviceInfo = deviceInfo;
    this.icPort1Arrow = icPort1Arrow;
    this.icPort1Outlet = icPort1Outlet;
    this.icPort2Arrow = icPort2Arrow;
    this.icPort2Outlet = icPort2Outlet;
    this.icPort3Arrow = icPort3Arrow;
    this.icPort3Outlet = icPort3Outlet;
    this.icPort4Arrow = icPort4Arrow;
    this.icPort4Outlet = icPort4Outlet;
    this.icPort5Arrow = icPort5Arrow;
    this.icPort5Outlet = icPort5Outlet;
    this.icPort6Arrow = icPort6Arrow;
    this.icPort6Outlet = icPort6Outlet;
    this.icPortUsb1 = icPortUsb1;
    this.icPortUsb2 = icPortUsb2;
    this.icPortUsb3 = icPortUsb3;
    this.icPortUsb4 = icPortUsb4;
    this.icPortUsbArrow = icPortUsbArrow;
    this.imgPowerElement = imgPowerElement;
    this.outletConfig = outletConfig;
    this.textInfoOutletStateAvailable = textInfoOutletStateAvailable;
    this.textInfoOutletStateDisabled = textInfoOutletStateDisabled;
    this.textInfoOutletStateInUse = textInfoOutletStateInUse;
    this.usbBatterySupportedImage = usbBatterySupportedImage;
    this.usbOutletsSection = usbOutletsSection;
    this.usbPortsGroup = usbPortsGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This returns the same root view that bind received, already cast to ScrollView there.
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static FragmentIotPePortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static FragmentIotPePortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build the root's layout
    // parameters from that parent. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_iot_pe_ports, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation has finished. bind does not depend on the root
      // having a parent, so it runs the same way whether or not the root was attached.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a returned binding always has
    // every field set.
    return bind(root);
  }

  /**
   * This method looks up each required id under rootView, in the order written. It throws a
   * NullPointerException naming the first id it cannot find. rootView must be a ScrollView, or the
   * cast in the return statement throws a ClassCastException. Running the lookups again on the
   * same root produces a new binding over the same views.
   */
  @NonNull
  public static FragmentIotPePortsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The return at the end of this block is the only normal exit. Any break skips it and falls
    // through to the error path with id still set.
    missingId: {
      // Because of the fixed order, if both ac_outlet_3 and usb_ports_group were absent, only
      // ac_outlet_3 would be reported, since the search stops at it.
      id = R.id.ac_battery_supported_group_background;
      View acBatterySupportedGroupBackground = ViewBindings.findChildViewById(rootView, id);
      if (acBatterySupportedGroupBackground == null) {
        break missingId;
      }

      id = R.id.ac_battery_supported_image;
      AppCompatImageView acBatterySupportedImage = ViewBindings.findChildViewById(rootView, id);
      if (acBatterySupportedImage == null) {
        break missingId;
      }

      id = R.id.ac_outlet_1;
      // The generic lookup result is cast to the declared type on assignment. A view with the
      // right id but a different class fails with ClassCastException here, not with the
      // missing-view message.
      PeAcOutletWidget acOutlet1 = ViewBindings.findChildViewById(rootView, id);
      if (acOutlet1 == null) {
        break missingId;
      }

      id = R.id.ac_outlet_2;
      PeAcOutletWidget acOutlet2 = ViewBindings.findChildViewById(rootView, id);
      if (acOutlet2 == null) {
        break missingId;
      }

      id = R.id.ac_outlet_3;
      PeAcOutletWidget acOutlet3 = ViewBindings.findChildViewById(rootView, id);
      if (acOutlet3 == null) {
        break missingId;
      }

      id = R.id.ac_outlet_4;
      PeAcOutletWidget acOutlet4 = ViewBindings.findChildViewById(rootView, id);
      if (acOutlet4 == null) {
        break missingId;
      }

      id = R.id.ac_outlet_5;
      PeAcOutletWidget acOutlet5 = ViewBindings.findChildViewById(rootView, id);
      if (acOutlet5 == null) {
        break missingId;
      }

      id = R.id.ac_outlet_6;
      PeAcOutletWidget acOutlet6 = ViewBindings.findChildViewById(rootView, id);
      if (acOutlet6 == null) {
        break missingId;
      }

      id = R.id.container_adapter_ports;
      ConstraintLayout containerAdapterPorts = ViewBindings.findChildViewById(rootView, id);
      if (containerAdapterPorts == null) {
        break missingId;
      }

      id = R.id.device_info;
      // The include's root is fetched as a plain View, because only the nested binding needs to
      // know its type.
      View deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it is never handed a null root.
      WidgetIotDeviceInfoBinding binding_deviceInfo = WidgetIotDeviceInfoBinding.bind(deviceInfo);

      id = R.id.ic_port_1_arrow;
      AppCompatImageView icPort1Arrow = ViewBindings.findChildViewById(rootView, id);
      if (icPort1Arrow == null) {
        break missingId;
      }

      id = R.id.ic_port_1_outlet;
      AppCompatImageView icPort1Outlet = ViewBindings.findChildViewById(rootView, id);
      if (icPort1Outlet == null) {
        break missingId;
      }

      id = R.id.ic_port_2_arrow;
      AppCompatImageView icPort2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (icPort2Arrow == null) {
        break missingId;
      }

      id = R.id.ic_port_2_outlet;
      AppCompatImageView icPort2Outlet = ViewBindings.findChildViewById(rootView, id);
      if (icPort2Outlet == null) {
        break missingId;
      }

      id = R.id.ic_port_3_arrow;
      AppCompatImageView icPort3Arrow = ViewBindings.findChildViewById(rootView, id);
      if (icPort3Arrow == null) {
        break missingId;
      }

      id = R.id.ic_port_3_outlet;
      AppCompatImageView icPort3Outlet = ViewBindings.findChildViewById(rootView, id);
      if (icPort3Outlet == null) {
        break missingId;
      }

      id = R.id.ic_port_4_arrow;
      AppCompatImageView icPort4Arrow = ViewBindings.findChildViewById(rootView, id);
      if (icPort4Arrow == null) {
        break missingId;
      }

      id = R.id.ic_port_4_outlet;
      AppCompatImageView icPort4Outlet = ViewBindings.findChildViewById(rootView, id);
      if (icPort4Outlet == null) {
        break missingId;
      }

      id = R.id.ic_port_5_arrow;
      AppCompatImageView icPort5Arrow = ViewBindings.findChildViewById(rootView, id);
      if (icPort5Arrow == null) {
        break missingId;
      }

      id = R.id.ic_port_5_outlet;
      AppCompatImageView icPort5Outlet = ViewBindings.findChildViewById(rootView, id);
      if (icPort5Outlet == null) {
        break missingId;
      }

      id = R.id.ic_port_6_arrow;
      AppCompatImageView icPort6Arrow = ViewBindings.findChildViewById(rootView, id);
      if (icPort6Arrow == null) {
        break missingId;
      }

      id = R.id.ic_port_6_outlet;
      AppCompatImageView icPort6Outlet = ViewBindings.findChildViewById(rootView, id);
      if (icPort6Outlet == null) {
        break missingId;
      }

      id = R.id.ic_port_usb_1;
      AppCompatImageView icPortUsb1 = ViewBindings.findChildViewById(rootView, id);
      if (icPortUsb1 == null) {
        break missingId;
      }

      id = R.id.ic_port_usb_2;
      AppCompatImageView icPortUsb2 = ViewBindings.findChildViewById(rootView, id);
      if (icPortUsb2 == null) {
        break missingId;
      }

      id = R.id.ic_port_usb_3;
      AppCompatImageView icPortUsb3 = ViewBindings.findChildViewById(rootView, id);
      if (icPortUsb3 == null) {
        break missingId;
      }

      id = R.id.ic_port_usb_4;
      AppCompatImageView icPortUsb4 = ViewBindings.findChildViewById(rootView, id);
      if (icPortUsb4 == null) {
        break missingId;
      }

      id = R.id.ic_port_usb_arrow;
      AppCompatImageView icPortUsbArrow = ViewBindings.findChildViewById(rootView, id);
      if (icPortUsbArrow == null) {
        break missingId;
      }

      id = R.id.img_power_element;
      AppCompatImageView imgPowerElement = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerElement == null) {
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

      id = R.id.usb_battery_supported_image;
      AppCompatImageView usbBatterySupportedImage = ViewBindings.findChildViewById(rootView, id);
      if (usbBatterySupportedImage == null) {
        break missingId;
      }

      id = R.id.usb_outlets_section;
      PeUsbOutletWidget usbOutletsSection = ViewBindings.findChildViewById(rootView, id);
      if (usbOutletsSection == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control reach construction.
      id = R.id.usb_ports_group;
      Group usbPortsGroup = ViewBindings.findChildViewById(rootView, id);
      if (usbPortsGroup == null) {
        break missingId;
      }

      // Every local here is non-null, since any null would have broken out of the block. The cast
      // to ScrollView assumes that the layout's top element is a ScrollView.
      return new FragmentIotPePortsBinding((ScrollView) rootView,
          acBatterySupportedGroupBackground, acBatterySupportedImage, acOutlet1, acOutlet2,
          acOutlet3, acOutlet4, acOutlet5, acOutlet6, containerAdapterPorts, binding_deviceInfo,
          icPort1Arrow, icPort1Outlet, icPort2Arrow, icPort2Outlet, icPort3Arrow, icPort3Outlet,
          icPort4Arrow, icPort4Outlet, icPort5Arrow, icPort5Outlet, icPort6Arrow, icPort6Outlet,
          icPortUsb1, icPortUsb2, icPortUsb3, icPortUsb4, icPortUsbArrow, imgPowerElement,
          outletConfig, textInfoOutletStateAvailable, textInfoOutletStateDisabled,
          textInfoOutletStateInUse, usbBatterySupportedImage, usbOutletsSection, usbPortsGroup);
    }
    // The id still holds the value from the failed lookup. getResourceName returns it in
    // package:type/entry form, for example ending in id/ac_outlet_3. It would throw
    // Resources.NotFoundException for an id that is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing ac_outlet_3, the message reads "Missing required view with ID: " followed by
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
