/*
 * Holds references to the views of the fragment_traffic layout, whose root is a NestedScrollView.
 * inflate inflates the layout and passes its root to bind. bind looks up each required child by id
 * in a fixed order and builds the instance only if all of them are found; otherwise it throws,
 * naming the first missing id. The fields are public and final, so callers read views directly,
 * and getRoot always returns the scroll view that was passed to bind.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.DataTransferView;
import com.alvavia.unifihome.view.RoundedLinearLayout;

public final class FragmentTrafficBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView only after every child lookup succeeds, so a root of
   * another type fails at that point with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier places itself at the outer edge of the views it references, for other views to
   * constrain against, and is not drawn. bind still requires it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnResetAllStatistics;

  @NonNull
  public final RoundedLinearLayout containerMaxSpeed;

  @NonNull
  public final RoundedLinearLayout containerSpeedTestHistory;

  @NonNull
  public final DataTransferView dataTransferView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textDateRange;

  @NonNull
  public final AppCompatTextView textDownload;

  @NonNull
  public final AppCompatTextView textDownloadRate;

  @NonNull
  public final AppCompatTextView textInfoDownload;

  @NonNull
  public final AppCompatTextView textInfoUpload;

  @NonNull
  public final AppCompatTextView textMaxSpeed;

  /**
   * Declared as a ConstraintLayout, so the layout must define text_speed_test_history on a
   * ConstraintLayout or one of its subclasses; any other view class under that id makes bind fail
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout textSpeedTestHistory;

  @NonNull
  public final AppCompatTextView textTraffic;

  @NonNull
  public final AppCompatTextView textUpload;

  @NonNull
  public final AppCompatTextView textUploadRate;

  /**
   * Private, so instances come only from bind after every argument has been null-checked. It
   * stores each reference unchanged.
   */
  private FragmentTrafficBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView btnResetAllStatistics,
      @NonNull RoundedLinearLayout containerMaxSpeed,
      @NonNull RoundedLinearLayout containerSpeedTestHistory,
      @NonNull DataTransferView dataTransferView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textDateRange, @NonNull AppCompatTextView textDownload,
      @NonNull AppCompatTextView textDownloadRate, @NonNull AppCompatTextView textInfoDownload,
      @NonNull AppCompatTextView textInfoUpload, @NonNull AppCompatTextView textMaxSpeed,
      @NonNull ConstraintLayout textSpeedTestHistory, @NonNull AppCompatTextView textTraffic,
      @NonNull AppCompatTextView textUpload, @NonNull AppCompatTextView textUploadRate) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnResetAllStatistics = btnResetAllStatistics;
    this.containerMaxSpeed = containerMaxSpeed;
    this.containerSpeedTestHistory = containerSpeedTestHistory;
    this.dataTransferView = dataTransferView;
    this.recyclerView = recyclerView;
    this.textDateRange = textDateRange;
    this.textDownload = textDownload;
    this.textDownloadRate = textDownloadRate;
    this.textInfoDownload = textInfoDownload;
    this.textInfoUpload = textInfoUpload;
    this.textMaxSpeed = textMaxSpeed;
    this.textSpeedTestHistory = textSpeedTestHistory;
    this.textTraffic = textTraffic;
    this.textUpload = textUpload;
    this.textUploadRate = textUploadRate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout parameters can be generated from
   * it. When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_traffic, parent, false);
    // Adding after inflation keeps the inflated layout root, rather than the parent, as the view
    // handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws; no partly filled instance is ever
   * built.
   */
  @NonNull
  public static FragmentTrafficBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id holding the failed lookup. For example, if recycler_view is absent,
    // barrier through data_transfer_view were found, id is R.id.recycler_view, and the lookups
    // after it never run.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null when no view has the id, which drives each break. A view of
      // an incompatible class under the id fails at this assignment with a ClassCastException
      // instead.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_reset_all_statistics;
      AppCompatTextView btnResetAllStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAllStatistics == null) {
        break missingId;
      }

      id = R.id.container_max_speed;
      RoundedLinearLayout containerMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (containerMaxSpeed == null) {
        break missingId;
      }

      id = R.id.container_speed_test_history;
      RoundedLinearLayout containerSpeedTestHistory = ViewBindings.findChildViewById(rootView, id);
      if (containerSpeedTestHistory == null) {
        break missingId;
      }

      id = R.id.data_transfer_view;
      DataTransferView dataTransferView = ViewBindings.findChildViewById(rootView, id);
      if (dataTransferView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_date_range;
      AppCompatTextView textDateRange = ViewBindings.findChildViewById(rootView, id);
      if (textDateRange == null) {
        break missingId;
      }

      id = R.id.text_download;
      AppCompatTextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.text_download_rate;
      AppCompatTextView textDownloadRate = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadRate == null) {
        break missingId;
      }

      id = R.id.text_info_download;
      AppCompatTextView textInfoDownload = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDownload == null) {
        break missingId;
      }

      id = R.id.text_info_upload;
      AppCompatTextView textInfoUpload = ViewBindings.findChildViewById(rootView, id);
      if (textInfoUpload == null) {
        break missingId;
      }

      id = R.id.text_max_speed;
      AppCompatTextView textMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textMaxSpeed == null) {
        break missingId;
      }

      id = R.id.text_speed_test_history;
      ConstraintLayout textSpeedTestHistory = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedTestHistory == null) {
        break missingId;
      }

      id = R.id.text_traffic;
      AppCompatTextView textTraffic = ViewBindings.findChildViewById(rootView, id);
      if (textTraffic == null) {
        break missingId;
      }

      id = R.id.text_upload;
      AppCompatTextView textUpload = ViewBindings.findChildViewById(rootView, id);
      if (textUpload == null) {
        break missingId;
      }

      // The final lookup: a tree missing only this view still runs all earlier lookups before
      // failing.
      id = R.id.text_upload_rate;
      AppCompatTextView textUploadRate = ViewBindings.findChildViewById(rootView, id);
      if (textUploadRate == null) {
        break missingId;
      }

      // Reached only once every lookup has returned non-null. The root is cast to NestedScrollView
      // here.
      return new FragmentTrafficBinding((NestedScrollView) rootView, barrier,
          btnResetAllStatistics, containerMaxSpeed, containerSpeedTestHistory, dataTransferView,
          recyclerView, textDateRange, textDownload, textDownloadRate, textInfoDownload,
          textInfoUpload, textMaxSpeed, textSpeedTestHistory, textTraffic, textUpload,
          textUploadRate);
    }
    // Runs only on failure. It converts the numeric id into its package:type/entry resource name
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract: no caller ever receives null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
