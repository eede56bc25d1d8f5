/*
 * Shows the devices of one profile, loaded from the Router as a Profile and drawn by a
 * ProfileDeviceAdapter built with the same id. The floating button posts an event that asks to
 * open the add-device screen for this id. Pause toggles arrive as bus events: they go to the
 * router and are also written at once into the cached mProfile, then the list redraws without
 * waiting for the router's reply. loadData runs on request from the host or on SessionConnected.
 */
package com.alvavia.unifihome.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.adapter.ProfileDeviceAdapter;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.OpenProfileAddDeviceEvent;
import com.alvavia.unifihome.event.PauseProfileClientEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.json.Profile;
import com.alvavia.unifihome.network.json.ProfileDevice;
import com.alvavia.unifihome.view.Status;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileDeviceFragment extends UbntFragment implements RouterFragmentInterface {
    private static final String BUNDLE_ID = "BUNDLE_ID";

    @BindView(R.id.fragment_profile_device_list)
    RecyclerView mProfileRecyclerView;
    @BindView(R.id.fragment_profile_device_status)
    Status mStatus;
    @BindView(R.id.fragment_profile_device_container)
    View mMainContainer;
    @BindView(R.id.fragment_profile_device_fab)
    FloatingActionButton mButton;
    private Subscription mSubscription;
    /**
     * Built in onCreate rather than at declaration, because the adapter needs mId, which exists
     * only after parseArgument runs.
     */
    private ProfileDeviceAdapter mFamilyAdapter;
    private Profile mProfile;
    private String mId;

    public static ProfileDeviceFragment newInstance(final String id) {
        ProfileDeviceFragment fragment = new ProfileDeviceFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgument();
        // This must follow parseArgument, or the adapter receives a null id.
        mFamilyAdapter = new ProfileDeviceAdapter(mId);
    }

    private void parseArgument() {
        Bundle args = getArguments();
        if (args != null) {
            mId = args.getString(BUNDLE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_profile_device, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        setupUi();
        return v;
    }

    private void setupUi() {
        mStatus.set(R.drawable.ic_router_progress, R.string.bridge_empty_set_title, R.string.bridge_empty_set_message);
        setupRecyclerView();
        // Colours the floating button: the background tint is yellow and the ripple is blue.
        mButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ubnt_new2_yellow)));
        mButton.setRippleColor(getResources().getColor(R.color.ubnt_new2_blue));
    }

    private void setupRecyclerView() {
        mProfileRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mProfileRecyclerView.setAdapter(mFamilyAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the profile load is stored in mSubscription. Pause requests rely on bindToLifecycle to
     * end.
     */
    @Override
    public void onPause() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
        if (mFamilyAdapter != null) {
            mFamilyAdapter.onPause();
        }
        super.onPause();
    }

    private Router getRouter() {
        FragmentActivity a = getActivity();
        if (a == null) {
            return null;
        }
        return ((RouterActivityInterface) a).getRouter();
    }

    @Override
    public void loadData() {
        Timber.d("loadData");
        Router router = getRouter();
        if (router == null) {
            return;
        }
        // Each emitted Profile replaces mProfile and refreshes the button and the list. Errors and
        // completion are ignored, so a failed load leaves the previous state on screen.
        mSubscription = router.observeFamilyProfileById(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Profile>bindToLifecycle())
                .subscribe(profile -> {
                            mProfile = profile;
                            updateUi();
                        },
                        e -> {
                        },
                        () -> {
                        });
    }

    private void updateUi() {
        // The button shows only when a profile is loaded and profileDevices() holds at least one
        // entry. A null profile, a null list and an empty list all hide it.
        if(mProfile != null && mProfile.profileDevices() != null && mProfile.profileDevices().size() != 0) {
            mButton.setVisibility(View.VISIBLE);
        } else {
            mButton.setVisibility(View.GONE);
        }
        updateList();
    }

    private void updateList() {
        Timber.d("updateList");
        if (mProfile != null) {
            mFamilyAdapter.update(mProfile);
        }
    }

    /**
     * The ViewBinding also wires this click through a debouncing listener.
     */
    @OnClick(R.id.fragment_profile_device_fab)
    public void onAddProfileClicked() {
        mBus.post(new OpenProfileAddDeviceEvent().id(mId));
    }

    @Subscribe
    public void onSessionConnected(final SessionConnected event) {
        loadData();
    }

    @Subscribe
    public void onPauseClient(final PauseProfileClientEvent event) {
        // The event carries the client's MAC address and the new paused state.
        doPauseClient(event.macAddress(), event.pause());
    }

    private void doPauseClient(final String macAddress, final boolean pause) {
        Router router = getRouter();
        if (router == null) {
            return;
        }
        // This request is not stored, so it can end early only through the lifecycle binding.
        router.observeSetWanClientPause(macAddress, pause)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(v -> Timber.d("onCompleted " + String.valueOf(v)),
                        e -> Timber.e(e, "onError"),
                        () -> Timber.d("onNext"));
        // Local state changes right after subscribing, without waiting for the router, so the list
        // shows the new pause state even if the request later fails.
        updateWithClientPaused(macAddress, pause);
    }

    private void updateWithClientPaused(String macAddress, boolean pause) {
        // Expects loadData to have filled mProfile already, since it is read here without a check.
        // Every device whose client MAC matches is updated, and entries with missing info or MAC
        // are skipped.
        for (ProfileDevice device : mProfile.profileDeviceList()) {
            if (device != null && device.pojoClientInfo() != null && device.pojoClientInfo().macAddress() != null) {
                if (device.pojoClientInfo().macAddress().equals(macAddress)) {
                    device.pojoClientInfo().wanPaused(pause);
                }
            }
        }
        // Sends the changed profile back to the adapter so the rows redraw.
        updateList();
    }
}
