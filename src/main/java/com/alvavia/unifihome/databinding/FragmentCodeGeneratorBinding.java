/*
 * Holds typed references to thirteen views of the fragment_code_generator layout plus its
 * LinearLayout root, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind, which finds every required view by id in a fixed
 * order and only then calls the private constructor. A caller that already has an inflated tree
 * can call bind directly. Fields are final and set once, so an instance reflects the tree it was
 * bound to and is not refreshed if views are later added or removed.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class FragmentCodeGeneratorBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and reached only through getRoot, which the ViewBinding
   * interface requires and which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button generatorAdoptButton;

  @NonNull
  public final LinearLayout generatorBottomButtonsBlock;

  @NonNull
  public final LinearLayout generatorBottomWidgetsBlock;

  @NonNull
  public final TextView generatorCodeGenerated;

  @NonNull
  public final Button generatorCopyButton;

  @NonNull
  public final TextView generatorDescriptionParagraph;

  @NonNull
  public final Button generatorGenerateButton;

  @NonNull
  public final ImageView generatorGoogleplayBadge;

  @NonNull
  public final TextView generatorRegenerateCode;

  @NonNull
  public final Button generatorShareButton;

  @NonNull
  public final Button generatorUpdateFirmware;

  @NonNull
  public final LinearLayout generatorWaitingBlock;

  @NonNull
  public final LinearLayout pinCodeHolder;

  /**
   * Private so that an instance exists only after bind has confirmed every view is present; the
   * arguments follow bind's lookup order, and the call at the end of bind must keep that order.
   */
  private FragmentCodeGeneratorBinding(@NonNull LinearLayout rootView,
      @NonNull Button generatorAdoptButton, @NonNull LinearLayout generatorBottomButtonsBlock,
      @NonNull LinearLayout generatorBottomWidgetsBlock, @NonNull TextView generatorCodeGenerated,
      @NonNull Button generatorCopyButton, @NonNull TextView generatorDescriptionParagraph,
      @NonNull Button generatorGenerateButton, @NonNull ImageView generatorGoogleplayBadge,
      @NonNull TextView generatorRegenerateCode, @NonNull Button generatorShareButton,
      @NonNull Button generatorUpdateFirmware, @NonNull LinearLayout generatorWaitingBlock,
      @NonNull LinearLayout pinCodeHolder) {
    this.rootView = rootView;
    this.generatorAdoptButton = generatorAdoptButton;
    this.generatorBottomButtonsBlock = generatorBottomButtonsBlock;
    this.generatorBottomWidgetsBlock = generatorBottomWidgetsBlock;
    this.generatorCodeGenerated = generatorCodeGenerated;
    this.generatorCopyButton = generatorCopyButton;
    this.generatorDescriptionParagraph = generatorDescriptionParagraph;
    this.generatorGenerateButton = generatorGenerateButton;
    this.generatorGoogleplayBadge = generatorGoogleplayBadge;
    this.generatorRegenerateCode = generatorRegenerateCode;
    this.generatorShareButton = generatorShareButton;
    this.generatorUpdateFirmware = generatorUpdateFirmware;
    this.generatorWaitingBlock = generatorWaitingBlock;
    this.pinCodeHolder = pinCodeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent the inflater has no layout params to apply and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return parent rather than the new root, so false
    // is always passed and attachment is done by addView below, keeping bind's argument the layout
    // root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Each lookup is findViewById on rootView, which searches it and its descendants; a view found
   * with the wrong class fails its cast with ClassCastException rather than taking the
   * missing-view path.
   */
  @NonNull
  public static FragmentCodeGeneratorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view that
      // failed; for example, if generator_copy_button is absent, the first four lookups succeed,
      // id holds that id, and the exception names it.
      id = R.id.generator_adopt_button;
      Button generatorAdoptButton = (Button) rootView.findViewById(id);
      if (generatorAdoptButton == null) {
        break missingId;
      }

      id = R.id.generator_bottom_buttons_block;
      LinearLayout generatorBottomButtonsBlock = (LinearLayout) rootView.findViewById(id);
      if (generatorBottomButtonsBlock == null) {
        break missingId;
      }

      id = R.id.generator_bottom_widgets_block;
      LinearLayout generatorBottomWidgetsBlock = (LinearLayout) rootView.findViewById(id);
      if (generatorBottomWidgetsBlock == null) {
        break missingId;
      }

      id = R.id.generator_code_generated;
      TextView generatorCodeGenerated = (TextView) rootView.findViewById(id);
      if (generatorCodeGenerated == null) {
        break missingId;
      }

      id = R.id.generator_copy_button;
      Button generatorCopyButton = (Button) rootView.findViewById(id);
      if (generatorCopyButton == null) {
        break missingId;
      }

      id = R.id.generator_description_paragraph;
      TextView generatorDescriptionParagraph = (TextView) rootView.findViewById(id);
      if (generatorDescriptionParagraph == null) {
        break missingId;
      }

      id = R.id.generator_generate_button;
      Button generatorGenerateButton = (Button) rootView.findViewById(id);
      if (generatorGenerateButton == null) {
        break missingId;
      }

      id = R.id.generator_googleplay_badge;
      ImageView generatorGoogleplayBadge = (ImageView) rootView.findViewById(id);
      if (generatorGoogleplayBadge == null) {
        break missingId;
      }

      id = R.id.generator_regenerate_code;
      TextView generatorRegenerateCode = (TextView) rootView.findViewById(id);
      if (generatorRegenerateCode == null) {
        break missingId;
      }

      id = R.id.generator_share_button;
      Button generatorShareButton = (Button) rootView.findViewById(id);
      if (generatorShareButton == null) {
        break missingId;
      }

      id = R.id.generator_update_firmware;
      Button generatorUpdateFirmware = (Button) rootView.findViewById(id);
      if (generatorUpdateFirmware == null) {
        break missingId;
      }

      id = R.id.generator_waiting_block;
      LinearLayout generatorWaitingBlock = (LinearLayout) rootView.findViewById(id);
      if (generatorWaitingBlock == null) {
        break missingId;
      }

      id = R.id.pin_code_holder;
      LinearLayout pinCodeHolder = (LinearLayout) rootView.findViewById(id);
      if (pinCodeHolder == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast of rootView to
      // LinearLayout throws ClassCastException if the layout's root is another type.
      return new FragmentCodeGeneratorBinding((LinearLayout) rootView, generatorAdoptButton,
          generatorBottomButtonsBlock, generatorBottomWidgetsBlock, generatorCodeGenerated,
          generatorCopyButton, generatorDescriptionParagraph, generatorGenerateButton,
          generatorGoogleplayBadge, generatorRegenerateCode, generatorShareButton,
          generatorUpdateFirmware, generatorWaitingBlock, pinCodeHolder);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry for the
    // message, and throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
