/*
 * Binds the fragment_add_group layout, whose root is itself a FragmentContainerView with no other
 * bound children. Both inflate overloads end in bind, which does no id lookup. bind reuses the
 * root as the fragmentContainerCreateGroup field, so getRoot and that field return the same
 * object.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class FragmentAddGroupBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerCreateGroup;

  private FragmentAddGroupBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerCreateGroup) {
    this.rootView = rootView;
    this.fragmentContainerCreateGroup = fragmentContainerCreateGroup;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, not
    // parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is bind's only guard against a null root. A root of any
    // other type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainerCreateGroup = (FragmentContainerView) rootView;

    return new FragmentAddGroupBinding((FragmentContainerView) rootView,
        fragmentContainerCreateGroup);
  }
}
