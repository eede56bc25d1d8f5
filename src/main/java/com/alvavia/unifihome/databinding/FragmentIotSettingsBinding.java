/*
 * Binds the views of the R.layout.fragment_iot_settings layout to typed, final fields. The rename
 * field, the factory-reset control, six information widgets and a schedule value text are each
 * reached through their own field. inflate creates the layout and hands it to bind, or callers
 * pass an existing root to bind directly. bind resolves every id in a fixed order and throws on
 * the first one that is missing, so a returned binding always has every field set.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.iot.widget.AdpInformationWidget;

public final class FragmentIotSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnFactoryReset;

  @NonNull
  public final MaterialEditText editTextName;

  /**
   * The six information widgets share one type, but each is bound from its own id. Swapping two
   * ids in the layout would swap what these fields point to without any error.
   */
  @NonNull
  public final AdpInformationWidget infoWidgetBluetoothMacAddress;

  @NonNull
  public final AdpInformationWidget infoWidgetHwId;

  @NonNull
  public final AdpInformationWidget infoWidgetIotVersion;

  @NonNull
  public final AdpInformationWidget infoWidgetModelName;

  @NonNull
  public final AdpInformationWidget infoWidgetRevision;

  @NonNull
  public final AdpInformationWidget infoWidgetWifiMacAddress;

  @NonNull
  public final TextView tvScheduleValue;

  /**
   * The constructor is private and is reached only from bind once all lookups have succeeded. It
   * stores the arguments as they are.
   */
  private FragmentIotSettingsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnFactoryReset, @NonNull MaterialEditText editTextName,
      @NonNull AdpInformationWidget infoWidgetBluetoothMacAddress,
      @NonNull AdpInformationWidget infoWidgetHwId,
      @NonNull AdpInformationWidget infoWidgetIotVersion,
      @NonNull AdpInformationWidget infoWidgetModelName,
      @NonNull AdpInformationWidget infoWidgetRevision,
      @NonNull AdpInformationWidget infoWidgetWifiMacAddress, @NonNull TextView tvScheduleValue) {
    this.rootView = rootView;
    this.btnFactoryReset = btnFactoryReset;
    this.editTextName = editTextName;
    this.infoWidgetBluetoothMacAddress = infoWidgetBluetoothMacAddress;
    this.infoWidgetHwId = infoWidgetHwId;
    this.infoWidgetIotVersion = infoWidgetIotVersion;
    this.infoWidgetModelName = infoWidgetModelName;
    this.infoWidgetRevision = infoWidgetRevision;
    this.infoWidgetWifiMacAddress = infoWidgetWifiMacAddress;
    this.tvScheduleValue = tvScheduleValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIotSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIotSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent with attachToRoot false gives the root layout parameters from that
    // parent without adding it to the parent yet.
    View root = inflater.inflate(R.layout.fragment_iot_settings, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method looks up each id under rootView in the written order and stops at the first absent
   * one, reporting that id by its resource name. A view whose class does not match its field's
   * type fails with ClassCastException at assignment instead. rootView must be a ScrollView for
   * the cast in the return statement.
   */
  @NonNull
  public static FragmentIotSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_factory_reset;
      AppCompatTextView btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryReset == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      MaterialEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.info_widget_bluetooth_mac_address;
      AdpInformationWidget infoWidgetBluetoothMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoWidgetBluetoothMacAddress == null) {
        break missingId;
      }

      id = R.id.info_widget_hw_id;
      AdpInformationWidget infoWidgetHwId = ViewBindings.findChildViewById(rootView, id);
      if (infoWidgetHwId == null) {
        break missingId;
      }

      id = R.id.info_widget_iot_version;
      AdpInformationWidget infoWidgetIotVersion = ViewBindings.findChildViewById(rootView, id);
      if (infoWidgetIotVersion == null) {
        break missingId;
      }

      id = R.id.info_widget_model_name;
      AdpInformationWidget infoWidgetModelName = ViewBindings.findChildViewById(rootView, id);
      if (infoWidgetModelName == null) {
        break missingId;
      }

      id = R.id.info_widget_revision;
      AdpInformationWidget infoWidgetRevision = ViewBindings.findChildViewById(rootView, id);
      if (infoWidgetRevision == null) {
        break missingId;
      }

      id = R.id.info_widget_wifi_mac_address;
      AdpInformationWidget infoWidgetWifiMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoWidgetWifiMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_schedule_value;
      // This field is typed as a plain TextView, so any TextView subclass with this id satisfies
      // the lookup.
      TextView tvScheduleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleValue == null) {
        break missingId;
      }

      // All locals are non-null at this point. The cast assumes the layout's top element is a
      // ScrollView.
      return new FragmentIotSettingsBinding((ScrollView) rootView, btnFactoryReset, editTextName,
          infoWidgetBluetoothMacAddress, infoWidgetHwId, infoWidgetIotVersion, infoWidgetModelName,
          infoWidgetRevision, infoWidgetWifiMacAddress, tvScheduleValue);
    }
    // The id holds the failed lookup's value. getResourceName turns it into package:type/entry
    // form for the message, for example ending in id/edit_text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
