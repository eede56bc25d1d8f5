/*
 * Binds the diagnostics layout: a NestedScrollView holding a diagnose button, a
 * RoundedLinearLayout container and six DiagnosticItemWidget rows. inflate creates the tree and
 * passes it to bind. bind resolves each of the eight children by ID in a fixed order and builds
 * the binding only once all of them are found. A missing child aborts with a NullPointerException
 * naming its resource, and the root is cast to NestedScrollView only after every lookup succeeds.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.DiagnosticItemWidget;
import com.alvavia.unifihome.view.RoundedLinearLayout;

public final class FragmentDiagnosticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnDiagnose;

  @NonNull
  public final RoundedLinearLayout containerDiagnoseItems;

  @NonNull
  public final DiagnosticItemWidget diagnosticOptionDnsAddress;

  @NonNull
  public final DiagnosticItemWidget diagnosticOptionGatewayAddress;

  @NonNull
  public final DiagnosticItemWidget diagnosticOptionInternet;

  @NonNull
  public final DiagnosticItemWidget diagnosticOptionIpAddress;

  @NonNull
  public final DiagnosticItemWidget diagnosticOptionMeshPoints;

  @NonNull
  public final DiagnosticItemWidget diagnosticOptionWan;

  /**
   * Only bind calls this, and only with views it has checked for null, so every public field is
   * set to a real view.
   */
  private FragmentDiagnosticsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnDiagnose, @NonNull RoundedLinearLayout containerDiagnoseItems,
      @NonNull DiagnosticItemWidget diagnosticOptionDnsAddress,
      @NonNull DiagnosticItemWidget diagnosticOptionGatewayAddress,
      @NonNull DiagnosticItemWidget diagnosticOptionInternet,
      @NonNull DiagnosticItemWidget diagnosticOptionIpAddress,
      @NonNull DiagnosticItemWidget diagnosticOptionMeshPoints,
      @NonNull DiagnosticItemWidget diagnosticOptionWan) {
    this.rootView = rootView;
    this.btnDiagnose = btnDiagnose;
    this.containerDiagnoseItems = containerDiagnoseItems;
    this.diagnosticOptionDnsAddress = diagnosticOptionDnsAddress;
    this.diagnosticOptionGatewayAddress = diagnosticOptionGatewayAddress;
    this.diagnosticOptionInternet = diagnosticOptionInternet;
    this.diagnosticOptionIpAddress = diagnosticOptionIpAddress;
    this.diagnosticOptionMeshPoints = diagnosticOptionMeshPoints;
    this.diagnosticOptionWan = diagnosticOptionWan;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but never attached by the inflater. attachToParent
    // alone decides whether addView runs, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the single-view bindings, there is no explicit null check on rootView here. Failure
   * handling rests on the per-ID lookups below.
   */
  @NonNull
  public static FragmentDiagnosticsBinding bind(@NonNull View rootView) {
    // Holds the ID being searched at each step, so the error path after the block can name exactly
    // which view was absent.
    int id;
    // Each break jumps past the return to the shared error code. For example, if the gateway row
    // is missing, the button, the container and the DNS row have already been found, id equals
    // diagnostic_option_gateway_address, and the later rows are never looked up.
    missingId: {
      id = R.id.btn_diagnose;
      AppCompatTextView btnDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (btnDiagnose == null) {
        break missingId;
      }

      id = R.id.container_diagnose_items;
      RoundedLinearLayout containerDiagnoseItems = ViewBindings.findChildViewById(rootView, id);
      if (containerDiagnoseItems == null) {
        break missingId;
      }

      id = R.id.diagnostic_option_dns_address;
      DiagnosticItemWidget diagnosticOptionDnsAddress = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticOptionDnsAddress == null) {
        break missingId;
      }

      id = R.id.diagnostic_option_gateway_address;
      DiagnosticItemWidget diagnosticOptionGatewayAddress = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticOptionGatewayAddress == null) {
        break missingId;
      }

      id = R.id.diagnostic_option_internet;
      DiagnosticItemWidget diagnosticOptionInternet = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticOptionInternet == null) {
        break missingId;
      }

      id = R.id.diagnostic_option_ip_address;
      DiagnosticItemWidget diagnosticOptionIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticOptionIpAddress == null) {
        break missingId;
      }

      id = R.id.diagnostic_option_mesh_points;
      DiagnosticItemWidget diagnosticOptionMeshPoints = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticOptionMeshPoints == null) {
        break missingId;
      }

      id = R.id.diagnostic_option_wan;
      DiagnosticItemWidget diagnosticOptionWan = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticOptionWan == null) {
        break missingId;
      }

      // The cast of the root happens only here, after all eight children exist. A wrong root type
      // therefore surfaces only when no child is missing.
      return new FragmentDiagnosticsBinding((NestedScrollView) rootView, btnDiagnose,
          containerDiagnoseItems, diagnosticOptionDnsAddress, diagnosticOptionGatewayAddress,
          diagnosticOptionInternet, diagnosticOptionIpAddress, diagnosticOptionMeshPoints,
          diagnosticOptionWan);
    }
    // getResourceName turns the integer ID into a readable package:id/name string, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
