/*
 * Connects a ReportMissingModelDialogFragment's views to its fields and handlers from a given root
 * view, and later undoes that connection. The constructor looks up each required view and stores
 * it on the target. It also attaches listeners that forward to the target's onFormSubmit, onSave
 * and onCancel. unbind clears the target's fields and detaches those same listeners.
 */
package com.alvavia.unifihome.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class ReportMissingModelDialogFragment_ViewBinding implements Unbinder {
  private ReportMissingModelDialogFragment target;

  /**
   * The model input, save and cancel views are kept here so that unbind can remove their listeners
   * after the target's fields have been nulled.
   */
  private View view7f0a0456;

  private View view7f0a0457;

  private View view7f0a0454;

  public ReportMissingModelDialogFragment_ViewBinding(final ReportMissingModelDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.report_missing_icon, "field 'icon'", ImageView.class);
    target.vendorInput = Utils.findRequiredViewAsType(source, R.id.report_missing_vendor, "field 'vendorInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.report_missing_model, "field 'modelInput' and method 'onFormSubmit'");
    target.modelInput = Utils.castView(view, R.id.report_missing_model, "field 'modelInput'", EditText.class);
    view7f0a0456 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The editor action id is passed through, and the target's boolean result decides whether
        // the keyboard action counts as handled.
        return target.onFormSubmit(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_missing_save, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.report_missing_save, "field 'saveButton'", TextView.class);
    view7f0a0457 = view;
    // A debouncing listener filters out rapid repeated clicks before it calls onSave.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.reportMissingSuccessBlock = Utils.findRequiredViewAsType(source, R.id.report_missing_success_block, "field 'reportMissingSuccessBlock'", ViewGroup.class);
    // The cancel view is bound only to a method, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.report_missing_cancel, "method 'onCancel'");
    view7f0a0454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ReportMissingModelDialogFragment target = this.target;
    // A second call to unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.vendorInput = null;
    target.modelInput = null;
    target.saveButton = null;
    target.reportMissingSuccessBlock = null;

    ((TextView) view7f0a0456).setOnEditorActionListener(null);
    view7f0a0456 = null;
    view7f0a0457.setOnClickListener(null);
    view7f0a0457 = null;
    view7f0a0454.setOnClickListener(null);
    view7f0a0454 = null;
  }
}
