/*
 * Binds the fragment_stats layout to typed fields: a day TextView, DL and UL groups each made of a
 * value TextView, an icon ImageView and a legend TextView, a PieChart and a reset Button. inflate
 * builds the view tree from the layout and passes its root to bind, which looks up all nine ids
 * beneath it in a fixed order. If one is missing, bind throws NullPointerException naming the
 * first absent id; otherwise every field is non-null and stays fixed for the life of the binding.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.alvavia.unifihome.R;

public final class FragmentStatsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView fragmentStatsDay;

  /**
   * fragmentStatsDl, fragmentStatsDlIcon and fragmentStatsDlLegend come from ids prefixed
   * fragment_stats_dl; the three Ul fields use the same pattern with fragment_stats_ul.
   */
  public final TextView fragmentStatsDl;

  public final ImageView fragmentStatsDlIcon;

  public final TextView fragmentStatsDlLegend;

  public final PieChart fragmentStatsPiechart;

  public final Button fragmentStatsReset;

  public final TextView fragmentStatsUl;

  public final ImageView fragmentStatsUlIcon;

  public final TextView fragmentStatsUlLegend;

  private FragmentStatsBinding(FrameLayout rootView, TextView fragmentStatsDay,
      TextView fragmentStatsDl, ImageView fragmentStatsDlIcon, TextView fragmentStatsDlLegend,
      PieChart fragmentStatsPiechart, Button fragmentStatsReset, TextView fragmentStatsUl,
      ImageView fragmentStatsUlIcon, TextView fragmentStatsUlLegend) {
    this.rootView = rootView;
    this.fragmentStatsDay = fragmentStatsDay;
    this.fragmentStatsDl = fragmentStatsDl;
    this.fragmentStatsDlIcon = fragmentStatsDlIcon;
    this.fragmentStatsDlLegend = fragmentStatsDlLegend;
    this.fragmentStatsPiechart = fragmentStatsPiechart;
    this.fragmentStatsReset = fragmentStatsReset;
    this.fragmentStatsUl = fragmentStatsUl;
    this.fragmentStatsUlIcon = fragmentStatsUlIcon;
    this.fragmentStatsUlLegend = fragmentStatsUlLegend;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller places the returned root in a view tree itself.
   */
  public static FragmentStatsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStatsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView does it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStatsBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    // Nine lookups in field order, and the first null ends the block, so later ids are not
    // checked: with only fragment_stats_reset absent, five lookups succeed, the sixth breaks, and
    // the message names fragment_stats_reset.
    missingId: {
      id = R.id.fragment_stats_day;
      TextView fragmentStatsDay = rootView.findViewById(id);
      if (fragmentStatsDay == null) {
        break missingId;
      }

      id = R.id.fragment_stats_dl;
      TextView fragmentStatsDl = rootView.findViewById(id);
      if (fragmentStatsDl == null) {
        break missingId;
      }

      id = R.id.fragment_stats_dl_icon;
      ImageView fragmentStatsDlIcon = rootView.findViewById(id);
      if (fragmentStatsDlIcon == null) {
        break missingId;
      }

      id = R.id.fragment_stats_dl_legend;
      TextView fragmentStatsDlLegend = rootView.findViewById(id);
      if (fragmentStatsDlLegend == null) {
        break missingId;
      }

      id = R.id.fragment_stats_piechart;
      // findViewById is generic, so the cast happens on assignment; a view of another class at
      // this id throws ClassCastException instead of the missing-view error.
      PieChart fragmentStatsPiechart = rootView.findViewById(id);
      if (fragmentStatsPiechart == null) {
        break missingId;
      }

      id = R.id.fragment_stats_reset;
      Button fragmentStatsReset = rootView.findViewById(id);
      if (fragmentStatsReset == null) {
        break missingId;
      }

      id = R.id.fragment_stats_ul;
      TextView fragmentStatsUl = rootView.findViewById(id);
      if (fragmentStatsUl == null) {
        break missingId;
      }

      id = R.id.fragment_stats_ul_icon;
      ImageView fragmentStatsUlIcon = rootView.findViewById(id);
      if (fragmentStatsUlIcon == null) {
        break missingId;
      }

      id = R.id.fragment_stats_ul_legend;
      TextView fragmentStatsUlLegend = rootView.findViewById(id);
      if (fragmentStatsUlLegend == null) {
        break missingId;
      }

      // Cast to FrameLayout after all lookups have passed; a root of another type throws
      // ClassCastException here.
      return new FragmentStatsBinding((FrameLayout) rootView, fragmentStatsDay, fragmentStatsDl,
          fragmentStatsDlIcon, fragmentStatsDlLegend, fragmentStatsPiechart, fragmentStatsReset,
          fragmentStatsUl, fragmentStatsUlIcon, fragmentStatsUlLegend);
    }
    // getResourceName turns the int id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
