/*
 * Wires a CodeGeneratorFragment to its inflated layout. The constructor looks up each view by id
 * in the source view and casts it into the fragment's field. It also attaches a
 * DebouncingOnClickListener that forwards clicks to the matching handler, and keeps the clicked
 * views so unbind can detach their listeners. unbind clears every bound field and listener and may
 * run only once per binding.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class CodeGeneratorFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private CodeGeneratorFragment target;

  private View shareButtonView;

  private View copyButtonView;

  private View generateButtonView;

  private View regenerateButtonView;

  private View updateFirmwareButtonView;

  private View adoptionButtonView;

  private View googlePlayBadgeView;

  public CodeGeneratorFragment_ViewBinding(final CodeGeneratorFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, when the id is missing or the view has
    // the wrong type, so a layout mismatch shows up at bind time.
    target.mBottomBlock = Utils.findRequiredViewAsType(source, R.id.generator_bottom_widgets_block, "field 'mBottomBlock'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.generator_share_button, "field 'mShareButton' and method 'onShareClick'");
    target.mShareButton = Utils.castView(view, R.id.generator_share_button, "field 'mShareButton'", Button.class);
    shareButtonView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls onShareClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.generator_copy_button, "field 'mCopyButton' and method 'onCopyCodeClick'");
    target.mCopyButton = Utils.castView(view, R.id.generator_copy_button, "field 'mCopyButton'", Button.class);
    copyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyCodeClick();
      }
    });
    target.mSpinnerBlock = Utils.findRequiredViewAsType(source, R.id.generator_waiting_block, "field 'mSpinnerBlock'", ViewGroup.class);
    target.mPinCodeHolder = Utils.findRequiredViewAsType(source, R.id.pin_code_holder, "field 'mPinCodeHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.generator_generate_button, "field 'generateButton' and method 'onGenerateCodeRequest'");
    target.generateButton = Utils.castView(view, R.id.generator_generate_button, "field 'generateButton'", Button.class);
    generateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateCodeRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.generator_regenerate_code, "field 'regenerateButton' and method 'onRegenerateCodeRequest'");
    target.regenerateButton = Utils.castView(view, R.id.generator_regenerate_code, "field 'regenerateButton'", TextView.class);
    regenerateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegenerateCodeRequest();
      }
    });
    target.descriptionParagraph = Utils.findRequiredViewAsType(source, R.id.generator_description_paragraph, "field 'descriptionParagraph'", TextView.class);
    view = Utils.findRequiredView(source, R.id.generator_update_firmware, "field 'updateFirmwareButton' and method 'onUpdateFirmwareClick'");
    target.updateFirmwareButton = Utils.castView(view, R.id.generator_update_firmware, "field 'updateFirmwareButton'", Button.class);
    updateFirmwareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateFirmwareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.generator_adopt_button, "field 'adoptionButton' and method 'onEnableRemoteAccess'");
    target.adoptionButton = Utils.castView(view, R.id.generator_adopt_button, "field 'adoptionButton'", Button.class);
    adoptionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableRemoteAccess();
      }
    });
    // The store badge has only a click handler and no field, so only its view reference is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.generator_googleplay_badge, "method 'onGooglePlayClick'");
    googlePlayBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGooglePlayClick();
      }
    });
  }

  @Override
  public void unbind() {
    CodeGeneratorFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding is marked as spent before the fields are nulled.
    this.target = null;

    // Nulling the fragment's view fields lets the views be released; fragment code that touches
    // them after this sees null.
    target.mBottomBlock = null;
    target.mShareButton = null;
    target.mCopyButton = null;
    target.mSpinnerBlock = null;
    target.mPinCodeHolder = null;
    target.generateButton = null;
    target.regenerateButton = null;
    target.descriptionParagraph = null;
    target.updateFirmwareButton = null;
    target.adoptionButton = null;

    // Removing each listener breaks the link from the view back to this binding and to the
    // fragment.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    copyButtonView.setOnClickListener(null);
    copyButtonView = null;
    generateButtonView.setOnClickListener(null);
    generateButtonView = null;
    regenerateButtonView.setOnClickListener(null);
    regenerateButtonView = null;
    updateFirmwareButtonView.setOnClickListener(null);
    updateFirmwareButtonView = null;
    adoptionButtonView.setOnClickListener(null);
    adoptionButtonView = null;
    googlePlayBadgeView.setOnClickListener(null);
    googlePlayBadgeView = null;
  }
}
