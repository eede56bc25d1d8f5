/*
 * Binds a LinearLayout root to typed fields: the root itself as activityContainer, and a nested
 * ViewAnimatorMeshProgressContentBinding built from one child view. Both inflate overloads end in
 * bind. bind finds that child by id, throws with its resource name if it is absent, and otherwise
 * hands it to the nested binding's own bind.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ActivitySetupExtenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityContainer;

  /**
   * A nested binding, built from the view carrying the view_animator_mesh_progress_content id,
   * rather than a single view.
   */
  @NonNull
  public final ViewAnimatorMeshProgressContentBinding viewAnimatorMeshProgressContent;

  private ActivitySetupExtenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityContainer,
      @NonNull ViewAnimatorMeshProgressContentBinding viewAnimatorMeshProgressContent) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.viewAnimatorMeshProgressContent = viewAnimatorMeshProgressContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupExtenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.activity_setup_extender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupExtenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is tried.
      LinearLayout activityContainer = (LinearLayout) rootView;

      id = R.id.view_animator_mesh_progress_content;
      View viewAnimatorMeshProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimatorMeshProgressContent == null) {
        break missingId;
      }
      // Anything thrown by the nested binding's bind propagates straight out of this method and
      // does not reach the throw below.
      ViewAnimatorMeshProgressContentBinding binding_viewAnimatorMeshProgressContent = ViewAnimatorMeshProgressContentBinding.bind(viewAnimatorMeshProgressContent);

      return new ActivitySetupExtenderBinding((LinearLayout) rootView, activityContainer,
          binding_viewAnimatorMeshProgressContent);
    }
    // Only the one lookup can break here, so the message always ends in
    // ":id/view_animator_mesh_progress_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
