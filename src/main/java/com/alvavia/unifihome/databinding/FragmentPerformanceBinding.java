/*
 * Binds the fragment_performance layout: a FrameLayout root with two ImageView fields, a floating
 * action button, ten SpeedtestHistoryItem views, a ViewPager and a Speedtest view. Callers get the
 * binding either from inflate, which inflates the layout and delegates to bind, or from bind on an
 * existing tree. bind resolves all fifteen child ids in a fixed order. It then either builds the
 * binding or throws, naming the first id it could not find. The views are fixed at construction,
 * since every field is final.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Speedtest;
import com.alvavia.unifihome.view.SpeedtestHistoryItem;

public final class FragmentPerformanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentPerformanceBall1;

  @NonNull
  public final ImageView fragmentPerformanceBall2;

  @NonNull
  public final FloatingActionButton fragmentPerformanceFab;

  /**
   * The ten history views are separate fields numbered 1 to 10, not an array. Code that walks them
   * must list the names itself, because declaration and lookup order put 10 directly after 1.
   */
  @NonNull
  public final SpeedtestHistoryItem fragmentPerformanceHistory1;

  @NonNull
  public final SpeedtestHistoryItem fragmentPerformanceHistory10;

  @NonNull
  public final SpeedtestHistoryItem fragmentPerformanceHistory2;

  @NonNull
  public final SpeedtestHistoryItem fragmentPerformanceHistory3;

  @NonNull
  public final SpeedtestHistoryItem fragmentPerformanceHistory4;

  @NonNull
  public final SpeedtestHistoryItem fragmentPerformanceHistory5;

  @NonNull
  public final SpeedtestHistoryItem fragmentPerformanceHistory6;

  @NonNull
  public final SpeedtestHistoryItem fragmentPerformanceHistory7;

  @NonNull
  public final SpeedtestHistoryItem fragmentPerformanceHistory8;

  @NonNull
  public final SpeedtestHistoryItem fragmentPerformanceHistory9;

  @NonNull
  public final ViewPager fragmentPerformancePager;

  @NonNull
  public final Speedtest fragmentPerformanceSpeedtest;

  /**
   * Ten parameters share the SpeedtestHistoryItem type, so the compiler accepts any permutation of
   * them. The call in bind must keep this order, with history10 second among them, or fields will
   * point at the wrong views.
   */
  private FragmentPerformanceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentPerformanceBall1, @NonNull ImageView fragmentPerformanceBall2,
      @NonNull FloatingActionButton fragmentPerformanceFab,
      @NonNull SpeedtestHistoryItem fragmentPerformanceHistory1,
      @NonNull SpeedtestHistoryItem fragmentPerformanceHistory10,
      @NonNull SpeedtestHistoryItem fragmentPerformanceHistory2,
      @NonNull SpeedtestHistoryItem fragmentPerformanceHistory3,
      @NonNull SpeedtestHistoryItem fragmentPerformanceHistory4,
      @NonNull SpeedtestHistoryItem fragmentPerformanceHistory5,
      @NonNull SpeedtestHistoryItem fragmentPerformanceHistory6,
      @NonNull SpeedtestHistoryItem fragmentPerformanceHistory7,
      @NonNull SpeedtestHistoryItem fragmentPerformanceHistory8,
      @NonNull SpeedtestHistoryItem fragmentPerformanceHistory9,
      @NonNull ViewPager fragmentPerformancePager,
      @NonNull Speedtest fragmentPerformanceSpeedtest) {
    this.rootView = rootView;
    this.fragmentPerformanceBall1 = fragmentPerformanceBall1;
    this.fragmentPerformanceBall2 = fragmentPerformanceBall2;
    this.fragmentPerformanceFab = fragmentPerformanceFab;
    this.fragmentPerformanceHistory1 = fragmentPerformanceHistory1;
    this.fragmentPerformanceHistory10 = fragmentPerformanceHistory10;
    this.fragmentPerformanceHistory2 = fragmentPerformanceHistory2;
    this.fragmentPerformanceHistory3 = fragmentPerformanceHistory3;
    this.fragmentPerformanceHistory4 = fragmentPerformanceHistory4;
    this.fragmentPerformanceHistory5 = fragmentPerformanceHistory5;
    this.fragmentPerformanceHistory6 = fragmentPerformanceHistory6;
    this.fragmentPerformanceHistory7 = fragmentPerformanceHistory7;
    this.fragmentPerformanceHistory8 = fragmentPerformanceHistory8;
    this.fragmentPerformanceHistory9 = fragmentPerformanceHistory9;
    this.fragmentPerformancePager = fragmentPerformancePager;
    this.fragmentPerformanceSpeedtest = fragmentPerformanceSpeedtest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent,
    // which is what bind expects. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_performance, parent, false);
    // Precondition: a true flag needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; it never returns null or leaves a field unset.
   * findViewById searches rootView and every descendant.
   */
  @NonNull
  public static FragmentPerformanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_performance_ball1;
      ImageView fragmentPerformanceBall1 = rootView.findViewById(id);
      if (fragmentPerformanceBall1 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_ball2;
      ImageView fragmentPerformanceBall2 = rootView.findViewById(id);
      if (fragmentPerformanceBall2 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_fab;
      FloatingActionButton fragmentPerformanceFab = rootView.findViewById(id);
      if (fragmentPerformanceFab == null) {
        break missingId;
      }

      // History ids are checked in the order 1, 10, then 2 to 9, matching the constructor. This
      // order decides which id a failure reports.
      id = R.id.fragment_performance_history1;
      SpeedtestHistoryItem fragmentPerformanceHistory1 = rootView.findViewById(id);
      if (fragmentPerformanceHistory1 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_history10;
      SpeedtestHistoryItem fragmentPerformanceHistory10 = rootView.findViewById(id);
      if (fragmentPerformanceHistory10 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_history2;
      SpeedtestHistoryItem fragmentPerformanceHistory2 = rootView.findViewById(id);
      if (fragmentPerformanceHistory2 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_history3;
      SpeedtestHistoryItem fragmentPerformanceHistory3 = rootView.findViewById(id);
      if (fragmentPerformanceHistory3 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_history4;
      SpeedtestHistoryItem fragmentPerformanceHistory4 = rootView.findViewById(id);
      if (fragmentPerformanceHistory4 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_history5;
      SpeedtestHistoryItem fragmentPerformanceHistory5 = rootView.findViewById(id);
      if (fragmentPerformanceHistory5 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_history6;
      SpeedtestHistoryItem fragmentPerformanceHistory6 = rootView.findViewById(id);
      if (fragmentPerformanceHistory6 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_history7;
      SpeedtestHistoryItem fragmentPerformanceHistory7 = rootView.findViewById(id);
      if (fragmentPerformanceHistory7 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_history8;
      SpeedtestHistoryItem fragmentPerformanceHistory8 = rootView.findViewById(id);
      if (fragmentPerformanceHistory8 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_history9;
      SpeedtestHistoryItem fragmentPerformanceHistory9 = rootView.findViewById(id);
      if (fragmentPerformanceHistory9 == null) {
        break missingId;
      }

      id = R.id.fragment_performance_pager;
      ViewPager fragmentPerformancePager = rootView.findViewById(id);
      if (fragmentPerformancePager == null) {
        break missingId;
      }

      id = R.id.fragment_performance_speedtest;
      Speedtest fragmentPerformanceSpeedtest = rootView.findViewById(id);
      if (fragmentPerformanceSpeedtest == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast requires the root to be a
      // FrameLayout, or it throws ClassCastException.
      return new FragmentPerformanceBinding((FrameLayout) rootView, fragmentPerformanceBall1,
          fragmentPerformanceBall2, fragmentPerformanceFab, fragmentPerformanceHistory1,
          fragmentPerformanceHistory10, fragmentPerformanceHistory2, fragmentPerformanceHistory3,
          fragmentPerformanceHistory4, fragmentPerformanceHistory5, fragmentPerformanceHistory6,
          fragmentPerformanceHistory7, fragmentPerformanceHistory8, fragmentPerformanceHistory9,
          fragmentPerformancePager, fragmentPerformanceSpeedtest);
    }
    // Only the first absent id in lookup order is reported. If history2 and history10 are both
    // missing, the history10 check runs first, so the message names fragment_performance_history10
    // even though 2 is the lower number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
