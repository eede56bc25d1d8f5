/*
 * Binds the fragment_wizard layout: a PercentRelativeLayout root holding a CirclePageIndicator, a
 * TextView under tvSkip and a ViewPager. inflate builds the tree and passes its root to bind. bind
 * resolves the three children in that order and returns the binding, or throws a
 * NullPointerException naming the first ID it failed to find. No link between the indicator and
 * the pager is set up here; the binding only holds references.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cleveroad.slidingtutorial.CirclePageIndicator;
import com.alvavia.unifihome.R;

public final class FragmentWizardBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager viewPager;

  private FragmentWizardBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull TextView tvSkip,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the returned view is the layout root that bind
    // expects; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the exception after the block can name the view that
    // was missing; indicator is checked first, then tvSkip, then viewPager.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWizardBinding((PercentRelativeLayout) rootView, indicator, tvSkip,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
