/*
 * Shows the outcome of the internet check run at initial setup. The fragment is created with a
 * label text passed through its arguments and shows that text once its views are bound. Later,
 * changeUi switches the label and decides which of three buttons are visible from an InetCheck
 * status and reason. The OK and ignore buttons both close the hosting activity, and save does
 * nothing.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.view.UbntButton;
import com.alvavia.unifihome.view.UbntToast;

import timber.log.Timber;

public class InitialInetCheckFragment extends UbntFragment implements Data {

  /**
   * Argument key under which newInstance stores the label text and onCreate reads it back.
   */
  private static final String BUNDLE_TEXT = "BUNDLE_TEXT";

  @BindView(R.id.fragment_label) TextView mLabel;
  @BindView(R.id.fragment_initial_inet_check_button_setup_manually) UbntButton mButtonManually;
  @BindView(R.id.fragment_initial_inet_check_button_ignore) UbntButton mButtonIgnore;
  @BindView(R.id.fragment_initial_inet_check_button_ok) UbntButton mButtonOk;
  private String mText;

  public InitialInetCheckFragment() {
    // empty
  }

  /**
   * Passing the text through arguments rather than a field lets it survive the system recreating
   * the fragment.
   */
  public static InitialInetCheckFragment newInstance(String text) {
    InitialInetCheckFragment fragment = new InitialInetCheckFragment();
    Bundle args = new Bundle();
    args.putString(BUNDLE_TEXT, text);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Without arguments mText stays null, and the label then shows empty text in onCreateView.
    if (args != null) {
      mText = args.getString(BUNDLE_TEXT);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Timber.d("onCreateView " + this + " " + savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_initial_inet_check, container, false);
    // Assigns the inherited mUnbinder; binding has to happen before mLabel is used on the next
    // line.
    mUnbinder = ButterKnife.bind(this, view);
    mLabel.setText(mText);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void save() {
  }

  /**
   * Must run after onCreateView, because it uses the bound views. Yellow and red statuses both
   * depend on the reason: address, DNS, gateway, ARP or HTTP failures offer ignore and manual
   * setup, while a missing link offers only ignore. A reason not listed leaves the screen
   * unchanged.
   */
  public void changeUi(InetCheck inetCheck) {
    switch (inetCheck.getInetStatus()) {
      case INET_STATUS_YELLOW:
      case INET_STATUS_RED:
        switch (inetCheck.getInetReason()) {
          case INET_REASON_NO_ADDR:
          case INET_REASON_NO_DNS:
          case INET_REASON_NO_GW:
          case INET_REASON_NO_GW_ARP:
          case INET_REASON_NO_HTTP:
            mButtonIgnore.setVisibility(View.VISIBLE);
            mButtonManually.setVisibility(View.VISIBLE);
            mButtonOk.setVisibility(View.GONE);
            mLabel.setText(R.string.inet_check_no_inet_title);
            break;
          case INET_REASON_NO_LINK:
            mButtonIgnore.setVisibility(View.VISIBLE);
            mButtonManually.setVisibility(View.GONE);
            mButtonOk.setVisibility(View.GONE);
            mLabel.setText(R.string.inet_check_no_cable);
            break;
        }
        break;
      // Success shows only the OK button and also raises a success toast with the same text as the
      // label.
      case INET_STATUS_GREEN:
        mButtonIgnore.setVisibility(View.GONE);
        mButtonManually.setVisibility(View.GONE);
        mButtonOk.setVisibility(View.VISIBLE);
        mLabel.setText(R.string.label_setup_complete_android);
        Toast.showToast(getActivity(), R.string.label_setup_complete_android, UbntToast.TYPE_SUCCESS);

        break;
    }
  }

  @OnClick(R.id.fragment_initial_inet_check_button_ok)
  public void onOkClicked() {
    Timber.d("onOkClicked");
    // Ends the whole hosting activity, not just this fragment; the fragment must still be
    // attached, or getActivity returns null.
    getActivity().finish();
  }

  @OnClick(R.id.fragment_initial_inet_check_button_ignore)
  public void onIgnoreClicked() {
    Timber.d("onOkClicked");
    getActivity().finish();
  }

}
