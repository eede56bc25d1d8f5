/*
 * Holds typed references to the include_side_sso_profile layout, a FrameLayout root with a corner
 * ImageView and a CircleImageView, built either through the inflate overloads, which both end in
 * bind, or by calling bind on an existing tree.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncludeSideSsoProfileBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the root to FrameLayout, so other root types fail with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView socialCorner;

  @NonNull
  public final CircleImageView socialProfilePicture;

  private IncludeSideSsoProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView socialCorner, @NonNull CircleImageView socialProfilePicture) {
    this.rootView = rootView;
    this.socialCorner = socialCorner;
    this.socialProfilePicture = socialProfilePicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSideSsoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSideSsoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout itself is returned, not the parent.
    View root = inflater.inflate(R.layout.include_side_sso_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSideSsoProfileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // social_corner is checked first, so if both views are absent the error names social_corner.
    missingId: {
      id = R.id.social_corner;
      ImageView socialCorner = ViewBindings.findChildViewById(rootView, id);
      if (socialCorner == null) {
        break missingId;
      }

      id = R.id.social_profile_picture;
      // The view with this id must be a CircleImageView, or the assignment throws
      // ClassCastException.
      CircleImageView socialProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (socialProfilePicture == null) {
        break missingId;
      }

      return new IncludeSideSsoProfileBinding((FrameLayout) rootView, socialCorner,
          socialProfilePicture);
    }
    // The int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
