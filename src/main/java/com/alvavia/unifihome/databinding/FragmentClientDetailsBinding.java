/*
 * Inflates the client-details layout resource and gathers typed references to its required child
 * views into one immutable holder. The flow runs from either inflate overload into bind, which
 * looks each view up by id, and then into the private constructor, which stores the results in
 * final fields. The root view is a ScrollView, and it appears twice: as the private rootView
 * returned by getRoot and as the public svRoot field. If a view with a required id is absent, bind
 * builds no holder and throws a NullPointerException that names the first missing id in lookup
 * order.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.RoundedLinearLayout;

/**
 * Every field is final and set once in the private constructor, and bind is the only place in this
 * class that calls that constructor. An instance therefore either holds a non-null reference for
 * every declared view or does not exist.
 */
public final class FragmentClientDetailsBinding implements ViewBinding {
  /**
   * Holds the same ScrollView object as svRoot. It is private and is read only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clMainDeviceIcon;

  @NonNull
  public final FrameLayout flInternetToggle;

  @NonNull
  public final FrameLayout flLeaseButton;

  @NonNull
  public final FrameLayout flTeleportButton;

  @NonNull
  public final ImageView ivMainDeviceIcon;

  @NonNull
  public final ImageView ivTeleportButtonArrow;

  /**
   * Typed as the custom RoundedLinearLayout. The generic lookup in bind is assigned to a local of
   * this type, so the language inserts a cast there. If the layout declares a different class
   * under this id, bind throws a ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final RoundedLinearLayout llActionsContainer;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final LinearLayout llIpAddress;

  @NonNull
  public final LinearLayout llMacAddress;

  @NonNull
  public final LinearLayout llManufacturer;

  @NonNull
  public final LinearLayout llMimo;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llRxRate;

  @NonNull
  public final LinearLayout llSignal;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final LinearLayout llTxRate;

  @NonNull
  public final LinearLayout llWifiName;

  @NonNull
  public final AppCompatRadioButton rbPriorityGaming;

  @NonNull
  public final AppCompatRadioButton rbPriorityNormal;

  @NonNull
  public final AppCompatRadioButton rbPriorityStreaming;

  @NonNull
  public final RadioGroup rgPriority;

  /**
   * Public alias of the root view. bind takes it by casting the root itself rather than by
   * searching for a child id.
   */
  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvConnectedTo;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvInternetToggle;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvLeaseButton;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMainDeviceName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvMimo;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvRxRate;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvTeleportButton;

  @NonNull
  public final TextView tvTxRate;

  @NonNull
  public final TextView tvWifiName;

