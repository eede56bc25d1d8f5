/*
 * Lets the user choose devices to add to the profile named by an id. It loads a map of candidate
 * clients from the Router, shows it through ProfileAddDeviceAdapter, and on save sends the
 * selected entries back as AccessControlDevice objects. The id comes from newInstance arguments
 * and is read in onCreate, and views are bound in onCreateView. loadData runs when the host calls
 * it or when SessionConnected arrives on the bus. Load and save share mSubscription and the
 * fetched map, and onPause cancels whichever request is stored.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.adapter.ProfileAddDeviceAdapter;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.pojo.PojoClientInfo2;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.view.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileAddDeviceFragment extends ConfigureFragment implements RouterFragmentInterface, Data {
    private static final String BUNDLE_ID = "BUNDLE_ID";

    @BindView(R.id.fragment_profile_add_device_list)
    RecyclerView mProfileRecyclerView;
    @BindView(R.id.fragment_profile_add_device_status)
    Status mStatus;
    @BindView(R.id.fragment_profile_add_device_container)
    View mMainContainer;
    private Subscription mSubscription;
    /**
     * Latest client map, whose keys save uses as MAC addresses. It stays null until the first
     * emission, and in that state save sends an empty device list.
     */
    private Map<String, PojoClientInfo2> mStringPojoClientInfo2Map;
    private ProfileAddDeviceAdapter mProfileAddDeviceAdapter = new ProfileAddDeviceAdapter();
    /**
     * Profile id from the arguments. It is null when the fragment was created without arguments.
     */
    private String mId;

    /**
     * Storing the id in the arguments bundle lets it survive the fragment being recreated by the
     * system, because onCreate reads it back from there.
     */
    public static ProfileAddDeviceFragment newInstance(final String id) {
        ProfileAddDeviceFragment fragment = new ProfileAddDeviceFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgument();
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
        View v = inflater.inflate(R.layout.fragment_profile_add_device, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        setupUi();
        return v;
    }

    private void setupUi() {
        // Placeholder status shown before any data arrives.
        mStatus.set(R.drawable.ic_router_progress, R.string.bridge_empty_set_title, R.string.bridge_empty_set_message);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mProfileRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mProfileRecyclerView.setAdapter(mProfileAddDeviceAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Cancelling here ends the load or save stored last, so no result reaches the list after the
     * fragment stops being visible.
     */
    @Override
    public void onPause() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
        if (mProfileAddDeviceAdapter != null) {
            mProfileAddDeviceAdapter.onPause();
        }
        super.onPause();
    }

    /**
     * Returns null once the fragment is detached, and callers then do nothing. The host activity
     * must implement RouterActivityInterface, or the cast throws.
     */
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

        // The request runs on the io scheduler, its results arrive on the main thread, and it ends
        // with the fragment's lifecycle. Each emission replaces the whole map and redraws the
        // list. An error is logged and shown as a generic warning, and completion does nothing.
        mSubscription = router.observeProfileAddDevices(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Map<String, PojoClientInfo2>>bindToLifecycle())
                .subscribe(stringPojoClientInfo2Map -> {
                            ProfileAddDeviceFragment.this.mStringPojoClientInfo2Map = stringPojoClientInfo2Map;
                            updateUi();
                        },
                        e -> {
                            Timber.e(e, "observeProfileAddDevices");
                            showWarning(R.string.all_generic_error_message_android);
                        },
                        () -> {
                        });
    }

    private void updateUi() {
        updateList();
    }

    private void updateList() {
        Timber.d("updateList");
        if (mStringPojoClientInfo2Map != null) {
            mProfileAddDeviceAdapter.update(mStringPojoClientInfo2Map, getContext());
        }
    }

    /**
     * Otto delivers this event, and it reloads the list once a router session is connected.
     */
    @Subscribe
    public void onSessionConnected(final SessionConnected event) {
        loadData();
    }

    /**
     * Only selected keys that exist in the fetched map with non-null info become devices. For
     * example, with {A, B} selected and only A in the map, the request carries one device, A.
     */
    @Override
    public void save() {
        Timber.d("loadData");
        Router router = getRouter();
        if (router == null) {
            return;
        }
        showProgress();
        Set<String> profileDevices = mProfileAddDeviceAdapter.getProfileDevices();
        List<AccessControlDevice> deviceList = new ArrayList<>(profileDevices.size());
        for (String key : profileDevices) {
            if (mStringPojoClientInfo2Map != null && mStringPojoClientInfo2Map.containsKey(key)) {
                PojoClientInfo2 v = mStringPojoClientInfo2Map.get(key);
                if (v != null) {
                    AccessControlDevice d = new AccessControlDevice()
                            .macAddress(key)
                            .name(StringUtils.getFriendlyName(getContext(), v.description(), v.hostName(), v.company()));
                    deviceList.add(d);
                }
            }
        }
        // The item, error and completion paths all call hideProgress(true), so the progress
        // indicator always clears. A failure is only logged.
        mSubscription = router.observeModifyProfileAddDevices(mId, deviceList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(b -> hideProgress(true),
                        e -> {
                            Timber.e(e, "observeModifyProfileWithDevices");
                            hideProgress(true);
                        },
                        () -> hideProgress(true));
    }

    @Override
    protected Boolean shouldShowSave() {
        return true;
    }
}
