/*
 * Binds the views of the fragment_account layout: a ScrollView root holding 32 required children,
 * each exposed as a final, non-null public field. Callers either inflate the layout through one of
 * the two inflate overloads or hand an already inflated root to bind. Every path ends in bind,
 * which looks up each child by id and passes all of them to the private constructor. No binding is
 * ever built with a child absent, because bind throws instead. As a result, each field is assigned
 * once and is never null.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

/**
 * With all fields final, a binding stays tied to the one view tree it was built from. Inflating
 * the layout again needs a new binding from inflate or bind.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the inflated root to ScrollView,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so the six bg fields offer only generic View operations such as
   * visibility or click listeners.
   */
  @NonNull
  public final View bgAccountHelp;

  @NonNull
  public final View bgCommunity;

  @NonNull
  public final View bgDeleteAccount;

  @NonNull
  public final View bgManageAccount;

  @NonNull
  public final View bgPrivacyPolicy;

  @NonNull
  public final View bgTermsOfService;

  /**
   * A ConstraintLayout Group: changing its visibility also changes every view the layout lists as
   * a member. A caller can therefore show or hide a set of views through the group instead of one
   * view at a time.
   */
  @NonNull
  public final Group groupDeleteAccount;

  @NonNull
  public final Group groupManageAccount;

  @NonNull
  public final Group groupUiSso;

  @NonNull
  public final ImageView ivAccountHelpArrow;

  @NonNull
  public final ImageView ivAccountHelpIcon;

  @NonNull
  public final ImageView ivCommunityArrow;

  @NonNull
  public final ImageView ivCommunityIcon;

  @NonNull
  public final ImageView ivDeleteAccountArrow;

  @NonNull
  public final ImageView ivDeleteAccountIcon;

  @NonNull
  public final ImageView ivManageAccountArrow;

  @NonNull
  public final ImageView ivManageAccountIcon;

  @NonNull
  public final ImageView ivPrivacyPolicyArrow;

  @NonNull
  public final ImageView ivPrivacyPolicyIcon;

  @NonNull
  public final ImageView ivTermsOfServiceArrow;

  @NonNull
  public final ImageView ivTermsOfServiceIcon;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvAccountEmail;

  @NonNull
  public final TextView tvAccountHelp;

  @NonNull
  public final TextView tvAccountLogout;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvManageAccount;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfService;

  /**
   * Private, so bind is the only way to build a binding. It receives children that are already
   * checked for null and stores them as given. Its argument order must match the order bind passes
   * them in, one to one.
   */
  private FragmentAccountBinding(@NonNull ScrollView rootView, @NonNull View bgAccountHelp,
      @NonNull View bgCommunity, @NonNull View bgDeleteAccount, @NonNull View bgManageAccount,
      @NonNull View bgPrivacyPolicy, @NonNull View bgTermsOfService,
      @NonNull Group groupDeleteAccount, @NonNull Group groupManageAccount,
      @NonNull Group groupUiSso, @NonNull ImageView ivAccountHelpArrow,
      @NonNull ImageView ivAccountHelpIcon, @NonNull ImageView ivCommunityArrow,
      @NonNull ImageView ivCommunityIcon, @NonNull ImageView ivDeleteAccountArrow,
      @NonNull ImageView ivDeleteAccountIcon, @NonNull ImageView ivManageAccountArrow,
      @NonNull ImageView ivManageAccountIcon, @NonNull ImageView ivPrivacyPolicyArrow,
      @NonNull ImageView ivPrivacyPolicyIcon, @NonNull ImageView ivTermsOfServiceArrow,
      @NonNull ImageView ivTermsOfServiceIcon, @NonNull ImageView ivUserAvatar,
      @NonNull TextView tvAccountEmail, @NonNull TextView tvAccountHelp,
      @NonNull TextView tvAccountLogout, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvAppVersion, @NonNull TextView tvCommunity,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvManageAccount,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfService) {
    this.rootView = rootView;
    this.bgAccountHelp = bgAccountHelp;
    this.bgCommunity = bgCommunity;
    this.bgDeleteAccount = bgDeleteAccount;
    this.bgManageAccount = bgManageAccount;
    this.bgPrivacyPolicy = bgPrivacyPolicy;
    this.bgTermsOfService = bgTermsOfService;
    this.groupDeleteAccount = groupDeleteAccount;
    this.groupManageAccount = groupManageAccount;
    this.groupUiSso = groupUiSso;
    this.ivAccountHelpArrow = ivAccountHelpArrow;
    this.ivAccountHelpIcon = ivAccountHelpIcon;
    this.ivCommunityArrow = ivCommunityArrow;
    this.ivCommunityIcon = ivCommunityIcon;
    this.ivDeleteAccountArrow = ivDeleteAccountArrow;
    this.ivDeleteAccountIcon = ivDeleteAccountIcon;
    this.ivManageAccountArrow = ivManageAccountArrow;
    this.ivManageAccountIcon = ivManageAccountIcon;
    this.ivPrivacyPolicyArrow = ivPrivacyPolicyArrow;
    this.ivPrivacyPolicyIcon = ivPrivacyPolicyIcon;
    this.ivTermsOfServiceArrow = ivTermsOfServiceArrow;
    this.ivTermsOfServiceIcon = ivTermsOfServiceIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAccountEmail = tvAccountEmail;
    this.tvAccountHelp = tvAccountHelp;
    this.tvAccountLogout = tvAccountLogout;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAppVersion = tvAppVersion;
    this.tvCommunity = tvCommunity;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvManageAccount = tvManageAccount;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfService = tvTermsOfService;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the result stays detached. The root's XML layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // layout root, when it attaches itself. Passing parent still lets layout params be generated
    // for that container.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so bind below still receives the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already holds this layout, whoever inflated it. It searches inside that
   * root for each child by id and fails on the first one not found.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id, reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.bgAccountHelp;
      View bgAccountHelp = ViewBindings.findChildViewById(rootView, id);
      if (bgAccountHelp == null) {
        // For example, if the layout lacks bgAccountHelp, id still equals R.id.bgAccountHelp when
        // the break lands, and none of the later lookups run.
        break missingId;
      }

      id = R.id.bgCommunity;
      View bgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (bgCommunity == null) {
        break missingId;
      }

      id = R.id.bgDeleteAccount;
      View bgDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (bgDeleteAccount == null) {
        break missingId;
      }

      id = R.id.bgManageAccount;
      View bgManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (bgManageAccount == null) {
        break missingId;
      }

      id = R.id.bgPrivacyPolicy;
      View bgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (bgPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.bgTermsOfService;
      View bgTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (bgTermsOfService == null) {
        break missingId;
      }

      id = R.id.groupDeleteAccount;
      // findChildViewById is generic, so the view is cast to the declared Group type at this
      // assignment. A view with this id but another class fails here with ClassCastException
      // rather than being reported as missing.
      Group groupDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupDeleteAccount == null) {
        break missingId;
      }

      id = R.id.groupManageAccount;
      Group groupManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupManageAccount == null) {
        break missingId;
      }

      id = R.id.groupUiSso;
      Group groupUiSso = ViewBindings.findChildViewById(rootView, id);
      if (groupUiSso == null) {
        break missingId;
      }

      id = R.id.ivAccountHelpArrow;
      ImageView ivAccountHelpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountHelpArrow == null) {
        break missingId;
      }

      id = R.id.ivAccountHelpIcon;
      ImageView ivAccountHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountHelpIcon == null) {
        break missingId;
      }

      id = R.id.ivCommunityArrow;
      ImageView ivCommunityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityArrow == null) {
        break missingId;
      }

      id = R.id.ivCommunityIcon;
      ImageView ivCommunityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityIcon == null) {
        break missingId;
      }

      id = R.id.ivDeleteAccountArrow;
      ImageView ivDeleteAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccountArrow == null) {
        break missingId;
      }

      id = R.id.ivDeleteAccountIcon;
      ImageView ivDeleteAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivManageAccountArrow;
      ImageView ivManageAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivManageAccountArrow == null) {
        break missingId;
      }

      id = R.id.ivManageAccountIcon;
      ImageView ivManageAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivManageAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicyArrow;
      ImageView ivPrivacyPolicyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicyArrow == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicyIcon;
      ImageView ivPrivacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.ivTermsOfServiceArrow;
      ImageView ivTermsOfServiceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsOfServiceArrow == null) {
        break missingId;
      }

      id = R.id.ivTermsOfServiceIcon;
      ImageView ivTermsOfServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsOfServiceIcon == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvAccountEmail;
      TextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmail == null) {
        break missingId;
      }

      id = R.id.tvAccountHelp;
      TextView tvAccountHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHelp == null) {
        break missingId;
      }

      id = R.id.tvAccountLogout;
      TextView tvAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvManageAccount;
      TextView tvManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvManageAccount == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsOfService;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned a view. The root is cast to ScrollView last, so
      // a wrong root type shows up as ClassCastException only after every child has been found.
      return new FragmentAccountBinding((ScrollView) rootView, bgAccountHelp, bgCommunity,
          bgDeleteAccount, bgManageAccount, bgPrivacyPolicy, bgTermsOfService, groupDeleteAccount,
          groupManageAccount, groupUiSso, ivAccountHelpArrow, ivAccountHelpIcon, ivCommunityArrow,
          ivCommunityIcon, ivDeleteAccountArrow, ivDeleteAccountIcon, ivManageAccountArrow,
          ivManageAccountIcon, ivPrivacyPolicyArrow, ivPrivacyPolicyIcon, ivTermsOfServiceArrow,
          ivTermsOfServiceIcon, ivUserAvatar, tvAccountEmail, tvAccountHelp, tvAccountLogout,
          tvAccountTitle, tvAppVersion, tvCommunity, tvDeleteAccount, tvManageAccount,
          tvPrivacyPolicy, tvTermsOfService);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child, in lookup order, is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
