/*
 * Exposes the dialog_report_missing_model layout as a holder with typed fields for its toolbar,
 * title, two EditText inputs, save and cancel text views, an icon and a RelativeLayout block. A
 * holder comes from inflate, which builds the tree and hands it to bind, or from calling bind
 * directly on a tree the caller already has. bind walks eight ids in a set order and stops at the
 * first one it cannot find. It then throws an exception carrying that id's resource name instead
 * of returning a partly filled holder.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class DialogReportMissingModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportMissingCancel;

  @NonNull
  public final ImageView reportMissingIcon;

  /**
   * reportMissingModel and reportMissingVendor are EditText fields, so getText on them returns the
   * current input without a further cast.
   */
  @NonNull
  public final EditText reportMissingModel;

  @NonNull
  public final TextView reportMissingSave;

  /**
   * Typed as RelativeLayout; the lookup casts to this class, so changing the layout element's type
   * needs a matching change here.
   */
  @NonNull
  public final RelativeLayout reportMissingSuccessBlock;

  @NonNull
  public final EditText reportMissingVendor;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * for null.
   */
  private DialogReportMissingModelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportMissingCancel, @NonNull ImageView reportMissingIcon,
      @NonNull EditText reportMissingModel, @NonNull TextView reportMissingSave,
      @NonNull RelativeLayout reportMissingSuccessBlock, @NonNull EditText reportMissingVendor,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.reportMissingCancel = reportMissingCancel;
    this.reportMissingIcon = reportMissingIcon;
    this.reportMissingModel = reportMissingModel;
    this.reportMissingSave = reportMissingSave;
    this.reportMissingSuccessBlock = reportMissingSuccessBlock;
    this.reportMissingVendor = reportMissingVendor;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportMissingModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that is valid
    // without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportMissingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_report_missing_model, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportMissingModelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.report_missing_cancel;
      TextView reportMissingCancel = ViewBindings.findChildViewById(rootView, id);
      if (reportMissingCancel == null) {
        break missingId;
      }

      id = R.id.report_missing_icon;
      ImageView reportMissingIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportMissingIcon == null) {
        break missingId;
      }

      id = R.id.report_missing_model;
      EditText reportMissingModel = ViewBindings.findChildViewById(rootView, id);
      if (reportMissingModel == null) {
        break missingId;
      }

      id = R.id.report_missing_save;
      TextView reportMissingSave = ViewBindings.findChildViewById(rootView, id);
      if (reportMissingSave == null) {
        break missingId;
      }

      id = R.id.report_missing_success_block;
      RelativeLayout reportMissingSuccessBlock = ViewBindings.findChildViewById(rootView, id);
      if (reportMissingSuccessBlock == null) {
        break missingId;
      }

      id = R.id.report_missing_vendor;
      EditText reportMissingVendor = ViewBindings.findChildViewById(rootView, id);
      if (reportMissingVendor == null) {
        break missingId;
      }

      // A view with this id anywhere below the root satisfies the lookup, which searches the
      // root's children and their subtrees rather than the root itself.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogReportMissingModelBinding((LinearLayout) rootView, reportMissingCancel,
          reportMissingIcon, reportMissingModel, reportMissingSave, reportMissingSuccessBlock,
          reportMissingVendor, title, toolbar);
    }
    // id here is the one whose lookup returned null, because each check assigns id before its
    // lookup and breaks right after a failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
