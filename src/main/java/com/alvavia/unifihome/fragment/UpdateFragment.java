/*
 * Shows firmware update status for the router held by the host activity and lets the user start a
 * cluster upgrade. loadData resets the status view, then subscribes to the router's update stream
 * on an IO thread with results delivered on the main thread. Each emitted value is stored and
 * scanned for offline peers and downloading. Completion fills the list and chooses between the
 * update list and an up-to-date message, and an error shows a generic error. Pull-to-refresh on
 * either swipe layout and a session-connected bus event both rerun loadData, and the install
 * button confirms in a dialog before doUpdate starts the upgrade.
 */
package com.alvavia.unifihome.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.adapter.UpdateListAdapter;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.msgpack.option.NodeRole;
import com.alvavia.unifihome.ui.dashboard.common.RouterFragmentInterface;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.view.NpeLinearLayoutManager;
import com.alvavia.unifihome.view.Status;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class UpdateFragment extends Hilt_UpdateFragment implements SwipeRefreshLayout.OnRefreshListener, RouterFragmentInterface {

    public static UpdateFragment newInstance(Bundle args) {
        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.fragment_update_viewanimator)
    ViewAnimator mViewAnimator;

    @BindView(R.id.fragment_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.fragment_swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.fragment_update_button)
    TextView mButton;

    @BindView(R.id.fragment_update_status)
    Status mStatus;

    @BindView(R.id.list_swiperefresh)
    SwipeRefreshLayout mListSwipeRefresh;

    /**
     * Created once in onCreate, so it outlives view recreation and is reattached to each new
     * RecyclerView.
     */
    private UpdateListAdapter mAdapter;
    /**
     * The active update-stream subscription; onPause cancels and nulls it.
     */
    private Subscription mSubscription;
    /**
     * Latest value emitted by the update stream; loadData does not reset it, so it keeps the
     * previous load's value until a new one arrives.
     */
    private Router.RouterDataUpdate mRouterDataUpdate;
    /**
     * Count of peers reported offline, recomputed by showStatus on every emission and read by
     * onUpdate to pick the dialog text.
     */
    private int mDevicesOffline;
    /**
     * Set by showContent and read after the upgrade starts to decide whether goBack is called.
     */
    private boolean mOnlyExtenders;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBus comes from the superclass and is handed to the adapter.
        mAdapter = new UpdateListAdapter(mBus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_update, container, false);
        // The unbinder is kept so the superclass can clear the bound views later; after that the
        // view fields are null, which is why the show methods check them.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUi();
    }

    /**
     * False when no router is available, so the standard router icon is used by default.
     */
    private boolean isAlien() {
        Router router = getRouter();
        return router != null && router.isAlien();
    }

    private void setupUi() {
        setupRecyclerView();
        setupSwipeRefreshLayout();
        // Same waiting status that loadData sets, so the screen looks the same before the first
        // load starts.
        mStatus.set(isAlien() ? R.drawable.ic_device_alien_router : R.drawable.ic_device_hd_router,
                R.string.all_generic_please_wait_android, R.string.update_loading_in_progress_message_android);
        mStatus.setBackgroundImage(R.drawable.amplifi_logo_circle);
    }

    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new NpeLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setupSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The same colour is passed three times, so every phase of the refresh spinner uses one
        // colour.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.ubnt_new_blue1, R.color.ubnt_new_blue1, R.color.ubnt_new_blue1);
        // Both swipe layouts route to onRefresh, so pulling either one reloads the data.
        mListSwipeRefresh.setOnRefreshListener(this);
        mListSwipeRefresh.setColorSchemeResources(R.color.ubnt_new_blue1, R.color.ubnt_new_blue1, R.color.ubnt_new_blue1);
    }

    @Override
    public void onPause() {
        // Cancels any load still in flight so no callbacks reach the paused fragment; nulling the
        // field marks that nothing is running.
        if  (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
        mStatus.onPause();
        super.onPause();
    }

    /**
     * Returns null when the fragment is detached (getActivity is null) or when the host activity
     * does not implement RouterActivityInterface.
     */
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RouterActivityInterface) {
            return ((RouterActivityInterface)activity).getRouter();
        }
        return null;
    }

    @Override
    public void loadData() {
        Timber.d("startObserver");
        Router router = getRouter();
        // Without a router nothing is reset, so the previous screen stays as it was.
        if (router == null) {
            return;
        }
        mStatus.set(isAlien() ? R.drawable.ic_device_alien_router : R.drawable.ic_device_hd_router,
                R.string.all_generic_please_wait_android, R.string.update_loading_in_progress_message_android);
        mStatus.setBackgroundImage(R.drawable.amplifi_logo_circle);
        mStatus.startLoadingAnimation();
        // Clears the list and hides the install button so stale results are not shown while the
        // new request runs.
        mAdapter.clear();
        mButton.setVisibility(View.GONE);
        // Child 0 is the status page and child 1 the update list.
        if (mViewAnimator.getDisplayedChild() != 0) {
            mViewAnimator.setDisplayedChild(0);
        }

        mSubscription = router.observeGetUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Router.RouterDataUpdate>() {
                    @Override
                    public void onCompleted() {
                        // Completion uses whatever value onNext stored last.
                        showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(Router.RouterDataUpdate data) {
                        mRouterDataUpdate = data;
                        showStatus();
                    }
                });
    }

    private void showStatus() {
        // Nothing to show until the stream has emitted at least once.
        if (mRouterDataUpdate == null) {
            return;
        }
        mDevicesOffline = 0;
        final List<Router.UpdatePeer> updates = mRouterDataUpdate.updates();
        if (updates != null) {
            // For example, three peers of which one reports online() false give mDevicesOffline =
            // 1.
            for (Router.UpdatePeer update : updates) {
                if (!update.online()) {
                    mDevicesOffline++;
                }
            }
        }
        // While firmware is downloading, the status page replaces the list even if the list was
        // showing.
        if (mRouterDataUpdate.isDownloading()) {
            mStatus.set(R.drawable.ic_fw_downloading, R.string.all_generic_please_wait_android,
                    R.string.update_downloading_fw_message_android, true);
            if (mViewAnimator.getDisplayedChild() != 0) {
                mViewAnimator.setDisplayedChild(0);
            }
        }
    }

    public void showContent() {
        Timber.d("update");
        // The adapter is filled with the latest data, or emptied when no value has arrived yet.
        if (mAdapter != null) {
            if (mRouterDataUpdate != null) {
                mAdapter.update(mRouterDataUpdate);
            } else {
                mAdapter.clear();
            }
        }
        // The list and install button are shown only when the first peer's type is UPDATE; an
        // empty or null peer list, or a first peer of any other type, leads to the up-to-date
        // message.
        if (mRouterDataUpdate != null && mRouterDataUpdate.updates() != null && mRouterDataUpdate.updates().size() > 0  && mRouterDataUpdate.updates().get(0).type() == Router.UpdatePeer.Type.UPDATE) {
            mButton.setVisibility(View.VISIBLE);
            // True when no peer that has an available update has the Router role. Example: a
            // Router peer with a null availableUpdatesNode and an extender with an update give
            // true; if the Router peer also has an update, the result is false.
            mOnlyExtenders = mRouterDataUpdate.updates().stream().filter(peer -> peer.availableUpdatesNode() != null).noneMatch(peer -> peer.role() == NodeRole.Router);
            mStatus.stopLoadingAnimation();
            mViewAnimator.setDisplayedChild(1);
        } else {
            showUpToDate();
        }
    }

    private void showUpToDate() {
        // Null checks guard against views cleared by unbind, since this can run from a stream
        // callback after the view is gone.
        if (mStatus != null) {
            mStatus.stopLoadingAnimation();
            mStatus.set(R.drawable.ic_fw_uptodate, R.string.update_not_needed_title_android, R.string.update_not_needed_message_android, true);
        }
        if (mViewAnimator != null && mViewAnimator.getDisplayedChild() != 0) {
            mViewAnimator.setDisplayedChild(0);
        }
    }

    /**
     * Shown at once by doUpdate without waiting for the upgrade call to answer; the animation
     * keeps running.
     */
    private void showUpgrading() {
        if (mStatus != null) {
            mStatus.startLoadingAnimation();
            mStatus.set(R.drawable.ic_fw_upgrading, R.string.all_generic_please_wait_android, R.string.label_new2_upgrading_android, true);
        }
        if (mViewAnimator != null && mViewAnimator.getDisplayedChild() != 0) {
            mViewAnimator.setDisplayedChild(0);
        }
    }

    private void showError() {
        if (mStatus != null) {
            mStatus.stopLoadingAnimation();
            mStatus.set(R.drawable.ic_status_error, R.string.all_generic_error_title_android, R.string.all_generic_error_message_android, true);
        }
        if (mViewAnimator != null && mViewAnimator.getDisplayedChild() != 0) {
            mViewAnimator.setDisplayedChild(0);
        }
    }

    /**
     * Both spinners are stopped at once because loadData shows its own loading animation on the
     * status view.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        mListSwipeRefresh.setRefreshing(false);
        loadData();
    }

    @OnClick(R.id.fragment_update_button)
    public void onUpdate() {
        String message;
        // With no offline peers a plain confirmation is shown; otherwise a plural string takes the
        // count both to choose the form and as its argument, so 2 offline peers select the plural
        // form filled with 2.
        if (mDevicesOffline == 0) {
            message = getResources().getString(R.string.install_message_android);
        } else {
            Resources res = getResources();
            message = res.getQuantityString(R.plurals.install_offline_peers_android,
                    mDevicesOffline, mDevicesOffline);
        }
        Dialog.ubntDialogWarning(getContext())
                .title(R.string.install_title_android)
                .content(message)
                .positiveText(R.string.all_action_install)
                .negativeText(R.string.all_action_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        doUpdate();
                    }
                })
                .show();
    }

    private void doUpdate() {
        Router router = getRouter();
        if (router == null) {
            return;
        }
        // There is no observeOn here, so the callbacks run on the IO thread rather than the main
        // thread.
        router.getSession().getFwUpdateInterface().startClusterUpgrade()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("doUpdate onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "doUpdate onError");
                        // Error handling runs off the main thread, so showError is posted to the
                        // main thread before it touches views.
                        AndroidSchedulers.mainThread().createWorker().schedule(() -> showError());
                    }

                    @Override
                    public void onNext(Object nothing) {
                        Timber.d("doUpdate onNext " + nothing);
                        // When only non-router nodes are upgraded, the fragment calls goBack as
                        // soon as the upgrade call emits.
                        if (mOnlyExtenders) {
                            goBack();
                        }
                    }
                });
        // Runs right after the upgrade request is subscribed, so the upgrading status appears
        // before any reply.
        showUpgrading();
    }

    /**
     * Otto bus handler: each SessionConnected event posted on the bus reloads the update data.
     */
    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        loadData();
    }
}
