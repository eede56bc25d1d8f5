/*
 * Binds the dialog's view fields to views found by id under its decor view. The next and exit
 * views get debouncing click listeners that call onContinue and onSkip. The other nine views are
 * bound as plain fields. unbind nulls every field, detaches both listeners and may run only once
 * per binding.
 */
package com.alvavia.unifihome.splash;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class PermissionGrantDialog_ViewBinding implements Unbinder {
  private PermissionGrantDialog target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view7f09036a;

  private View view7f090369;

  /**
   * Searches the window's decor view, so the content view must already be set; the dialog binds
   * right after setContentView.
   */
  public PermissionGrantDialog_ViewBinding(PermissionGrantDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionGrantDialog_ViewBinding(final PermissionGrantDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent, and the description names the
    // field and the handler it was for.
    view = Utils.findRequiredView(source, R.id.permission_grant_dialog_next_button, "field 'nextButton' and method 'onContinue'");
    target.nextButton = Utils.castView(view, R.id.permission_grant_dialog_next_button, "field 'nextButton'", Button.class);
    view7f09036a = view;
    // Debouncing ignores a repeated click that comes in quick succession, so onContinue cannot
    // open two scan dialogs from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_grant_dialog_exit_button, "field 'exitButton' and method 'onSkip'");
    target.exitButton = Utils.castView(view, R.id.permission_grant_dialog_exit_button, "field 'exitButton'", TextView.class);
    view7f090369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    // These views are only assigned to fields; their click handling is set up by the dialog itself
    // in setupUi.
    target.legalDescription = Utils.findRequiredViewAsType(source, R.id.permission_dialog_legal_subtitle, "field 'legalDescription'", TextView.class);
    target.wifiSwitch = Utils.findRequiredViewAsType(source, R.id.permission_grant_wifi_switch, "field 'wifiSwitch'", SwitchCompat.class);
    target.bleSwitch = Utils.findRequiredViewAsType(source, R.id.permission_grant_ble_switch, "field 'bleSwitch'", SwitchCompat.class);
    target.legalSwitch = Utils.findRequiredViewAsType(source, R.id.permission_grant_legal_switch, "field 'legalSwitch'", SwitchCompat.class);
    target.geoSwitch = Utils.findRequiredViewAsType(source, R.id.permission_grant_geo_switch, "field 'geoSwitch'", SwitchCompat.class);
    target.geoSwitchItem = Utils.findRequiredView(source, R.id.geo_item, "field 'geoSwitchItem'");
    target.bleSwitchItem = Utils.findRequiredView(source, R.id.ble_item, "field 'bleSwitchItem'");
    target.wifiSwitchItem = Utils.findRequiredView(source, R.id.wifi_item, "field 'wifiSwitchItem'");
    target.legalSwitchItem = Utils.findRequiredView(source, R.id.legal_item, "field 'legalSwitchItem'");
  }

  @Override
  public void unbind() {
    PermissionGrantDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.exitButton = null;
    target.legalDescription = null;
    target.wifiSwitch = null;
    target.bleSwitch = null;
    target.legalSwitch = null;
    target.geoSwitch = null;
    target.geoSwitchItem = null;
    target.bleSwitchItem = null;
    target.wifiSwitchItem = null;
    target.legalSwitchItem = null;

    // Detaching the listeners drops their references to the dialog along with the view references.
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
  }
}
