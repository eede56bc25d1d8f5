/*
 * Binds RouterEnterPINFragment's PIN field and progress bar from the root view, and routes clicks
 * on two further views to onRequestCode and onGetCodeExplanation. The clickable views have no
 * fragment fields, so this binding keeps its own references to them. unbind uses those references
 * to detach both listeners, and it may run only once.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

@UiThread
public class RouterEnterPINFragment_ViewBinding implements Unbinder {
  private RouterEnterPINFragment target;

  /**
   * References for the request-code view and the explanation view. They are held only so unbind
   * can remove their click listeners.
   */
  private View view7f0903b3;

  private View view7f090569;

  @UiThread
  public RouterEnterPINFragment_ViewBinding(final RouterEnterPINFragment target, View source) {
    this.target = target;

    View view;
    target.mPinField = Utils.findRequiredViewAsType(source, R.id.pin_field, "field 'mPinField'", EditText.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    // The description names only the method, since this view has no field. The lookup throws if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.request_code_button, "method 'onRequestCode'");
    view7f0903b3 = view;
    // Debouncing drops repeated taps, so one burst of taps does not request several codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.where_get_code, "method 'onGetCodeExplanation'");
    view7f090569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeExplanation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterEnterPINFragment target = this.target;
    // A second unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinField = null;
    target.mProgress = null;

    // Both listeners are removed so neither view keeps the fragment reachable.
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f090569.setOnClickListener(null);
    view7f090569 = null;
  }
}