  /**
   * The parameter order matches the field order and the argument order in bind's return statement.
   * A view added to or removed from this holder has to change all three places in step, or
   * arguments of the same type will land in the wrong fields without any compile error.
   */
  private FragmentClientDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clMainDeviceIcon, @NonNull FrameLayout flInternetToggle,
      @NonNull FrameLayout flLeaseButton, @NonNull FrameLayout flTeleportButton,
      @NonNull ImageView ivMainDeviceIcon, @NonNull ImageView ivTeleportButtonArrow,
      @NonNull RoundedLinearLayout llActionsContainer, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llDeviceName, @NonNull LinearLayout llIpAddress,
      @NonNull LinearLayout llMacAddress, @NonNull LinearLayout llManufacturer,
      @NonNull LinearLayout llMimo, @NonNull LinearLayout llModel, @NonNull LinearLayout llRxRate,
      @NonNull LinearLayout llSignal, @NonNull LinearLayout llStandard,
      @NonNull LinearLayout llTxRate, @NonNull LinearLayout llWifiName,
      @NonNull AppCompatRadioButton rbPriorityGaming, @NonNull AppCompatRadioButton rbPriorityNormal,
      @NonNull AppCompatRadioButton rbPriorityStreaming, @NonNull RadioGroup rgPriority,
      @NonNull ScrollView svRoot, @NonNull TextView tvChannel, @NonNull TextView tvConnectedTo,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvDeviceName,
      @NonNull TextView tvInternetToggle, @NonNull TextView tvIpAddress,
      @NonNull TextView tvLeaseButton, @NonNull TextView tvMacAddress,
      @NonNull TextView tvMainDeviceName, @NonNull TextView tvManufacturer, @NonNull TextView tvMimo,
      @NonNull TextView tvModel, @NonNull TextView tvRxRate, @NonNull TextView tvSignal,
      @NonNull TextView tvStandard, @NonNull TextView tvTeleportButton, @NonNull TextView tvTxRate,
      @NonNull TextView tvWifiName) {
    // rootView and svRoot get the same object, because bind passes the cast root for both.
    this.rootView = rootView;
    this.clMainDeviceIcon = clMainDeviceIcon;
    this.flInternetToggle = flInternetToggle;
    this.flLeaseButton = flLeaseButton;
    this.flTeleportButton = flTeleportButton;
    this.ivMainDeviceIcon = ivMainDeviceIcon;
    this.ivTeleportButtonArrow = ivTeleportButtonArrow;
    this.llActionsContainer = llActionsContainer;
    this.llChannel = llChannel;
    this.llDeviceName = llDeviceName;
    this.llIpAddress = llIpAddress;
    this.llMacAddress = llMacAddress;
    this.llManufacturer = llManufacturer;
    this.llMimo = llMimo;
    this.llModel = llModel;
    this.llRxRate = llRxRate;
    this.llSignal = llSignal;
    this.llStandard = llStandard;
    this.llTxRate = llTxRate;
    this.llWifiName = llWifiName;
    this.rbPriorityGaming = rbPriorityGaming;
    this.rbPriorityNormal = rbPriorityNormal;
    this.rbPriorityStreaming = rbPriorityStreaming;
    this.rgPriority = rgPriority;
    this.svRoot = svRoot;
    this.tvChannel = tvChannel;
    this.tvConnectedTo = tvConnectedTo;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvInternetToggle = tvInternetToggle;
    this.tvIpAddress = tvIpAddress;
    this.tvLeaseButton = tvLeaseButton;
    this.tvMacAddress = tvMacAddress;
    this.tvMainDeviceName = tvMainDeviceName;
    this.tvManufacturer = tvManufacturer;
    this.tvMimo = tvMimo;
    this.tvModel = tvModel;
    this.tvRxRate = tvRxRate;
    this.tvSignal = tvSignal;
    this.tvStandard = tvStandard;
    this.tvTeleportButton = tvTeleportButton;
    this.tvTxRate = tvTxRate;
    this.tvWifiName = tvWifiName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attachment. LayoutInflater then has no
   * parent from which to build layout params, so the root's layout_ attributes from the XML are
   * not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentClientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asks for it, so inflate returns the
    // layout's own root rather than the parent. The parent is still passed so the root gets layout
    // params that fit it. The attachment is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_client_details, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, on the root of the inflated layout. That root is what
    // getRoot later returns, whether or not it was attached.
    return bind(root);
  }

  /**
   * Each local is declared inside the labelled block, so it is in scope only until the return
   * there. The code after the block sees only id, which still holds the id of the lookup that
   * failed. Lookups run in field order, and the first null stops the search. For example, if
   * tvMimo is absent, every earlier view is found and then dropped, id equals R.id.tvMimo at the
   * break, and the thrown message names tvMimo even if later views are also missing.
   */
  @NonNull
  public static FragmentClientDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labels and variables have separate namespaces in Java, so this label and the String local
    // named missingId after the block do not clash. A break here jumps straight past the return to
    // the error path.
    missingId: {
      id = R.id.clMainDeviceIcon;
      // ViewBindings.findChildViewById searches the children of rootView, so an id carried only by
      // the root itself would not be found here.
      ConstraintLayout clMainDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (clMainDeviceIcon == null) {
        break missingId;
      }

      id = R.id.flInternetToggle;
      FrameLayout flInternetToggle = ViewBindings.findChildViewById(rootView, id);
      if (flInternetToggle == null) {
        break missingId;
      }

      id = R.id.flLeaseButton;
      FrameLayout flLeaseButton = ViewBindings.findChildViewById(rootView, id);
      if (flLeaseButton == null) {
        break missingId;
      }

      id = R.id.flTeleportButton;
      FrameLayout flTeleportButton = ViewBindings.findChildViewById(rootView, id);
      if (flTeleportButton == null) {
        break missingId;
      }

      id = R.id.ivMainDeviceIcon;
      ImageView ivMainDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivTeleportButtonArrow;
      ImageView ivTeleportButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTeleportButtonArrow == null) {
        break missingId;
      }

      id = R.id.llActionsContainer;
      RoundedLinearLayout llActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionsContainer == null) {
        break missingId;
      }

      id = R.id.llChannel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.llDeviceName;
      LinearLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.llIpAddress;
      LinearLayout llIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (llIpAddress == null) {
        break missingId;
      }

      id = R.id.llMacAddress;
      LinearLayout llMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMacAddress == null) {
        break missingId;
      }

      id = R.id.llManufacturer;
      LinearLayout llManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (llManufacturer == null) {
        break missingId;
      }

      id = R.id.llMimo;
      LinearLayout llMimo = ViewBindings.findChildViewById(rootView, id);
      if (llMimo == null) {
        break missingId;
      }

      id = R.id.llModel;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.llRxRate;
      LinearLayout llRxRate = ViewBindings.findChildViewById(rootView, id);
      if (llRxRate == null) {
        break missingId;
      }

      id = R.id.llSignal;
      LinearLayout llSignal = ViewBindings.findChildViewById(rootView, id);
      if (llSignal == null) {
        break missingId;
      }

      id = R.id.llStandard;
      LinearLayout llStandard = ViewBindings.findChildViewById(rootView, id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.llTxRate;
      LinearLayout llTxRate = ViewBindings.findChildViewById(rootView, id);
      if (llTxRate == null) {
        break missingId;
      }

      id = R.id.llWifiName;
      LinearLayout llWifiName = ViewBindings.findChildViewById(rootView, id);
      if (llWifiName == null) {
        break missingId;
      }

      id = R.id.rbPriorityGaming;
      AppCompatRadioButton rbPriorityGaming = ViewBindings.findChildViewById(rootView, id);
      if (rbPriorityGaming == null) {
        break missingId;
      }

      id = R.id.rbPriorityNormal;
      AppCompatRadioButton rbPriorityNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbPriorityNormal == null) {
        break missingId;
      }

      id = R.id.rbPriorityStreaming;
      AppCompatRadioButton rbPriorityStreaming = ViewBindings.findChildViewById(rootView, id);
      if (rbPriorityStreaming == null) {
        break missingId;
      }

      id = R.id.rgPriority;
      RadioGroup rgPriority = ViewBindings.findChildViewById(rootView, id);
      if (rgPriority == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is not updated and a failure here is not reported through the
      // missing-id path. A root that is not a ScrollView throws ClassCastException at this point.
      // Any earlier missing view is still reported first, because its break happens before this
      // line runs.
      ScrollView svRoot = (ScrollView) rootView;

      // The tv lookups follow the svRoot cast only because they come later alphabetically. Their
      // relative order matters only for which missing id is reported first.
      id = R.id.tvChannel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvConnectedTo;
      TextView tvConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedTo == null) {
        break missingId;
      }

      id = R.id.tvConnectionStatus;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvInternetToggle;
      TextView tvInternetToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetToggle == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvLeaseButton;
      TextView tvLeaseButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseButton == null) {
        break missingId;
      }

      id = R.id.tvMacAddress;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tvMainDeviceName;
      TextView tvMainDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDeviceName == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvMimo;
      TextView tvMimo = ViewBindings.findChildViewById(rootView, id);
      if (tvMimo == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvRxRate;
      TextView tvRxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRxRate == null) {
        break missingId;
      }

      id = R.id.tvSignal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tvTeleportButton;
      TextView tvTeleportButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTeleportButton == null) {
        break missingId;
      }

      id = R.id.tvTxRate;
      TextView tvTxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTxRate == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Repeats the root cast for the rootView parameter, so the constructor receives the same
      // object twice, once as rootView and once as svRoot. This return is the only normal exit
      // from bind. Leaving the labelled block any other way always means a lookup returned null.
      return new FragmentClientDetailsBinding((ScrollView) rootView, clMainDeviceIcon,
          flInternetToggle, flLeaseButton, flTeleportButton, ivMainDeviceIcon, ivTeleportButtonArrow,
          llActionsContainer, llChannel, llDeviceName, llIpAddress, llMacAddress, llManufacturer,
          llMimo, llModel, llRxRate, llSignal, llStandard, llTxRate, llWifiName, rbPriorityGaming,
          rbPriorityNormal, rbPriorityStreaming, rgPriority, svRoot, tvChannel, tvConnectedTo,
          tvConnectionStatus, tvDeviceName, tvInternetToggle, tvIpAddress, tvLeaseButton,
          tvMacAddress, tvMainDeviceName, tvManufacturer, tvMimo, tvModel, tvRxRate, tvSignal,
          tvStandard, tvTeleportButton, tvTxRate, tvWifiName);
    }
    // getResourceName returns the full package:type/entry form, so the message for the tvMimo
    // example ends in id/tvMimo. This turns a bare integer id into a name a maintainer can match
    // to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view, so callers catching by type must
    // catch it rather than a resource exception. The message has a fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
