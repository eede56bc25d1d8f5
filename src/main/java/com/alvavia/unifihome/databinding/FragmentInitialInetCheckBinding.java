/*
 * Binds the fragment_initial_inet_check layout, a LinearLayout root holding three UbntButton views
 * and a TextView label, into one object with a final field per view. inflate turns the layout into
 * a tree and passes its root to bind. bind uses the root itself as fragmentContainer, so only four
 * children are looked up by id before the binding is built or an exception names the first one
 * absent.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntButton;

public final class FragmentInitialInetCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root twice. Anything done through this field
   * also affects the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final UbntButton fragmentInitialInetCheckButtonIgnore;

  @NonNull
  public final UbntButton fragmentInitialInetCheckButtonOk;

  @NonNull
  public final UbntButton fragmentInitialInetCheckButtonSetupManually;

  @NonNull
  public final TextView fragmentLabel;

  /**
   * Three parameters share the UbntButton type, so the compiler accepts them in any order; the
   * call in bind must keep ignore, ok, setup-manually as listed here.
   */
  private FragmentInitialInetCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContainer,
      @NonNull UbntButton fragmentInitialInetCheckButtonIgnore,
      @NonNull UbntButton fragmentInitialInetCheckButtonOk,
      @NonNull UbntButton fragmentInitialInetCheckButtonSetupManually,
      @NonNull TextView fragmentLabel) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentInitialInetCheckButtonIgnore = fragmentInitialInetCheckButtonIgnore;
    this.fragmentInitialInetCheckButtonOk = fragmentInitialInetCheckButtonOk;
    this.fragmentInitialInetCheckButtonSetupManually = fragmentInitialInetCheckButtonSetupManually;
    this.fragmentLabel = fragmentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialInetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialInetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent. The
    // parent, if any, only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_initial_inet_check, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialInetCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // No lookup happens here. If the root is not a LinearLayout, this cast throws
      // ClassCastException before any id is checked, so that failure never reaches the
      // missing-view message.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.fragment_initial_inet_check_button_ignore;
      UbntButton fragmentInitialInetCheckButtonIgnore = rootView.findViewById(id);
      if (fragmentInitialInetCheckButtonIgnore == null) {
        break missingId;
      }

      id = R.id.fragment_initial_inet_check_button_ok;
      UbntButton fragmentInitialInetCheckButtonOk = rootView.findViewById(id);
      if (fragmentInitialInetCheckButtonOk == null) {
        break missingId;
      }

      id = R.id.fragment_initial_inet_check_button_setup_manually;
      UbntButton fragmentInitialInetCheckButtonSetupManually = rootView.findViewById(id);
      if (fragmentInitialInetCheckButtonSetupManually == null) {
        break missingId;
      }

      id = R.id.fragment_label;
      TextView fragmentLabel = rootView.findViewById(id);
      if (fragmentLabel == null) {
        break missingId;
      }

      return new FragmentInitialInetCheckBinding((LinearLayout) rootView, fragmentContainer,
          fragmentInitialInetCheckButtonIgnore, fragmentInitialInetCheckButtonOk,
          fragmentInitialInetCheckButtonSetupManually, fragmentLabel);
    }
    // Names only the first absent id in lookup order. For example, with the ok button and the
    // label both missing, the message names fragment_initial_inet_check_button_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
