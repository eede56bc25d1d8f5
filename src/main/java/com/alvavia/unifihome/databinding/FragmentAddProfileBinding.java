/*
 * Binds the fragment_add_profile layout: a ScrollView root holding a UbntFancyButton and a
 * MaterialEditText, exposed as final, non-null fields. Both inflate overloads route to bind. bind
 * looks up the two children by id and throws if either is missing, so a binding exists only with
 * both present.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentAddProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final UbntFancyButton fragmentAddProfileContinue;

  @NonNull
  public final MaterialEditText fragmentAddProfileName;

  private FragmentAddProfileBinding(@NonNull ScrollView rootView,
      @NonNull UbntFancyButton fragmentAddProfileContinue,
      @NonNull MaterialEditText fragmentAddProfileName) {
    this.rootView = rootView;
    this.fragmentAddProfileContinue = fragmentAddProfileContinue;
    this.fragmentAddProfileName = fragmentAddProfileName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, since attaching inside inflate would return parent
    // instead of the layout root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProfileBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id, reported below.
    int id;
    // Lookups run in order: the continue button, then the name field. If the button is missing, id
    // still holds its id when the break lands, and the name field is never searched.
    missingId: {
      id = R.id.fragment_add_profile_continue;
      // The generic lookup casts to UbntFancyButton here, so a view with this id but another class
      // throws ClassCastException instead of breaking out as missing.
      UbntFancyButton fragmentAddProfileContinue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddProfileContinue == null) {
        break missingId;
      }

      id = R.id.fragment_add_profile_name;
      MaterialEditText fragmentAddProfileName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddProfileName == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after both children are found. A root of another type
      // throws ClassCastException here.
      return new FragmentAddProfileBinding((ScrollView) rootView, fragmentAddProfileContinue,
          fragmentAddProfileName);
    }
    // The message uses the resource name rather than the raw integer, so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
