/*
 * Holds direct references to the views of the fragment_teleport_dashboard layout, so callers can
 * reach them without repeated lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes its root to bind, or calls bind on a tree that is already inflated. bind
 * resolves the required child ids one after another in a fixed order. It builds the object only
 * when every lookup succeeds; otherwise it throws, naming the first id that was not found. All
 * fields are final, so the references never change for the life of the instance, and getRoot
 * returns the same ConstraintLayout each time.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentTeleportDashboardBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the root it is given to ConstraintLayout only after
   * all child lookups have succeeded, so a tree with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UbntFancyButton actionButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView btForgetRouter;

  @NonNull
  public final View buttonBackground;

  @NonNull
  public final AppCompatImageView connectedIcon;

  @NonNull
  public final View connectionBackground;

  @NonNull
  public final TextView connectionDuration;

  @NonNull
  public final AppCompatImageView connectionImage;

  @NonNull
  public final TextView connectionLabel;

  @NonNull
  public final AppCompatImageView connectionLine;

  @NonNull
  public final TextView connectionValue;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so changing it shows or hides that whole set together.
   */
  @NonNull
  public final Group failureGroup;

  @NonNull
  public final TextView failureHint1;

  @NonNull
  public final TextView failureHint2;

  @NonNull
  public final TextView failureHint3;

  @NonNull
  public final AppCompatImageView locationImage;

  @NonNull
  public final TextView locationIpAddress;

  @NonNull
  public final TextView locationValue;

  /**
   * A Guideline is a layout-only anchor for constraints and is never drawn. bind still treats it
   * as required and fails if the layout lacks it.
   */
  @NonNull
  public final Guideline phoneGuideline;

  @NonNull
  public final AppCompatImageView phoneImage;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final Guideline routerGuideline;

  @NonNull
  public final AppCompatImageView routerImage;

  @NonNull
  public final TextView routerName;

  @NonNull
  public final View throughputBackground;

  @NonNull
  public final TextView throughputDownload;

  /**
   * Like failureGroup, a Group whose visibility applies to every view it references rather than to
   * a view of its own.
   */
  @NonNull
  public final Group throughputGroup;

  @NonNull
  public final TextView throughputLabel;

  @NonNull
  public final TextView throughputUnits;

  @NonNull
  public final TextView throughputUpload;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. It
   * stores each reference as given and does no checking of its own.
   */
  private FragmentTeleportDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull UbntFancyButton actionButton, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView btForgetRouter, @NonNull View buttonBackground,
      @NonNull AppCompatImageView connectedIcon, @NonNull View connectionBackground,
      @NonNull TextView connectionDuration, @NonNull AppCompatImageView connectionImage,
      @NonNull TextView connectionLabel, @NonNull AppCompatImageView connectionLine,
      @NonNull TextView connectionValue, @NonNull Group failureGroup,
      @NonNull TextView failureHint1, @NonNull TextView failureHint2, @NonNull TextView failureHint3,
      @NonNull AppCompatImageView locationImage, @NonNull TextView locationIpAddress,
      @NonNull TextView locationValue, @NonNull Guideline phoneGuideline,
      @NonNull AppCompatImageView phoneImage, @NonNull TextView phoneName,
      @NonNull Guideline routerGuideline, @NonNull AppCompatImageView routerImage,
      @NonNull TextView routerName, @NonNull View throughputBackground,
      @NonNull TextView throughputDownload, @NonNull Group throughputGroup,
      @NonNull TextView throughputLabel, @NonNull TextView throughputUnits,
      @NonNull TextView throughputUpload, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.btForgetRouter = btForgetRouter;
    this.buttonBackground = buttonBackground;
    this.connectedIcon = connectedIcon;
    this.connectionBackground = connectionBackground;
    this.connectionDuration = connectionDuration;
    this.connectionImage = connectionImage;
    this.connectionLabel = connectionLabel;
    this.connectionLine = connectionLine;
    this.connectionValue = connectionValue;
    this.failureGroup = failureGroup;
    this.failureHint1 = failureHint1;
    this.failureHint2 = failureHint2;
    this.failureHint3 = failureHint3;
    this.locationImage = locationImage;
    this.locationIpAddress = locationIpAddress;
    this.locationValue = locationValue;
    this.phoneGuideline = phoneGuideline;
    this.phoneImage = phoneImage;
    this.phoneName = phoneName;
    this.routerGuideline = routerGuideline;
    this.routerImage = routerImage;
    this.routerName = routerName;
    this.throughputBackground = throughputBackground;
    this.throughputDownload = throughputDownload;
    this.throughputGroup = throughputGroup;
    this.throughputLabel = throughputLabel;
    this.throughputUnits = throughputUnits;
    this.throughputUpload = throughputUpload;
    this.title = title;
  }

  /**
   * Meets the ViewBinding contract by returning the ConstraintLayout stored at construction, the
   * same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentTeleportDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that the root's layout parameters can be
   * generated from it. Attaching is always deferred and done below. When attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentTeleportDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teleport_dashboard, parent, false);
    // Adding the view after inflation keeps the value returned by inflate equal to the layout
    // root. With attachToRoot set to true, the inflater would return the parent instead, and bind
    // would then search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and returns a binding only when all of them exist.
   * There is no partial result: either every field is set or an exception is thrown.
   */
  @NonNull
  public static FragmentTeleportDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every missing view one shared exit: any break skips construction and
    // falls through to the throw, with id still holding the id that failed. For example, if
    // action_button is found but back_button is not, id is R.id.back_button at the break, the
    // message names back_button, and the later lookups never run.
    missingId: {
      id = R.id.action_button;
      // findChildViewById returns null rather than throwing when no view has the id, which is what
      // lets each check break out. The result is assigned to the declared type, so a view of an
      // incompatible class under this id fails with a ClassCastException instead of being reported
      // as missing.
      UbntFancyButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bt_forget_router;
      AppCompatImageView btForgetRouter = ViewBindings.findChildViewById(rootView, id);
      if (btForgetRouter == null) {
        break missingId;
      }

      id = R.id.button_background;
      View buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.connected_icon;
      AppCompatImageView connectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectedIcon == null) {
        break missingId;
      }

      id = R.id.connection_background;
      View connectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (connectionBackground == null) {
        break missingId;
      }

      id = R.id.connection_duration;
      TextView connectionDuration = ViewBindings.findChildViewById(rootView, id);
      if (connectionDuration == null) {
        break missingId;
      }

      id = R.id.connection_image;
      AppCompatImageView connectionImage = ViewBindings.findChildViewById(rootView, id);
      if (connectionImage == null) {
        break missingId;
      }

      id = R.id.connection_label;
      TextView connectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectionLabel == null) {
        break missingId;
      }

      id = R.id.connection_line;
      AppCompatImageView connectionLine = ViewBindings.findChildViewById(rootView, id);
      if (connectionLine == null) {
        break missingId;
      }

      id = R.id.connection_value;
      TextView connectionValue = ViewBindings.findChildViewById(rootView, id);
      if (connectionValue == null) {
        break missingId;
      }

      id = R.id.failure_group;
      Group failureGroup = ViewBindings.findChildViewById(rootView, id);
      if (failureGroup == null) {
        break missingId;
      }

      id = R.id.failure_hint_1;
      TextView failureHint1 = ViewBindings.findChildViewById(rootView, id);
      if (failureHint1 == null) {
        break missingId;
      }

      id = R.id.failure_hint_2;
      TextView failureHint2 = ViewBindings.findChildViewById(rootView, id);
      if (failureHint2 == null) {
        break missingId;
      }

      id = R.id.failure_hint_3;
      TextView failureHint3 = ViewBindings.findChildViewById(rootView, id);
      if (failureHint3 == null) {
        break missingId;
      }

      id = R.id.location_image;
      AppCompatImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.location_ip_address;
      TextView locationIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationIpAddress == null) {
        break missingId;
      }

      id = R.id.location_value;
      TextView locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.phone_guideline;
      Guideline phoneGuideline = ViewBindings.findChildViewById(rootView, id);
      if (phoneGuideline == null) {
        break missingId;
      }

      id = R.id.phone_image;
      AppCompatImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phone_name;
      TextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.router_guideline;
      Guideline routerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (routerGuideline == null) {
        break missingId;
      }

      id = R.id.router_image;
      AppCompatImageView routerImage = ViewBindings.findChildViewById(rootView, id);
      if (routerImage == null) {
        break missingId;
      }

      id = R.id.router_name;
      TextView routerName = ViewBindings.findChildViewById(rootView, id);
      if (routerName == null) {
        break missingId;
      }

      id = R.id.throughput_background;
      View throughputBackground = ViewBindings.findChildViewById(rootView, id);
      if (throughputBackground == null) {
        break missingId;
      }

      id = R.id.throughput_download;
      TextView throughputDownload = ViewBindings.findChildViewById(rootView, id);
      if (throughputDownload == null) {
        break missingId;
      }

      id = R.id.throughput_group;
      Group throughputGroup = ViewBindings.findChildViewById(rootView, id);
      if (throughputGroup == null) {
        break missingId;
      }

      id = R.id.throughput_label;
      TextView throughputLabel = ViewBindings.findChildViewById(rootView, id);
      if (throughputLabel == null) {
        break missingId;
      }

      id = R.id.throughput_units;
      TextView throughputUnits = ViewBindings.findChildViewById(rootView, id);
      if (throughputUnits == null) {
        break missingId;
      }

      id = R.id.throughput_upload;
      TextView throughputUpload = ViewBindings.findChildViewById(rootView, id);
      if (throughputUpload == null) {
        break missingId;
      }

      // This is the last lookup, so a tree that lacks only this view still runs every earlier
      // lookup before it fails.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once every lookup above has returned non-null. The root cast to
      // ConstraintLayout happens here, after the child checks.
      return new FragmentTeleportDashboardBinding((ConstraintLayout) rootView, actionButton,
          backButton, btForgetRouter, buttonBackground, connectedIcon, connectionBackground,
          connectionDuration, connectionImage, connectionLabel, connectionLine, connectionValue,
          failureGroup, failureHint1, failureHint2, failureHint3, locationImage, locationIpAddress,
          locationValue, phoneGuideline, phoneImage, phoneName, routerGuideline, routerImage,
          routerName, throughputBackground, throughputDownload, throughputGroup, throughputLabel,
          throughputUnits, throughputUpload, title);
    }
    // Runs only on the failure path. It turns the numeric id into its resource name, in
    // package:type/entry form, so the message is readable instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, which keeps the @NonNull return true: a caller
    // never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
