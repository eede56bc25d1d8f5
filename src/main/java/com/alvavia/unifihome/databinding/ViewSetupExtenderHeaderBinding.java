/*
 * Gives typed access to the extender setup header layout: a top gradient view and the extender and
 * router images, all inside a FrameLayout root. The inflate methods build the tree and hand it to
 * bind, which looks up the three children by id and passes them to the private constructor.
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

import com.alvavia.unifihome.R;

public final class ViewSetupExtenderHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View fragmentSetupExtenderTopGradient;

  @NonNull
  public final ImageView imgExtender;

  @NonNull
  public final ImageView imgRouter;

  private ViewSetupExtenderHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull View fragmentSetupExtenderTopGradient, @NonNull ImageView imgExtender,
      @NonNull ImageView imgRouter) {
    this.rootView = rootView;
    this.fragmentSetupExtenderTopGradient = fragmentSetupExtenderTopGradient;
    this.imgExtender = imgExtender;
    this.imgRouter = imgRouter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetupExtenderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetupExtenderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. Passing the parent here only lets the inflater give the
    // root layout parameters for that container.
    View root = inflater.inflate(R.layout.view_setup_extender_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetupExtenderHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order gradient, extender, router. If the gradient exists but img_extender
    // does not, the break leaves id set to img_extender and that name goes into the exception.
    missingId: {
      id = R.id.fragment_setup_extender_top_gradient;
      View fragmentSetupExtenderTopGradient = rootView.findViewById(id);
      if (fragmentSetupExtenderTopGradient == null) {
        break missingId;
      }

      id = R.id.img_extender;
      ImageView imgExtender = rootView.findViewById(id);
      if (imgExtender == null) {
        break missingId;
      }

      id = R.id.img_router;
      ImageView imgRouter = rootView.findViewById(id);
      if (imgRouter == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed, so a root of another
      // type that has all the ids still fails here with ClassCastException.
      return new ViewSetupExtenderHeaderBinding((FrameLayout) rootView,
          fragmentSetupExtenderTopGradient, imgExtender, imgRouter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
