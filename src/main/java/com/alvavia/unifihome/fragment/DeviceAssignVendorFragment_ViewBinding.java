/*
 * Makes every text change in the device model search view call the target's onSearchByModel with
 * the current text, and removes that listener again on unbind.
 */
package com.alvavia.unifihome.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class DeviceAssignVendorFragment_ViewBinding implements Unbinder {
  private DeviceAssignVendorFragment target;

  /**
   * The view and the watcher are both kept so unbind can remove the identical watcher instance
   * from the same view.
   */
  private View deviceModelSearch;
  private TextWatcher deviceModelSearchWatcher;

  public DeviceAssignVendorFragment_ViewBinding(final DeviceAssignVendorFragment target, View source) {
    this.target = target;

    View view;
    // The view is required; its type is checked only by the cast to TextView below, which throws
    // if it is anything else.
    view = Utils.findRequiredView(source, R.id.device_model_search, "method 'onSearchByModel'");
    deviceModelSearch = view;
    deviceModelSearchWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards the text; the before and after callbacks do nothing.
        target.onSearchByModel(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(deviceModelSearchWatcher);
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) deviceModelSearch).removeTextChangedListener(deviceModelSearchWatcher);
    deviceModelSearchWatcher = null;
    deviceModelSearch = null;
  }
}
