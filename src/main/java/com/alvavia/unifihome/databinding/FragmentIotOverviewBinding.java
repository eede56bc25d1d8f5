/*
 * Binds the views of the fragment_iot_overview layout to typed, final fields so callers reach them
 * without repeated ID lookups. Callers either call inflate, which builds the layout and hands its
 * root to bind, or call bind directly on a view tree they already have. bind looks up each
 * required child ID in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that resource. Only bind calls the private constructor, so every instance
 * holds a complete set of non-null views whose root is a LinearLayoutCompat.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.iot.widget.AdpPortStatusWidget;

public final class FragmentIotOverviewBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, so the ViewBinding contract is the
   * single way to reach it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout adapterContainer;

  @NonNull
  public final LinearLayoutCompat adpDevicesContainer;

  /**
   * The four port buttons are typed as plain View, so only generic View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View btnPort1;

  @NonNull
  public final View btnPort2;

  @NonNull
  public final View btnPort3;

  @NonNull
  public final View btnPort4;

  /**
   * These four are ConstraintLayout Guideline objects, unlike the two vertical guidelines below,
   * which are held as plain View.
   */
  @NonNull
  public final Guideline guidelinePort1;

  @NonNull
  public final Guideline guidelinePort2;

  @NonNull
  public final Guideline guidelinePort3;

  @NonNull
  public final Guideline guidelinePort4;

  /**
   * Declared as View, so the lookup in bind accepts a view of any type under this ID.
   */
  @NonNull
  public final View guidelineVerticalEnd;

  @NonNull
  public final View guidelineVerticalStart;

  @NonNull
  public final AppCompatImageView imgAdapter;

  /**
   * Typed as ProgressBar despite its prefix, so the progress methods of ProgressBar apply to it
   * rather than image methods.
   */
  @NonNull
  public final ProgressBar imgBatteryCharge;

  @NonNull
  public final AppCompatImageView imgPowerElement;

  @NonNull
  public final LinearLayoutCompat peBatteryContainer;

  /**
   * Port status widgets one to four line up by number with btnPort1 to btnPort4 and guidelinePort1
   * to guidelinePort4.
   */
  @NonNull
  public final AdpPortStatusWidget portStatus1;

  @NonNull
  public final AdpPortStatusWidget portStatus2;

  @NonNull
  public final AdpPortStatusWidget portStatus3;

  @NonNull
  public final AdpPortStatusWidget portStatus4;

  @NonNull
  public final AppCompatTextView textBatteryCharge;

  @NonNull
  public final AppCompatTextView textDevicesCount;

  @NonNull
  public final AppCompatTextView textPower;

  @NonNull
  public final AppCompatTextView tvPowerElementName;

  /**
   * Private, so instances come only from bind, which passes a value only after its lookup returned
   * non-null.
   */
  private FragmentIotOverviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout adapterContainer, @NonNull LinearLayoutCompat adpDevicesContainer,
      @NonNull View btnPort1, @NonNull View btnPort2, @NonNull View btnPort3,
      @NonNull View btnPort4, @NonNull Guideline guidelinePort1, @NonNull Guideline guidelinePort2,
      @NonNull Guideline guidelinePort3, @NonNull Guideline guidelinePort4,
      @NonNull View guidelineVerticalEnd, @NonNull View guidelineVerticalStart,
      @NonNull AppCompatImageView imgAdapter, @NonNull ProgressBar imgBatteryCharge,
      @NonNull AppCompatImageView imgPowerElement, @NonNull LinearLayoutCompat peBatteryContainer,
      @NonNull AdpPortStatusWidget portStatus1, @NonNull AdpPortStatusWidget portStatus2,
      @NonNull AdpPortStatusWidget portStatus3, @NonNull AdpPortStatusWidget portStatus4,
      @NonNull AppCompatTextView textBatteryCharge, @NonNull AppCompatTextView textDevicesCount,
      @NonNull AppCompatTextView textPower, @NonNull AppCompatTextView tvPowerElementName) {
    this.rootView = rootView;
    this.adapterContainer = adapterContainer;
    this.adpDevicesContainer = adpDevicesContainer;
    this.btnPort1 = btnPort1;
    this.btnPort2 = btnPort2;
    this.btnPort3 = btnPort3;
    this.btnPort4 = btnPort4;
    this.guidelinePort1 = guidelinePort1;
    this.guidelinePort2 = guidelinePort2;
    this.guidelinePort3 = guidelinePort3;
    this.guidelinePort4 = guidelinePort4;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.imgAdapter = imgAdapter;
    this.imgBatteryCharge = imgBatteryCharge;
    this.imgPowerElement = imgPowerElement;
    this.peBatteryContainer = peBatteryContainer;
    this.portStatus1 = portStatus1;
    this.portStatus2 = portStatus2;
    this.portStatus3 = portStatus3;
    this.portStatus4 = portStatus4;
    this.textBatteryCharge = textBatteryCharge;
    this.textDevicesCount = textDevicesCount;
    this.textPower = textPower;
    this.tvPowerElementName = tvPowerElementName;
  }

  /**
   * Returns the same view passed to bind, typed as LinearLayoutCompat instead of the View that the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIotOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_* attributes on the layout's root element have no parent
    // to resolve against when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIotOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the layout root itself; the
    // parent is still passed so the root's layout parameters are built from it.
    View root = inflater.inflate(R.layout.fragment_iot_overview, parent, false);
    // Attaching by hand keeps root pointing at the layout root; letting the inflater attach would
    // return the parent instead. With attachToParent true, parent must be non-null, or the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIotOverviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, falling through to
    // the exception below.
    missingId: {
      id = R.id.adapter_container;
      // The generic return type of findChildViewById takes the declared variable type, so a view
      // of a different class under this ID causes a ClassCastException rather than null.
      ConstraintLayout adapterContainer = ViewBindings.findChildViewById(rootView, id);
      if (adapterContainer == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so only one missing ID is reported. For example, if
      // adapter_container exists but adp_devices_container does not, id still holds
      // R.id.adp_devices_container when the break happens.
      id = R.id.adp_devices_container;
      LinearLayoutCompat adpDevicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adpDevicesContainer == null) {
        break missingId;
      }

      id = R.id.btn_port_1;
      View btnPort1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPort1 == null) {
        break missingId;
      }

      id = R.id.btn_port_2;
      View btnPort2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPort2 == null) {
        break missingId;
      }

      id = R.id.btn_port_3;
      View btnPort3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPort3 == null) {
        break missingId;
      }

      id = R.id.btn_port_4;
      View btnPort4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPort4 == null) {
        break missingId;
      }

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

      id = R.id.guideline_vertical_start;
      View guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R.id.img_adapter;
      AppCompatImageView imgAdapter = ViewBindings.findChildViewById(rootView, id);
      if (imgAdapter == null) {
        break missingId;
      }

      id = R.id.img_battery_charge;
      ProgressBar imgBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryCharge == null) {
        break missingId;
      }

      id = R.id.img_power_element;
      AppCompatImageView imgPowerElement = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerElement == null) {
        break missingId;
      }

      id = R.id.pe_battery_container;
      LinearLayoutCompat peBatteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (peBatteryContainer == null) {
        break missingId;
      }

      id = R.id.port_status_1;
      AdpPortStatusWidget portStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (portStatus1 == null) {
        break missingId;
      }

      id = R.id.port_status_2;
      AdpPortStatusWidget portStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (portStatus2 == null) {
        break missingId;
      }

      id = R.id.port_status_3;
      AdpPortStatusWidget portStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (portStatus3 == null) {
        break missingId;
      }

      id = R.id.port_status_4;
      AdpPortStatusWidget portStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (portStatus4 == null) {
        break missingId;
      }

      id = R.id.text_battery_charge;
      AppCompatTextView textBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (textBatteryCharge == null) {
        break missingId;
      }

      id = R.id.text_devices_count;
      AppCompatTextView textDevicesCount = ViewBindings.findChildViewById(rootView, id);
      if (textDevicesCount == null) {
        break missingId;
      }

      id = R.id.text_power;
      AppCompatTextView textPower = ViewBindings.findChildViewById(rootView, id);
      if (textPower == null) {
        break missingId;
      }

      id = R.id.tv_power_element_name;
      AppCompatTextView tvPowerElementName = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerElementName == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the passed root to be a
      // LinearLayoutCompat; any other root type throws ClassCastException even though all child
      // views were found.
      return new FragmentIotOverviewBinding((LinearLayoutCompat) rootView, adapterContainer,
          adpDevicesContainer, btnPort1, btnPort2, btnPort3, btnPort4, guidelinePort1,
          guidelinePort2, guidelinePort3, guidelinePort4, guidelineVerticalEnd,
          guidelineVerticalStart, imgAdapter, imgBatteryCharge, imgPowerElement, peBatteryContainer,
          portStatus1, portStatus2, portStatus3, portStatus4, textBatteryCharge, textDevicesCount,
          textPower, tvPowerElementName);
    }
    // getResourceName returns the full package:id/name form of the failed ID, so the message
    // identifies the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the single failure signal for any required view that cannot be
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
