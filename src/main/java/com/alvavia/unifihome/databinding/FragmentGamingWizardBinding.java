/*
 * Binds the gaming wizard layout, whose FrameLayout root holds buttons, toggle buttons, text and
 * image views, a VideoView, a LottieAnimationView and three GamingSpeedTestCellView cells. inflate
 * builds the tree and passes it to bind, which looks up eighteen children by ID in a fixed order.
 * The binding is built only if every one is found; otherwise bind throws a NullPointerException
 * naming the first missing ID. The root also serves as coordinator, so getRoot and coordinator
 * refer to the same FrameLayout.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.GamingSpeedTestCellView;

public final class FragmentGamingWizardBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as coordinator, since bind passes the root cast to
   * FrameLayout for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so no missing-view error can come
   * from this field.
   */
  @NonNull
  public final FrameLayout coordinator;

  @NonNull
  public final LinearLayout gamingButtonBlock;

  @NonNull
  public final Button gamingClosetestButton;

  @NonNull
  public final Button gamingContinueButton;

  @NonNull
  public final TextView gamingOptionRichDescription;

  @NonNull
  public final Button gamingTestAgain;

  @NonNull
  public final LinearLayout gamingTestfinishedBlock;

  @NonNull
  public final VideoView gamingVideoView;

  @NonNull
  public final LinearLayout gamingWizardCellBlock;

  @NonNull
  public final LottieAnimationView gamingWizardGamerAnimation;

  @NonNull
  public final ImageView gamingWizardLogo;

  @NonNull
  public final ImageView gamingWizardNvidiaLogo;

  @NonNull
  public final TextView gamingWizardOptimized;

  @NonNull
  public final TextView gamingWizardStatusTitle;

  @NonNull
  public final ToggleButton latencyButton;

  /**
   * The download, latency and upload cells share one view type and differ only in the ID each was
   * found under.
   */
  @NonNull
  public final GamingSpeedTestCellView speedtestDownloadCell;

  @NonNull
  public final GamingSpeedTestCellView speedtestLatencyCell;

  @NonNull
  public final GamingSpeedTestCellView speedtestUploadCell;

  @NonNull
  public final ToggleButton throughputButton;

  private FragmentGamingWizardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout coordinator, @NonNull LinearLayout gamingButtonBlock,
      @NonNull Button gamingClosetestButton, @NonNull Button gamingContinueButton,
      @NonNull TextView gamingOptionRichDescription, @NonNull Button gamingTestAgain,
      @NonNull LinearLayout gamingTestfinishedBlock, @NonNull VideoView gamingVideoView,
      @NonNull LinearLayout gamingWizardCellBlock,
      @NonNull LottieAnimationView gamingWizardGamerAnimation, @NonNull ImageView gamingWizardLogo,
      @NonNull ImageView gamingWizardNvidiaLogo, @NonNull TextView gamingWizardOptimized,
      @NonNull TextView gamingWizardStatusTitle, @NonNull ToggleButton latencyButton,
      @NonNull GamingSpeedTestCellView speedtestDownloadCell,
      @NonNull GamingSpeedTestCellView speedtestLatencyCell,
      @NonNull GamingSpeedTestCellView speedtestUploadCell,
      @NonNull ToggleButton throughputButton) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.gamingButtonBlock = gamingButtonBlock;
    this.gamingClosetestButton = gamingClosetestButton;
    this.gamingContinueButton = gamingContinueButton;
    this.gamingOptionRichDescription = gamingOptionRichDescription;
    this.gamingTestAgain = gamingTestAgain;
    this.gamingTestfinishedBlock = gamingTestfinishedBlock;
    this.gamingVideoView = gamingVideoView;
    this.gamingWizardCellBlock = gamingWizardCellBlock;
    this.gamingWizardGamerAnimation = gamingWizardGamerAnimation;
    this.gamingWizardLogo = gamingWizardLogo;
    this.gamingWizardNvidiaLogo = gamingWizardNvidiaLogo;
    this.gamingWizardOptimized = gamingWizardOptimized;
    this.gamingWizardStatusTitle = gamingWizardStatusTitle;
    this.latencyButton = latencyButton;
    this.speedtestDownloadCell = speedtestDownloadCell;
    this.speedtestLatencyCell = speedtestLatencyCell;
    this.speedtestUploadCell = speedtestUploadCell;
    this.throughputButton = throughputButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamingWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamingWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater uses parent only for layout params. Attaching happens
    // through addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gaming_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the ID lookups in field order and stops at the first failure. The exception therefore
   * names one missing view even when several are absent.
   */
  @NonNull
  public static FragmentGamingWizardBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break leaves the block it holds the ID of the view
    // that came back null.
    int id;
    missingId: {
      // This cast runs before any lookup. If the root is not a FrameLayout, ClassCastException is
      // thrown even when every child exists, rather than a missing-view error.
      FrameLayout coordinator = (FrameLayout) rootView;
      // Each lookup follows the same pattern: set id, search under rootView, and break to the
      // error path on null. Later views are never searched once one is missing.
      id = R.id.gaming_button_block;
      LinearLayout gamingButtonBlock = ViewBindings.findChildViewById(rootView, id);
      if (gamingButtonBlock == null) {
        break missingId;
      }

      id = R.id.gaming_closetest_button;
      Button gamingClosetestButton = ViewBindings.findChildViewById(rootView, id);
      if (gamingClosetestButton == null) {
        break missingId;
      }

      id = R.id.gaming_continue_button;
      Button gamingContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (gamingContinueButton == null) {
        break missingId;
      }

      id = R.id.gaming_option_rich_description;
      TextView gamingOptionRichDescription = ViewBindings.findChildViewById(rootView, id);
      if (gamingOptionRichDescription == null) {
        break missingId;
      }

      id = R.id.gaming_test_again;
      Button gamingTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (gamingTestAgain == null) {
        break missingId;
      }

      id = R.id.gaming_testfinished_block;
      LinearLayout gamingTestfinishedBlock = ViewBindings.findChildViewById(rootView, id);
      if (gamingTestfinishedBlock == null) {
        break missingId;
      }

      id = R.id.gaming_video_view;
      VideoView gamingVideoView = ViewBindings.findChildViewById(rootView, id);
      if (gamingVideoView == null) {
        break missingId;
      }

      id = R.id.gaming_wizard_cell_block;
      LinearLayout gamingWizardCellBlock = ViewBindings.findChildViewById(rootView, id);
      if (gamingWizardCellBlock == null) {
        break missingId;
      }

      id = R.id.gaming_wizard_gamer_animation;
      LottieAnimationView gamingWizardGamerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (gamingWizardGamerAnimation == null) {
        break missingId;
      }

      id = R.id.gaming_wizard_logo;
      ImageView gamingWizardLogo = ViewBindings.findChildViewById(rootView, id);
      if (gamingWizardLogo == null) {
        break missingId;
      }

      id = R.id.gaming_wizard_nvidia_logo;
      ImageView gamingWizardNvidiaLogo = ViewBindings.findChildViewById(rootView, id);
      if (gamingWizardNvidiaLogo == null) {
        break missingId;
      }

      id = R.id.gaming_wizard_optimized;
      TextView gamingWizardOptimized = ViewBindings.findChildViewById(rootView, id);
      if (gamingWizardOptimized == null) {
        break missingId;
      }

      id = R.id.gaming_wizard_status_title;
      TextView gamingWizardStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (gamingWizardStatusTitle == null) {
        break missingId;
      }

      // This ID and throughputButton use camelCase names, unlike the other underscore IDs. The
      // generated field name mirrors whatever the layout declares.
      id = R.id.latencyButton;
      ToggleButton latencyButton = ViewBindings.findChildViewById(rootView, id);
      if (latencyButton == null) {
        break missingId;
      }

      id = R.id.speedtest_download_cell;
      GamingSpeedTestCellView speedtestDownloadCell = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDownloadCell == null) {
        break missingId;
      }

      id = R.id.speedtest_latency_cell;
      GamingSpeedTestCellView speedtestLatencyCell = ViewBindings.findChildViewById(rootView, id);
      if (speedtestLatencyCell == null) {
        break missingId;
      }

      id = R.id.speedtest_upload_cell;
      GamingSpeedTestCellView speedtestUploadCell = ViewBindings.findChildViewById(rootView, id);
      if (speedtestUploadCell == null) {
        break missingId;
      }

      id = R.id.throughputButton;
      ToggleButton throughputButton = ViewBindings.findChildViewById(rootView, id);
      if (throughputButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast again here and passed
      // both as rootView and, through coordinator, as the coordinator field.
      return new FragmentGamingWizardBinding((FrameLayout) rootView, coordinator,
          gamingButtonBlock, gamingClosetestButton, gamingContinueButton,
          gamingOptionRichDescription, gamingTestAgain, gamingTestfinishedBlock, gamingVideoView,
          gamingWizardCellBlock, gamingWizardGamerAnimation, gamingWizardLogo,
          gamingWizardNvidiaLogo, gamingWizardOptimized, gamingWizardStatusTitle, latencyButton,
          speedtestDownloadCell, speedtestLatencyCell, speedtestUploadCell, throughputButton);
    }
    // Turns the integer ID into its package:id/name form. For example, a layout lacking
    // speedtest_latency_cell, with all earlier views present, yields a message ending in
    // id/speedtest_latency_cell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
