/*
 * Shows the routers in the user's single-sign-on account that could be linked to the local router,
 * and links the one the user taps. newInstance stores the client info as JSON in the arguments,
 * onViewCreated reads it back and builds the list, and onAttach takes the local Router from the
 * host activity. A SessionConnected event loads the account's devices, filters them and puts them
 * in the adapter. Tapping a device with a new enough protocol version posts it on mBus, and
 * onRouterPicked then pairs it with the local router in the cloud. It next writes an owner
 * access-control record to the local router and, on success, pops the back stack.
 */
package com.alvavia.unifihome.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.alvavia.ssoandroidconsumer.entity.sso.response.GroupCreationResponse;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.adapter.segmented.AmplifiDividerItemDecorator;
import com.alvavia.unifihome.adapter.segmented.RouterListAdapter;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.databinding.FragmentRouterListBinding;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.RouterPINOpenEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SessionDisconnected;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.sso.UbntSsoDevice;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.util.Address;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.UbntToast;

import kotlin.Unit;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RouterListFragment extends Hilt_RouterListFragment {
    /**
     * Argument key under which newInstance stores the client info as a JSON string.
     */
    private static final String ARG_CLIENT_INFO = "client_info_parameter";
    /**
     * Local router taken from a host activity that implements RouterActivityInterface; it stays
     * null otherwise, so requestRoutersList runs no query and onRouterPicked shows the linking
     * error.
     */
    private Router mRouter;
    private PojoClientInfo mClientInfo;
    RouterListAdapter mRoutersAdapter;
    /**
     * Owner id read from the local router's site config inside requestRoutersList, then compared
     * against each device's owner in the same stream's filter.
     */
    private String mRouterOwnerId;
    FragmentRouterListBinding binding;

    public static RouterListFragment newInstance(PojoClientInfo pojoClientInfo) {
        RouterListFragment fragment = new RouterListFragment();

        Bundle args = new Bundle();

        // If serialising fails, the bundle is still attached without the key, so parseArguments
        // leaves mClientInfo null.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(pojoClientInfo);
            args.putString(ARG_CLIENT_INFO, json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRouterListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        // Arguments are parsed before the list is set up so that mClientInfo is ready for the menu
        // and for linking.
        parseArguments();
        setupUI();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        // Without arguments or without the key, mClientInfo keeps its null value.
        if(bundle == null || !bundle.containsKey(ARG_CLIENT_INFO)){
            return;
        }
        String jsonString = bundle.getString(ARG_CLIENT_INFO);
        try {
            Gson gson = new Gson();
            mClientInfo = gson.fromJson(jsonString, PojoClientInfo.class);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void setupUI() {
        mRoutersAdapter = new RouterListAdapter();
        // configure RecyclerView
        binding.routersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.routersRecyclerView.setAdapter(mRoutersAdapter);
        binding.routersRecyclerView.
                addItemDecoration(new AmplifiDividerItemDecorator(requireContext()));
        binding.routersRecyclerView.setClipToOutline(true);

        // Only devices whose protocol version passes ProtocolVersion.supports with 81 are posted
        // for linking; for the others the upgrade settings page is requested instead. The lambda
        // returns Unit.INSTANCE because the adapter's callback is a Kotlin function returning
        // Unit.
        mRoutersAdapter.setOnDeviceClick(device -> {
            int protocolVersion = device.protocolVersion();
            if (ProtocolVersion.supports(protocolVersion, 81)) {
                mBus.post(device);
            } else {
                mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_UPGRADE));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        if (a instanceof RouterActivityInterface) {
            mRouter = ((RouterActivityInterface) getActivity()).getRouter();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_activity_site, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The add-router item posts the client info, which is null if the arguments could not be
        // read.
        if (id == R.id.add_router) {
            mBus.post(new RouterPINOpenEvent(mClientInfo));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override public int getToolbarTitleRes() {
        return R.string.teleport_device_list_title;
    }

    @Subscribe
    public void onSessionConnected(SessionConnected event){
        Timber.d("onSessionConnected");
        // The list is loaded each time a session connects, so a reconnect replaces the adapter's
        // contents with a fresh query.
        requestRoutersList();
    }

    @Subscribe
    public void onSessionDisconnected(SessionDisconnected event){
    }
    private void requestRoutersList() {
        UbntSsoManager ssoManager = UbntSsoManager.getInstance();

        // Falls back to an empty string so that the filter can call equals on it without a null
        // check.
        final String localRouterMac = mRouter != null && mRouter.device() != null && mRouter.device().macAddress() != null ? mRouter.device().macAddress() : "";
        binding.routersRecyclerView.setVisibility(View.VISIBLE);
        if (mRouter != null) {
            // The site config is read first because the filter relies on mRouterOwnerId, which the
            // first flatMap sets. The devices are then flattened and kept only if they are
            // routers, are not the local router by MAC, and have either no owner or the local
            // router's owner. For example, with owner "A", a router owned by "A" and an unowned
            // router stay, while a router owned by "B" and the local router drop out. toList emits
            // once the upstream completes, so the adapter gets the whole list in one update on the
            // main thread.
            mRouter.observeRouterSiteConfig()
                    .flatMap(host -> {
                        mRouterOwnerId = host.siteConfig().getWebRTCOwnerId();
                        return ssoManager.observeDevices();
                    })
                    .flatMap(devices -> Observable.from(devices))
                    .filter(device -> device.platform().isRouter()
                            && !localRouterMac.equals(device.macAddress())
                            && (device.owner() == null || device.owner().equals(mRouterOwnerId))
                    )
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle() )
                    .subscribe(devices -> {
                                Timber.d("profile devices: " + devices );
                                // Replaces the adapter's contents with the filtered list.
                                mRoutersAdapter.update(devices);
                            },
                            e -> {
                                // An error from any step, the site config or the device fetch,
                                // ends in this toast and a logged exception, and the list keeps
                                // what it showed before.
                                Toast.showToast(getActivity(), "Failed to read routers: " + e.getMessage(), UbntToast.TYPE_WARNING);
                                Timber.d(" Failure reading SSO devices: " + e.getMessage());
                                Logger.logException(e);
                            }
                    );
        }
    }

    /**
     * Receives UbntSsoDevice events, the type the list's click handler posts. It needs both the
     * local router and the client info: the router gives its MAC and receives the record, and the
     * client info gives the record's MAC and name.
     */
    @Subscribe public void onRouterPicked(UbntSsoDevice remoteRouter) {

        if (mRouter == null || mClientInfo == null) {
            Toast.showToast(getActivity(), R.string.teleport_setup_error_linking, UbntToast.TYPE_WARNING);
        } else {
            // Both MACs are lowercased before Address.getMacWithoutColons, so the pairing call
            // gets them in one case whatever case the devices report.
            final String localRouterMacNoColon = Address.getMacWithoutColons(mRouter.device().macAddress().toLowerCase());
            final String clientRouterMacNoColon = Address.getMacWithoutColons(remoteRouter.macAddress().toLowerCase());
            // Pairing runs first, and its response decides whether the access-control write runs.
            // A true result closes this screen; false shows the linking error toast, and an error
            // shows the same toast with its message appended.
            UbntSsoManager.getInstance()
                    .observePairR2R(localRouterMacNoColon, clientRouterMacNoColon)
                    .flatMapSingle(result -> writeRemoteRouterIdIntoLocalDevice(result, remoteRouter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(r -> {
                        if (Boolean.TRUE.equals(r)) {
                            onRouterLinkSuccess();
                        } else {
                            Toast.showToast(getActivity(), R.string.teleport_setup_error_linking, UbntToast.TYPE_WARNING);
                        }
                    }, e -> {
                        Timber.w(e, getString(R.string.teleport_setup_error_linking));
                        Toast.showToast(getActivity(), getString(R.string.teleport_setup_error_linking) + " " + e.getMessage(), UbntToast.TYPE_WARNING);
                    });
        }
    }

    private void onRouterLinkSuccess() {
        try {
            // Popping the back stack returns to the previous screen. The try also covers
            // getActivity() returning null once the fragment is detached, logging the exception
            // instead of crashing.
            getActivity().getSupportFragmentManager().popBackStack();
        } catch (Exception ex) {
            Timber.w(ex, "Exception while closing fragment");
            Logger.logException(ex);
        }
    }

    /**
     * Turns the cloud pairing response into a Single that tells whether the local router now
     * records the remote router as owner. A missing or unsuccessful response gives false without
     * touching the router.
     */
    private Single<Boolean> writeRemoteRouterIdIntoLocalDevice(GroupCreationResponse result, UbntSsoDevice remoteRouter) {
        Timber.d("Result of updating cloud Group with local+remote Routers: " + result);
        if (result == null || !result.success) {
            Timber.w("Failed to set up cloud :" + result);
            return Single.just(false);
        }
        // The record names the remote router's SSO id as "Owner" access for this client's MAC;
        // mClientInfo is non-null here because onRouterPicked checked it.
        final AccessControlDevice ownerRouter = new AccessControlDevice()
                .macAddress(mClientInfo.macAddress())
                .r2RAccessId(remoteRouter.id())
                .r2RAccessIdType("Owner");
        Timber.d("Group edit result: " + result);
        AccessControlDevice existingACD = mClientInfo.accessControlDevice();
        Timber.d("Current Access control device: " + existingACD);
        // There are three cases. An existing record already pointing at this remote id needs no
        // write and yields true. Any other existing record is modified. With no record, a new one
        // is created, and only then is the client's user-friendly name added.
        if (existingACD != null && !TextUtils.isEmpty(existingACD.getOwnerRouterId()) && existingACD.getOwnerRouterId().equals(remoteRouter.id())) {
            return Single.just(true);
        } else if (existingACD != null) {
            return mRouter.observeModifyAccessControlDevice(ownerRouter);
        } else {
            Timber.d("No Access control device record yet, will create one");
            ownerRouter.name(mClientInfo.getUserFriendlyName(getContext()));
            return mRouter.observeScheduledAccessControlDevice(ownerRouter);
        }
    }

}
