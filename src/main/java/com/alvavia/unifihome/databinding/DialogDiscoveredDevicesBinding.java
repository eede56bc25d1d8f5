/*
 * Binds the dialog_discovered_devices layout: a LinearLayout root holding a UbntFancyButton, a
 * close image, a TabLayout, a second-option TextView and a ViewPager2. inflate builds the tree and
 * delegates to bind. bind resolves the five children in a fixed order and constructs the binding
 * only when every one is present. The binding only exposes tabLayout and viewPager; nothing here
 * connects them.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class DialogDiscoveredDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UbntFancyButton btnFirstOption;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSecondOption;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogDiscoveredDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull UbntFancyButton btnFirstOption, @NonNull AppCompatImageView closeButton,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSecondOption, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFirstOption = btnFirstOption;
    this.closeButton = closeButton;
    this.tabLayout = tabLayout;
    this.tvSecondOption = tvSecondOption;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscoveredDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscoveredDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the later addView attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_discovered_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscoveredDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The five lookups run btnFirstOption, closeButton, tabLayout, tvSecondOption, viewPager. Only
    // the first missing one is reported, so with tabLayout and viewPager both absent the error
    // names tabLayout.
    missingId: {
      id = R.id.btnFirstOption;
      UbntFancyButton btnFirstOption = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstOption == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material components library. The inferred cast fails with
      // ClassCastException if a view of another type carries this id.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSecondOption;
      TextView tvSecondOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOption == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup. Once viewPager resolves, all five fields are known to be non-null.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child resolved, so missing children are
      // reported before a wrong root type.
      return new DialogDiscoveredDevicesBinding((LinearLayout) rootView, btnFirstOption, closeButton,
          tabLayout, tvSecondOption, viewPager);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
