/*
 * Binds the fragment_schedule_list layout, exposing a CoordinatorLayout container, a
 * UbntFancyButton delete view, a FloatingActionButton, a RecyclerView and a Status view as public
 * final fields. Instances come only from bind, reached directly or through inflate after it
 * inflates the layout. bind resolves the five ids under the given root one at a time and stops at
 * the first miss with a NullPointerException naming that id, so no field is null on a returned
 * binding.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentScheduleListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; the CoordinatorLayout container is a separate
   * view looked up beneath it.
   */
  private final FrameLayout rootView;

  public final CoordinatorLayout fragmentScheduleContainer;

  public final UbntFancyButton fragmentScheduleDelete;

  public final FloatingActionButton fragmentScheduleFab;

  public final RecyclerView fragmentScheduleList;

  public final Status fragmentScheduleStatus;

  private FragmentScheduleListBinding(FrameLayout rootView,
      CoordinatorLayout fragmentScheduleContainer, UbntFancyButton fragmentScheduleDelete,
      FloatingActionButton fragmentScheduleFab, RecyclerView fragmentScheduleList,
      Status fragmentScheduleStatus) {
    this.rootView = rootView;
    this.fragmentScheduleContainer = fragmentScheduleContainer;
    this.fragmentScheduleDelete = fragmentScheduleDelete;
    this.fragmentScheduleFab = fragmentScheduleFab;
    this.fragmentScheduleList = fragmentScheduleList;
    this.fragmentScheduleStatus = fragmentScheduleStatus;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentScheduleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScheduleListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView does it, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScheduleListBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    // Order is container, delete, fab, list, status; with fab and list both absent, id is left at
    // fragment_schedule_fab and only that name is reported.
    missingId: {
      id = R.id.fragment_schedule_container;
      CoordinatorLayout fragmentScheduleContainer = rootView.findViewById(id);
      if (fragmentScheduleContainer == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_delete;
      UbntFancyButton fragmentScheduleDelete = rootView.findViewById(id);
      if (fragmentScheduleDelete == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_fab;
      FloatingActionButton fragmentScheduleFab = rootView.findViewById(id);
      if (fragmentScheduleFab == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_list;
      RecyclerView fragmentScheduleList = rootView.findViewById(id);
      if (fragmentScheduleList == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_status;
      Status fragmentScheduleStatus = rootView.findViewById(id);
      if (fragmentScheduleStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new FragmentScheduleListBinding((FrameLayout) rootView, fragmentScheduleContainer,
          fragmentScheduleDelete, fragmentScheduleFab, fragmentScheduleList, fragmentScheduleStatus);
    }
    // Resolves the int id to its resource name so the message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
