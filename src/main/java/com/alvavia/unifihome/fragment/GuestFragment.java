/*
 * Shows and controls a router's guest Wi-Fi network. loadData first reads the network config. When
 * the router is in bridge mode on an older protocol, only a status message is shown. Otherwise the
 * fragment polls guest settings every 30 seconds and re-fetches once whenever the whitelist or
 * site config changes. Each fetched PojoGuest is cached and drawn by updateUi, which derives off,
 * timed or indefinite from mGuestTimeLimit. Buttons send a new client limit or time limit to the
 * router; a time change redraws at once and fetches again after the router reports success.
 */
package com.alvavia.unifihome.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.msgpack.NetworkConfig;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption;
import com.alvavia.unifihome.network.pojo.PojoGuest;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.view.Status;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GuestFragment extends UbntFragment implements RouterFragmentInterface, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * Tag under which the duration time picker is shown, despite the date wording.
     */
    private static final String DATEPICKER_DIALOG = "Datepickerdialog";
    @BindView(R.id.main_container)
    View mMainContainer;
    @BindView(R.id.status)
    Status mStatus;
    @BindView(R.id.fragment_guest_title_start)
    TextView mGuestTitleStart;
    @BindView(R.id.fragment_guest_title_end)
    TextView mGuestTitleEnd;
    @BindView(R.id.fragment_guest_clients_connected)
    TextView mClientsConnected;
    @BindView(R.id.fragment_guest_max_client)
    TextView mMaxClient;
    @BindView(R.id.fragment_guest_minus)
    ImageButton mMinus;
    @BindView(R.id.fragment_guest_plus)
    ImageButton mPlus;
    @BindView(R.id.fragment_guest_indefinitely)
    TextView mIndefinitely;
    @BindView(R.id.fragment_guest_time_left)
    TextView mTimeLeft;
    @BindView(R.id.fragment_guest_start)
    Button mStart;
    @BindView(R.id.fragment_guest_share)
    TextView mShare;
    @BindView(R.id.fragment_guest_settings)
    TextView mSettings;
    /**
     * Resolved once in onCreate and reused by updateUi for the off label and the remaining-time
     * text.
     */
    private int mColorBlack;
    private int mColorGray;
    private boolean mIsGuestOn;
    /**
     * True only when WAN bridge mode is on and the router's protocol does not support version 73;
     * the guest controls are then hidden behind mStatus.
     */
    private boolean mIsLegacyBridgeMode;
    private boolean mIsBridgeMode;
    /**
     * -1 means on indefinitely, a positive value means on with a time limit, anything else means
     * off. It comes from the router's data or is set locally by setTime before the router
     * confirms.
     */
    private int mGuestTimeLimit;
    /**
     * Set in subscribeToSignals from the protocol version; above 13 the indefinite toggle is
     * shown.
     */
    private boolean mIndefiniteSupported;
    /**
     * Last guest data received; stays null until the first fetch, and updateUi and openShare do
     * nothing for it until then.
     */
    private PojoGuest mPojoGuest;

    /**
     * Holds the newest config or guest request. onPause cancels only this one; the signal
     * subscriptions rely on bindToLifecycle alone.
     */
    private Subscription mSubscription;
    /**
     * -1 means not yet seeded, so the first fetched clientLimit fills it and later polls keep the
     * user's local choice.
     */
    private int mCurrentMaxLimit = -1;
    /**
     * Green variant used when the router isAlien, blue otherwise.
     */
    int greenButtonBackground = R.drawable.selector_generator_primary_button_green;
    int blueButtonBackground = R.drawable.selector_generator_primary_button;

    public static GuestFragment newInstance(Bundle args) {
        GuestFragment guestFragment = new GuestFragment();
        guestFragment.setArguments(args);
        return guestFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSchedulers.mainThread().createWorker();
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.ubnt_nearly_black, null);
        mColorGray = ResourcesCompat.getColor(getResources(), R.color.ubnt_new3_gray1, null);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        View inflate = inflater.inflate(R.layout.fragment_guest, container, false);
        // ButterKnife fills the @BindView fields and wires the @OnClick methods; the result goes
        // into the inherited mUnbinder.
        mUnbinder = ButterKnife.bind(this, inflate);
        // Must run after binding because setupUi touches the bound views.
        setupUi();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops guest polling while paused; loadData starts it again.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

        mSubscription = null;
        super.onPause();
    }

    /**
     * False when there is no host activity, so the default blue styling applies.
     */
    private boolean isAlien() {
        Router router = getRouter();
        return router != null && router.isAlien();
    }

    private void setupUi() {
        // Preset with the bridge message, which updateUi makes visible only in legacy bridge mode.
        mStatus.set(R.drawable.ic_router_progress, R.string.bridge_empty_set_title, R.string.bridge_empty_set_message);
        if (isAlien()) {
            mShare.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_ic_guest_share_green, 0, 0);
            mSettings.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_ic_guest_settings_green, 0, 0);
            mStart.setBackgroundResource(greenButtonBackground);
        }
    }

    @Override
    public void loadData() {
        Router router = getRouter();
        // Returns quietly when there is no router or session; the SessionConnected handler calls
        // loadData again later.
        if (router == null) {
            return;
        }
        if (router.getSession() == null) {
            return;
        }
        mSubscription = router.observeNetworkConfig()
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .compose(bindToLifecycle())
                              .subscribe(new Subscriber<NetworkConfig>() {
                                  @Override
                                  public void onCompleted() {
                                      Timber.d("onCompleted");
                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      Timber.e(e,"onError");
                                  }

                                  @Override
                                  public void onNext(NetworkConfig pojoNetworkConfig) {
                                      Timber.d("onNext " + pojoNetworkConfig.getWanBridgeMode());
                                      mIsBridgeMode = pojoNetworkConfig.getWanBridgeMode();
                                      // For example, bridge mode on with a protocol that fails the
                                      // version-73 check gives legacy mode; with bridge mode off
                                      // it is always false.
                                      mIsLegacyBridgeMode = mIsBridgeMode && !ProtocolVersion.supports(router.protocolVersion(), 73);
                                      // In legacy mode the guest data is never fetched, so
                                      // updateUi only swaps in the status view.
                                      if(mIsLegacyBridgeMode) {updateUi();} else {continueLoadData();}
                                  }
                              });
    }

    private void continueLoadData() {

        Router router = getRouter();
        if (router == null) {
            return;
        }
        if (router.getSession() == null) {
            return;
        }
        // After each completion of observeGuest, repeatWhen waits 30 seconds and subscribes again,
        // giving a refresh every 30 s while bound. An error ends the chain, and polling stops with
        // it.
        mSubscription = router.observeGuest()
                              .repeatWhen(tObservable -> tObservable.flatMap(ignore -> Observable.timer(30, TimeUnit.SECONDS)))
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .compose(bindToLifecycle())
                              .subscribe(new Subscriber<PojoGuest>() {
                                  @Override
                                  public void onCompleted() {
                                      Timber.d("onCompleted");
                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      Timber.d("onError " + e);
                                  }

                                  @Override
                                  public void onNext(PojoGuest pojoGuest) {
                                      fillData(pojoGuest);
                                  }
                              });
        // Signal listeners are added only on the non-legacy path, after polling has started.
        subscribeToSignals();
    }

    /**
     * Single guest fetch used after a change signal or a confirmed time change; it replaces the
     * reference in mSubscription.
     */
    private void pollOnce() {
        Router router = getRouter();
        if (router == null) {
            return;
        }
        if (router.getSession() == null) {
            return;
        }
        mSubscription = router.observeGuest()
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .compose(bindToLifecycle())
                              .subscribe(new Subscriber<PojoGuest>() {
                                  @Override
                                  public void onCompleted() {
                                      Timber.d("onCompleted");
                                  }

                                  @Override
                                  public void onError(Throwable e) {
                                      Timber.d("onError " + e);
                                  }

                                  @Override
                                  public void onNext(PojoGuest pojoGuest) {
                                      fillData(pojoGuest);
                                  }
                              });
    }


    private void subscribeToSignals() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        if (router.getSession() == null) {
            return;
        }
        // Must be set before updateUi runs, since updateUi reads it to show or hide the indefinite
        // toggle.
        mIndefiniteSupported = router.protocolVersion() > 13;
        // Each whitelist-change signal from the cluster node triggers one fresh guest fetch.
        router.getSession().getClusterNodeInterface()
               .observeGuestWifiWhitelistChanged()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .compose(bindToLifecycle())
               .subscribe(new Subscriber<Void>() {
                   @Override
                   public void onNext(Void aVoid) {
                       pollOnce();
                   }

                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {

                   }
               });

        // Site config changes also trigger a fetch, so edits made elsewhere show up without
        // waiting for the 30-second poll.
        router.getSession().getClusterNodeInterface()
               .observeSiteConfigChanged()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .compose(bindToLifecycle())
               .subscribe(new Subscriber<Void>() {
                   @Override
                   public void onNext(Void aVoid) {
                       pollOnce();
                   }

                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {

                   }
               });
    }

    private void fillData(PojoGuest pojoGuest) {
        if (pojoGuest == null) {
            return;
        }
        mPojoGuest = pojoGuest;
        mGuestTimeLimit = pojoGuest.timeLimit();
        // Only the first fetch sets the limit; afterwards plus and minus own mCurrentMaxLimit.
        if (mCurrentMaxLimit == -1) {
            mCurrentMaxLimit = mPojoGuest.clientLimit();
        }
        updateUi();
    }

    private void updateUi() {
        Resources resources = getResources();
        if (mIsLegacyBridgeMode) {
            mMainContainer.setVisibility(View.GONE);
            mStatus.setVisibility(View.VISIBLE);
        } else {
            mMainContainer.setVisibility(View.VISIBLE);
            mStatus.setVisibility(View.GONE);
            // In non-legacy mode the container is shown at once, but nothing is filled until guest
            // data has arrived.
            if (mPojoGuest == null) {
                return;
            }
            if (mIndefiniteSupported) {
                mIndefinitely.setVisibility(View.VISIBLE);
            } else {
                mIndefinitely.setVisibility(View.GONE);
            }
            // Shows the locally tracked limit rather than the router's latest clientLimit.
            updateLimit(mCurrentMaxLimit);

            mGuestTitleStart.setText(getString(R.string.ssid_is_android, mPojoGuest.ssid()));

            // Starts from the off icon; only the indefinite case switches it to the on variant.
            int icon = isAlien() ? R.drawable.selector_ic_guest_indef_green_off : R.drawable.selector_ic_guest_indef_off;
            // -1 marks indefinite guest access: the toggle shows on and the text says access is
            // activated with no end time.
            if (mGuestTimeLimit == -1) {
                mIsGuestOn = true;
                icon = isAlien() ? R.drawable.selector_ic_guest_indef_green_on : R.drawable.selector_ic_guest_indef_on;
                mTimeLeft.setVisibility(View.VISIBLE);
                mTimeLeft.setText(StringUtils.composeSpannable(getString(R.string.guest_activated_message_body),
                        getString(R.string.guest_activated_message_insert),
                        new StyleSpan(Typeface.BOLD)));
            } else {
                // For a timed session, the remaining time is the guest end time in milliseconds
                // minus the current clock, formatted short.
                if (mGuestTimeLimit > 0) {
                    mIsGuestOn = true;
                    mTimeLeft.setVisibility(View.VISIBLE);

                    String format = StringUtils.getDurationStringShort(mPojoGuest.getMilliseconds() - System.currentTimeMillis(), resources);
                    mTimeLeft.setText(StringUtils.composeSpannable(getString(R.string.guest_activated_time_left_android),
                            format, new StyleSpan(Typeface.BOLD)));
                    mTimeLeft.setTextColor(mColorGray);
                } else {
                    // Zero or a negative value other than -1 means off: the title reads off, the
                    // counts are hidden and the button offers start.
                    mIsGuestOn = false;
                    mGuestTitleEnd.setText(R.string.off_android);
                    mGuestTitleEnd.setTextColor(mColorBlack);
                    mClientsConnected.setVisibility(View.INVISIBLE);
                    mTimeLeft.setVisibility(View.INVISIBLE);
                    mStart.setBackgroundResource(isAlien() ? greenButtonBackground : blueButtonBackground);
                    mStart.setText(R.string.guest_start_action);
                }
            }
            mIndefinitely.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);

            // Both the indefinite and timed cases end here; this sets the client count, the stop
            // button and the green "on" title.
            if (mIsGuestOn) {
                mClientsConnected.setVisibility(View.VISIBLE);
                // The client count is used both to pick the plural form and as the number shown.
                mClientsConnected.setText(getResources().getQuantityString(R.plurals.guest_guests_connected_android,
                        mPojoGuest.clientCount(), mPojoGuest.clientCount()));

                mStart.setBackgroundResource(R.drawable.selector_ic_guest_stop);
                mStart.setText(R.string.guest_stop_action);

                mGuestTitleEnd.setText(R.string.on_android);
                mGuestTitleEnd.setTextColor(resources.getColor(R.color.ubnt_new3_green4));
            }
        }
    }

    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        // The host activity must be a RouterActivity, or this cast throws.
        return ((RouterActivity) activity).getRouter();
    }

    @OnClick(R.id.fragment_guest_minus)
    public void onMinusClicked() {
        changeLimit(-1);
    }

    @OnClick(R.id.fragment_guest_plus)
    public void onPlusClicked() {
        changeLimit(1);
    }

    /**
     * Reads the current label rather than mCurrentMaxLimit. For example, "3" with +1 sends 4, and
     * the infinity sign counts as 11, so minus from it sends 10.
     */
    private void changeLimit(int delta) {
        try {
            String txt = mMaxClient.getText().toString();
            // The infinity sign is read as 11, the value that updateLimit displays as infinity.
            int value = "\u221E".equals(txt) ? 11 : Integer.valueOf(txt);
            int newValue = value + delta;
            setMaxValue(newValue);
            // Stored even when setMaxValue skipped the request; at the ends of the range,
            // updateLimit has already disabled the matching button.
            mCurrentMaxLimit = newValue;
        } catch (NumberFormatException e) {
            //ignore
        }
    }

    @OnClick(R.id.fragment_guest_start)
    public void onStartClicked() {
        // While guest access is on, the button stops it; otherwise it asks for a duration.
        if (mIsGuestOn) {
            stopGuest();
        } else {
            // The picker opens at 0 h 15 min in 24-hour mode; the chosen time comes back through
            // onTimeSet.
            final TimePickerDialog tpd = TimePickerDialog.newInstance(GuestFragment.this,
                    0, 15, true);
            // The minute step is set to 15.
            tpd.setTimeInterval(1, 15);
            tpd.setTitle(getString(R.string.guest_duaration_android));
            tpd.show(getActivity().getFragmentManager(), DATEPICKER_DIALOG);
        }
    }

    @OnClick(R.id.fragment_guest_settings)
    public void onSettingsClicked() {
        // Asks, through the event bus, for settings page 2 to be opened.
        mBus.post(new OpenSettingsPageEvent().page(2));
    }

    @OnClick(R.id.fragment_guest_share)
    public void onShareClicked() {
        openShare();
    }

    @OnClick(R.id.fragment_guest_indefinitely)
    public void onIndefinitelyClicked() {
        // The toggle turns indefinite access off when it is active, and otherwise switches to
        // indefinite from any state.
        if (mGuestTimeLimit == -1) {
            stopGuest();
        } else {
            setTime(-1);
        }
    }

    private void openShare() {
        // Nothing to share until the guest network data has been loaded
        if (mPojoGuest == null) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.wifi_guest_android));
        // Open networks share only the SSID; any other encryption also includes the password.
        if (mPojoGuest.encryption() == WifiEncryption.None) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.guest_connection_share_android, mPojoGuest.ssid()));
        } else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.guest_connection_share_with_password_android, mPojoGuest.ssid(), mPojoGuest.password()));
        }
        startActivity(Intent.createChooser(sendIntent, getString(R.string.guest_connection_share_title_android)));
    }

    private void setMaxValue(int maxValue) {
        // Accepts only 1 through 11, where 11 stands for no limit.
        if (maxValue > 11 || maxValue <= 0) {
            return;
        }
        Router router = getRouter();
        if (router == null) {
            return;
        }
        // 11 is sent to the router as 255. The label is updated right away without waiting for the
        // result, and the result is only logged.
        router.observeSetGuestMaxClient(maxifyLimit(maxValue))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(bindToLifecycle())
              .subscribe(new Subscriber<Boolean>() {
                  @Override
                  public void onCompleted() {
                      Timber.d("onCompleted");
                  }

                  @Override
                  public void onError(Throwable e) {
                      Timber.d("onError " + e);
                  }

                  @Override
                  public void onNext(Boolean aBoolean) {
                      Timber.d("onNext " + aBoolean);
                  }
              });
        updateLimit(maxValue);
    }

    private void stopGuest() {
        // A time limit of 0 is the off state in updateUi.
        setTime(0);
    }

    private void setTime(int time) {
        // Redraws before the router answers, so the switch shows at once even if no router is
        // available to send it to.
        mGuestTimeLimit = time;
        updateUi();
        Router router = getRouter();
        if (router == null) {
            return;
        }
        router.observeSetGuestTimeLimit(time)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(bindToLifecycle())
              .subscribe(new Subscriber<Boolean>() {
                  @Override
                  public void onCompleted() {
                      Timber.d("onCompleted");
                  }

                  @Override
                  public void onError(Throwable e) {
                      Timber.d("onError " + e);
                  }

                  @Override
                  public void onNext(Boolean aBoolean) {
                      Timber.d("onNext " + aBoolean);
                      // Only a true result triggers a re-fetch; false and errors leave the locally
                      // set state on screen.
                      if (aBoolean) {
                          pollOnce();
                      }
                  }
              });
    }

    private void updateLimit(int newMax) {
        // For example, 11 shows infinity with plus disabled, 1 shows "1" with minus disabled, and
        // 5 enables both.
        mMaxClient.setText(newMax > 10 ? getResources().getString(R.string.infinity) : String.valueOf(newMax));
        if (newMax <= 1) {
            mMinus.setEnabled(false);
            mPlus.setEnabled(true);
        } else if (newMax > 10) {
            mMinus.setEnabled(true);
            mPlus.setEnabled(false);
        } else {
            mMinus.setEnabled(true);
            mPlus.setEnabled(true);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Timber.d("onDateSet");
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        Timber.d("onTimeSet " + hourOfDay + " " + minute + " " + second);
        // Converts the picked duration to seconds; for example, 1 h 15 min gives 3600 + 900 =
        // 4500.
        setTime(hourOfDay * 3600 + minute * 60);
    }

    @Subscribe
    public void onSessionConnected(SessionConnected sessionConnected) {
        // Reloads once a router session exists, since loadData returns early without one.
        loadData();
    }


    private int maxifyLimit(int maxValue) {
        // Any value above 10 becomes 255, which the router receives as no limit; for example, 11
        // becomes 255 and 7 stays 7.
        return maxValue > 10 ? 255 : maxValue;
    }
}
