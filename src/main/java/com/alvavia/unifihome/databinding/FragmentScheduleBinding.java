/*
 * Binds the fragment_schedule layout to typed fields: a LinearLayout content holder, a ViewPager,
 * a Status view and a material TabLayout. inflate inflates the layout and passes its root to bind.
 * bind looks up the four ids beneath that root in order and throws NullPointerException naming the
 * first id it cannot find, so a returned instance has every field non-null.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentScheduleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout fragmentScheduleContentHolder;

  public final ViewPager fragmentSchedulePager;

  public final Status fragmentScheduleStatus;

  public final TabLayout fragmentScheduleTabs;

  private FragmentScheduleBinding(FrameLayout rootView,
      LinearLayout fragmentScheduleContentHolder, ViewPager fragmentSchedulePager,
      Status fragmentScheduleStatus, TabLayout fragmentScheduleTabs) {
    this.rootView = rootView;
    this.fragmentScheduleContentHolder = fragmentScheduleContentHolder;
    this.fragmentSchedulePager = fragmentSchedulePager;
    this.fragmentScheduleStatus = fragmentScheduleStatus;
    this.fragmentScheduleTabs = fragmentScheduleTabs;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the returned root carries no layout params from a parent.
   */
  public static FragmentScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScheduleBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups run holder, pager, status, tabs; this order decides which id the exception names
    // when more than one is absent.
    missingId: {
      id = R.id.fragment_schedule_content_holder;
      LinearLayout fragmentScheduleContentHolder = rootView.findViewById(id);
      if (fragmentScheduleContentHolder == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_pager;
      ViewPager fragmentSchedulePager = rootView.findViewById(id);
      if (fragmentSchedulePager == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_status;
      Status fragmentScheduleStatus = rootView.findViewById(id);
      if (fragmentScheduleStatus == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_tabs;
      TabLayout fragmentScheduleTabs = rootView.findViewById(id);
      if (fragmentScheduleTabs == null) {
        break missingId;
      }

      // Reached only after all four views were found; the cast requires the layout's top view to
      // be a FrameLayout, or ClassCastException is thrown.
      return new FragmentScheduleBinding((FrameLayout) rootView, fragmentScheduleContentHolder,
          fragmentSchedulePager, fragmentScheduleStatus, fragmentScheduleTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
