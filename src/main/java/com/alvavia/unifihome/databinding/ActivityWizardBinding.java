/*
 * View binding for the activity_wizard layout. inflate loads the layout with a RelativeLayout root
 * and can add it to a parent. bind then resolves the single required container child and throws
 * with that id's resource name if the child is absent.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class ActivityWizardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityWizardContainer;

  private ActivityWizardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityWizardContainer) {
    this.rootView = rootView;
    this.activityWizardContainer = activityWizardContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root. If attachment is
    // requested, the next lines do it by hand, and they need a non-null parent.
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.activity_wizard_container;
      FrameLayout activityWizardContainer = rootView.findViewById(id);
      if (activityWizardContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw.
      return new ActivityWizardBinding((RelativeLayout) rootView, activityWizardContainer);
    }
    // Reached only when the container lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
