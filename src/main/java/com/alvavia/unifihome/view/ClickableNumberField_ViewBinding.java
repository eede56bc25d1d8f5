/*
 * Assigns the counter widget's four fields from views found by id under a source view, and routes
 * clicks on the plus and minus buttons to onPlus and onMinus through debouncing listeners. It
 * keeps its own references to the two buttons so unbind can still remove those listeners after the
 * widget's fields are cleared. A second unbind throws because target is cleared first.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class ClickableNumberField_ViewBinding implements Unbinder {
  private ClickableNumberField target;

  /**
   * Kept separately from the target's fields because unbind nulls those fields before it removes
   * the listeners.
   */
  private View viewPlus;

  private View viewMinus;

  public ClickableNumberField_ViewBinding(ClickableNumberField target) {
    this(target, target);
  }

  public ClickableNumberField_ViewBinding(final ClickableNumberField target, View source) {
    this.target = target;

    // Each button is found once and reused for the field cast, the kept reference and the
    // listener, so a wrong view type fails before any listener is attached to that button.
    View view;
    target.mValueTitle = Utils.findRequiredViewAsType(source, R.id.number_value, "field 'mValueTitle'", TextView.class);
    target.mDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.number_description, "field 'mDescriptionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.number_plus, "field 'mPlusButton' and method 'onPlus'");
    target.mPlusButton = Utils.castView(view, R.id.number_plus, "field 'mPlusButton'", ImageButton.class);
    viewPlus = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap may count as a
    // single step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.number_minus, "field 'mMinusButton' and method 'onMinus'");
    target.mMinusButton = Utils.castView(view, R.id.number_minus, "field 'mMinusButton'", ImageButton.class);
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMinus();
      }
    });
  }

  @Override
  public void unbind() {
    ClickableNumberField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValueTitle = null;
    target.mDescriptionTitle = null;
    target.mPlusButton = null;
    target.mMinusButton = null;

    // Removing the listeners drops the anonymous classes that hold the widget, so the buttons can
    // no longer call onPlus or onMinus on a widget whose fields are null.
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewMinus.setOnClickListener(null);
    viewMinus = null;
  }
}
