/*
 * Gives typed fields for the seven views that the dropdown_list_container layout adds to a
 * caller-supplied parent: a background FrameLayout, a device RecyclerView, a sliding container, a
 * setup options block and three text views. inflate attaches the layout's content to that parent
 * and then binds against the parent itself. As a result getRoot returns the parent, not a view
 * created by the layout. bind checks the ids in a set order and throws on the first absent one.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class DropdownListContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView openTeleport;

  @NonNull
  public final TextView setupMeshPoint;

  @NonNull
  public final LinearLayout setupOptions;

  @NonNull
  public final TextView setupSystem;

  @NonNull
  public final LinearLayout slidingContainer;

  /**
   * Called only from bind once all seven lookups have succeeded.
   */
  private DropdownListContainerBinding(@NonNull View rootView, @NonNull FrameLayout background,
      @NonNull RecyclerView deviceList, @NonNull TextView openTeleport,
      @NonNull TextView setupMeshPoint, @NonNull LinearLayout setupOptions,
      @NonNull TextView setupSystem, @NonNull LinearLayout slidingContainer) {
    this.rootView = rootView;
    this.background = background;
    this.deviceList = deviceList;
    this.openTeleport = openTeleport;
    this.setupMeshPoint = setupMeshPoint;
    this.setupOptions = setupOptions;
    this.setupSystem = setupSystem;
    this.slidingContainer = slidingContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces at run time what the @NonNull annotation only documents; a null parent stops here
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches because parent is non-null; its return value is not needed
    // since bind searches parent directly.
    inflater.inflate(R.layout.dropdown_list_container, parent);
    // Binding against parent means its other children are searched too, and each lookup takes the
    // first view with a matching id.
    return bind(parent);
  }

  @NonNull
  public static DropdownListContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups go background, deviceList, openTeleport, setupMeshPoint, setupOptions,
      // setupSystem, slidingContainer; with deviceList and setupSystem both absent, the message
      // names deviceList.
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.openTeleport;
      TextView openTeleport = ViewBindings.findChildViewById(rootView, id);
      if (openTeleport == null) {
        break missingId;
      }

      id = R.id.setupMeshPoint;
      TextView setupMeshPoint = ViewBindings.findChildViewById(rootView, id);
      if (setupMeshPoint == null) {
        break missingId;
      }

      id = R.id.setupOptions;
      LinearLayout setupOptions = ViewBindings.findChildViewById(rootView, id);
      if (setupOptions == null) {
        break missingId;
      }

      id = R.id.setupSystem;
      TextView setupSystem = ViewBindings.findChildViewById(rootView, id);
      if (setupSystem == null) {
        break missingId;
      }

      id = R.id.slidingContainer;
      LinearLayout slidingContainer = ViewBindings.findChildViewById(rootView, id);
      if (slidingContainer == null) {
        break missingId;
      }

      // rootView is stored without a cast, so a parent of any ViewGroup class works here.
      return new DropdownListContainerBinding(rootView, background, deviceList, openTeleport,
          setupMeshPoint, setupOptions, setupSystem, slidingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
