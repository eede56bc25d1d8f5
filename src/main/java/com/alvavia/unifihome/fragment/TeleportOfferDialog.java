/*
 * Bottom-anchored dialog that offers pairing with one discovered device, then follows that pairing
 * through bus events to a progress, success or failure state. A caller sets it up with
 * withTeleport and setOnClick before showing it. onStart binds the views, registers on the bus and
 * resets the discovered state, and dismiss unregisters. Each bus handler acts only when the
 * event's MAC equals the stored device's MAC, so one dialog ignores events about other devices.
 */
package com.alvavia.unifihome.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.event.TeleportFailedPairingEvent;
import com.alvavia.unifihome.event.TeleportStartedPairingEvent;
import com.alvavia.unifihome.network.pojo.PojoProtoClient;
import com.alvavia.unifihome.network.pojo.PojoWifiClientRemoved;
import com.alvavia.unifihome.util.Address;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.view.UbntFancyButton;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import timber.log.Timber;

public class TeleportOfferDialog extends AppCompatDialog {

    /**
     * Device this dialog is about. Until withTeleport is called it is null, getMac returns null
     * and every event handler ignores its event.
     */
    private PojoProtoClient mTeleport;

    /**
     * Caller-supplied pair action. It is always invoked with a null view, so it must not rely on
     * its argument.
     */
    private View.OnClickListener mOnClick;

    /**
     * Assigned by the members injector during the constructor; it is public so the injector can
     * write it directly.
     */
    @Inject
    public MainThreadBus mBus;

    @BindView(R.id.teleport_sheet_status)
    TextView mStatusText;

    @BindView(R.id.teleport_sheet_name)
    TextView mNameText;

    @BindView(R.id.teleport_sheet_pair_button)
    UbntFancyButton mButton;

    @BindView(R.id.teleport_sheet_fail_button)
    UbntFancyButton mFailButton;

    @BindView(R.id.teleport_sheet_progress)
    MaterialProgressBar mProgress;

    public TeleportOfferDialog(Context context) {
        this(context, R.style.BottomDialogs);
    }

    /**
     * Injection runs before anything else, so mBus is set before onStart registers on it. The
     * window is made full width and content height and pinned to the bottom.
     */
    public TeleportOfferDialog(Context context, int themeResId) {
        super(context, themeResId);
        UbntApplication.getInstance().getUbntComponent().inject(this);
        setContentView(R.layout.fragment_teleport_sheet);
        setCancelable(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialogsShowHideStyle);
    }

    @OnClick({R.id.round_close_btn, R.id.teleport_sheet_fail_button})
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.teleport_sheet_pair_button)
    public void onButtonClick() {
        if (mOnClick != null) {
            mOnClick.onClick(null);
        }
    }


    /**
     * True only for a non-null device with a non-empty MAC. This guards the equals calls in the
     * handlers against null.
     */
    private boolean validMac() {
        return mTeleport != null && !TextUtils.isEmpty(mTeleport.mac());
    }

    @Subscribe
    public void onSuccessfulStartedPairingEvent(TeleportStartedPairingEvent event) {
        if (validMac() && mTeleport.mac().equals(event.mac)) {
            showProgressGUI();
        }
    }

    @Subscribe
    public void onFailedPairingEvent(TeleportFailedPairingEvent event) {
        if (validMac() && mTeleport.mac().equals(event.mac)) {
            showUnreachableGUI();
        }
    }

    /**
     * The failure text set by showFailureGUI is overwritten right after with a more specific
     * message.
     */
    private void showUnreachableGUI() {
        showFailureGUI();
        mStatusText.setText(R.string.standalone_teleport_pairing_error_disappeared);
    }

    @Subscribe
    public void onWifiProtoClientRemoved(PojoWifiClientRemoved event) {
        // Outcome of a pairing for this device: a full-sync reason counts as success, and any
        // reason other than the two named ones shows the generic failure state.
        if (validMac() && mTeleport.mac().equals(event.mac())) {
            if (event.reason() == PojoWifiClientRemoved.ClientRemoveReason.NOP_TIMEOUT) {
                // treated as no change
            } else if (event.reason() == PojoWifiClientRemoved.ClientRemoveReason.FULL_SYNC) {
                showSuccessGUI();
            } else {
                showFailureGUI();
            }
        }
    }

    private void showProgressGUI() {
        mProgress.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the button keeps its space in the layout while the
        // progress bar shows.
        mButton.setVisibility(View.INVISIBLE);
        mFailButton.setVisibility(View.GONE);
        mStatusText.setText(R.string.standalone_teleport_pairing);
    }

    private void showSuccessGUI() {
        mProgress.setVisibility(View.INVISIBLE);
        mButton.setVisibility(View.VISIBLE);
        mFailButton.setVisibility(View.GONE);
        mButton.setText(R.string.label_new_done_android);
        // Replaces the pair listener, so after success the same button only closes the dialog.
        mButton.setOnClickListener(v -> dismiss());
        mStatusText.setText(R.string.standalone_teleport_paired);
    }

    private void showFailureGUI() {
        mStatusText.setText(R.string.standalone_teleport_pairing_failed);
        mProgress.setVisibility(View.INVISIBLE);
        mButton.setVisibility(View.GONE);
        mFailButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views are bound before the bus registration, so no handler can run before its views are
        // assigned.
        ButterKnife.bind(this);
        mBus.register(this);

        if (mNameText != null) {
            // Any exception while building the name falls back to an empty name instead of failing
            // the start. This includes the null pointer thrown when no device was set.
            try {
                mNameText.setText("AFi-T-" + Address.shortenMacAddressToLast3Places(mTeleport.mac()));
            } catch (Exception e) {
                mNameText.setText("");
            }
        }

        // Resets to the discovered state on every start, so a reopened dialog does not show the
        // previous result.
        mStatusText.setText(R.string.standalone_teleport_discovered);
        mProgress.setVisibility(View.INVISIBLE);
        mFailButton.setVisibility(View.GONE);
        mButton.setVisibility(View.VISIBLE);
        mButton.setText(R.string.standalone_teleport_action_pair);
        // Replaces the debounced listener installed by binding, so clicks reach mOnClick directly.
        mButton.setOnClickListener(v -> {
            if (mOnClick != null) {
                mOnClick.onClick(null);
            }
        });
    }

    @Override
    public void dismiss() {
        // Otto throws when unregistering an object that is not registered, for example on a second
        // dismiss or on one before onStart. That case is only logged.
        super.dismiss();
        try {
            mBus.unregister(this);
        } catch (Exception e) {
            Timber.e(e, "Failed to unsubscribe Otto");
        }
    }

    /**
     * Fluent setter; it must be called before show so onStart can build the name.
     */
    public TeleportOfferDialog withTeleport(PojoProtoClient teleport) {
        mTeleport = teleport;
        return this;
    }

    public TeleportOfferDialog setOnClick(View.OnClickListener onClick) {
        mOnClick = onClick;
        return this;
    }

    public String getMac() {
        if (validMac()) {
            return mTeleport.mac();
        } else {
            return null;
        }
    }
}
