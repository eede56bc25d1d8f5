/*
 * Binds the view_whats_new_bottom_sheet layout into a parent that the caller supplies, and exposes
 * nine required child views, including a pager, a tab row, a constraint Group and a custom button.
 * Unlike the other overloads, inflate always adds the layout's views to the parent and then binds
 * the parent itself. This makes getRoot return the caller's parent rather than a newly created
 * view. bind checks every child in a fixed order and throws, naming the first one that is absent.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class ViewWhatsNewBottomSheetBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view was passed to bind; when inflate is used,
   * that is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View corners;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final Group groupFeatures;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final UbntFancyButton primaryButton;

  @NonNull
  public final ImageView routerBackground;

  @NonNull
  public final View whiteBackground;

  private ViewWhatsNewBottomSheetBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull View corners, @NonNull TabLayout dots, @NonNull Group groupFeatures,
      @NonNull ImageView logo, @NonNull ViewPager pager, @NonNull UbntFancyButton primaryButton,
      @NonNull ImageView routerBackground, @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.corners = corners;
    this.dots = dots;
    this.groupFeatures = groupFeatures;
    this.logo = logo;
    this.pager = pager;
    this.primaryButton = primaryButton;
    this.routerBackground = routerBackground;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhatsNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent must be non-null because the layout is attached to it and bound through it; without a
    // parent there would be no container in which to find the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflated views are added to parent. The bind
    // call that follows therefore searches parent's subtree for them.
    inflater.inflate(R.layout.view_whats_new_bottom_sheet, parent);
    // Binds the parent, not the value inflate returned, so getRoot yields the caller's parent.
    return bind(parent);
  }

  @NonNull
  public static ViewWhatsNewBottomSheetBinding bind(@NonNull View rootView) {
    // Check order is close_button, corners, dots, group_features, logo, pager, primary_button,
    // router_background, white_background. If several are missing, only the earliest in that order
    // is named, because the first failed check breaks out.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.corners;
      View corners = ViewBindings.findChildViewById(rootView, id);
      if (corners == null) {
        break missingId;
      }

      id = R.id.dots;
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.group_features;
      // The Group is found like any other child and must be present, so a missing Group also
      // throws.
      Group groupFeatures = ViewBindings.findChildViewById(rootView, id);
      if (groupFeatures == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.primary_button;
      UbntFancyButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.router_background;
      ImageView routerBackground = ViewBindings.findChildViewById(rootView, id);
      if (routerBackground == null) {
        break missingId;
      }

      id = R.id.white_background;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // The root is passed without a cast, so bind accepts any View type. A root that is not a
      // ViewGroup still fails, because the first lookup returns null.
      return new ViewWhatsNewBottomSheetBinding(rootView, closeButton, corners, dots, groupFeatures,
          logo, pager, primaryButton, routerBackground, whiteBackground);
    }
    // Turns the id left by the failed check into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
