/*
 * Connects AddProfileFragment to its inflated layout. It finds the name field and the continue
 * button, and routes clicks on the button to onContinue(). unbind() clears those references and
 * removes the listener.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;

public class AddProfileFragment_ViewBinding implements Unbinder {
  private AddProfileFragment target;

  /**
   * Holds the continue button so unbind() can detach its click listener.
   */
  private View view7f090168;

  @UiThread
  public AddProfileFragment_ViewBinding(final AddProfileFragment target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_add_profile_name, "field 'mName'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_add_profile_continue, "method 'onContinue'");
    view7f090168 = view;
    // The debouncing listener ignores a burst of rapid taps, so one quick double tap does not send
    // two add-profile requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProfileFragment target = this.target;
    // Calling unbind() a second time throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;

    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
