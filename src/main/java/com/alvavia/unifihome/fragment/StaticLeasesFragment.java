/*
 * Shows the current router's static leases in a pull-to-refresh list with an empty state. loadData
 * gets the router from the hosting activity and fetches its leases on an IO thread. update then
 * chooses between the empty view and the list. Loads start on a pull and on a SessionConnected
 * event from the bus, and the floating button asks for the next page by posting to the same bus.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.adapter.StaticLeaseAdapter;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.data.router.model.RouterDataStaticLeases;
import com.alvavia.unifihome.databinding.FragmentStaticClientsBinding;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Settings page 8: the router's static DHCP leases, reloaded on pull-to-refresh and whenever a
 * session connects. A row opens page 9 for that lease; the floating button opens page 9 for a new
 * one.
 */
@AndroidEntryPoint
public class StaticLeasesFragment extends Hilt_StaticLeasesFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private StaticLeaseAdapter mAdapter;

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private FragmentStaticClientsBinding binding;

    public static StaticLeasesFragment newInstance(Bundle args) {
        StaticLeasesFragment f = new StaticLeasesFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter outlives view re-creation and keeps the last data it was given.
        mAdapter = new StaticLeaseAdapter(mBus);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStaticClientsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUi();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void setupUi() {
        binding.fragmentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.fragmentRecyclerview.setAdapter(mAdapter);

        binding.fragmentSwiperefreshlayout.setOnRefreshListener(this);
        // The same color given three times makes the spinner a single color.
        binding.fragmentSwiperefreshlayout.setColorSchemeResources(
                R.color.ubnt_new_blue1,
                R.color.ubnt_new_blue1,
                R.color.ubnt_new_blue1);

        binding.fragmentStaticClientsButton.setOnClickListener(this);

        binding.fragmentStaticClientsStatus.setBackgroundImage(R.drawable.amplifi_logo_circle);
    }

    @Override
    public void onPause() {
        if (binding != null) {
            binding.fragmentStaticClientsStatus.onPause();
        }
        super.onPause();
    }

    @Nullable
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RouterActivityInterface) {
            return ((RouterActivityInterface) activity).getRouter();
        }
        return null;
    }

    private void loadData() {
        Router router = getRouter();
        // Without a router nothing is fetched, and the list keeps its content.
        if (router == null) {
            return;
        }

        router.observeGetStaticLeases()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<RouterDataStaticLeases>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    // Errors are only logged, so a failed load leaves the list as it was.
                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, "onError");
                    }

                    @Override
                    public void onNext(RouterDataStaticLeases routerDataStaticLeases) {
                        Timber.d("onNext " + routerDataStaticLeases);
                        update(routerDataStaticLeases);
                    }
                });
    }

    public void update(RouterDataStaticLeases routerDataStaticLeases) {
        // Null data, a null lease set and a lease set without MAC addresses all count as empty;
        // example: zero addresses clears the adapter and shows child 0.
        boolean empty = routerDataStaticLeases == null
                || routerDataStaticLeases.getStaticLeases() == null
                || routerDataStaticLeases.getStaticLeases().getMacAddresses().isEmpty();
        if (empty) {
            // The adapter changes even with no view, so the data is in place when the view
            // returns.
            mAdapter.clear();
        } else {
            mAdapter.update(routerDataStaticLeases);
        }
        if (binding == null) {
            return;
        }
        // Child 0 is the empty-state view and child 1 the list.
        binding.fragmentStaticClientsViewanimator.setDisplayedChild(empty ? 0 : 1);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once, and the load then runs with no visible indicator.
        binding.fragmentSwiperefreshlayout.setRefreshing(false);
        loadData();
    }

    @Override
    public void onClick(View view) {
        // 9 opens the settings page of a single static lease; without a lease it creates one.
        mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_STATIC_LEASE));
    }

    @Subscribe
    public void onSessionConnected(SessionConnected e) {
        // Every new session reloads the list, so it shows the router's current leases after a
        // reconnect.
        loadData();
    }
}
