/*
 * Lists discovered devices and switches a ViewAnimator between a loading page, an empty status
 * page and the list. Each resume starts loading unless the list is already shown. showProgress
 * starts a 12-second timer, and update records how many devices arrived and shows the list once
 * any have. If the count is still zero when the timer fires, the empty page appears with a button
 * to the system Wi-Fi settings. Pausing cancels the timers, and pull-to-refresh repeats the
 * loading step and asks the host activity to refresh.
 */
package com.alvavia.unifihome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.adapter.SiteListAdapter;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.view.NpeLinearLayoutManager;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.StatusFlyingProgress;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class SiteFragment extends UbntFragment implements ContentFragment, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in the constructor, so the same adapter is reattached each time onCreateView runs.
     */
    private SiteListAdapter mAdapter;

    @BindView(R.id.fragment_site_viewanimator)
    ViewAnimator            mViewAnimator;
    @BindView(R.id.fragment_site_status_loading)
    Status                  mStatusLoading;
    @BindView(R.id.fragment_site_status)
    Status                  mStatus;
    @BindView(R.id.fragment_site_recyclerview)
    RecyclerView            mRecyclerView;
    @BindView(R.id.fragment_site_swiperefreshlayout)
    SwipeRefreshLayout      mSwipeRefreshLayoutList;
    @BindView(R.id.view_flying_progress)
    StatusFlyingProgress    mFlyingProgress;

    /**
     * Child indices of the ViewAnimator; they must match the child order in the fragment_site
     * layout.
     */
    private static final int PAGE_PROGRESS           = 0;
    private static final int PAGE_STATUS             = 1;
    private static final int PAGE_CONTENT            = 2;
    private static final int PAGE_ROUTERS_FLY_PROGRESS = 3;

    /**
     * Each worker holds at most one pending main-thread action, and unsubscribing the worker
     * cancels that action.
     */
    private Scheduler.Worker mWorkerEmpty;
    private Scheduler.Worker mWorkerLoad;

    /**
     * Device count from the last update call; the empty timer reads it to decide whether to show
     * the empty page.
     */
    private int mCount;

    public SiteFragment() {
        mAdapter = new SiteListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mBus and mWifiDiscovery through the application's component before any view is
        // built.
        UbntApplication.getInstance().getUbntComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_site, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        setupUi();
        return v;
    }

    private void setupUi() {
        setupAnimator();
        setupLoading();
        setupStatus();
        setupRecyclerView();
        setupSwipeRefreshLayout();
    }

    private void setupLoading() {
        mStatusLoading.set(R.drawable.ic_router_progress,
                R.string.all_generic_please_wait_android,
                R.string.label_new2_searching_amplifi_router_android);
    }

    private void setupStatus() {
        mStatus.set(R.drawable.ic_router_progress,
                R.string.label_new2_no_devices_found_android,
                R.string.label_new2_correct_wifi_android);

        mStatus.setButton(R.string.label_new2_open_wifi_settings_android);
        // A click on the status view opens the system Wi-Fi settings screen.
        mStatus.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
    }

    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new NpeLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView rv, final int dx, final int dy) {
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                mSwipeRefreshLayoutList.setEnabled(linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            }
        });
    }

    private void setupSwipeRefreshLayout() {
        mSwipeRefreshLayoutList.setOnRefreshListener(this);
        // Three entries of the same colour keep the refresh spinner a single colour.
        mSwipeRefreshLayoutList.setColorSchemeResources(R.color.ubnt_new_blue1, R.color.ubnt_new_blue1, R.color.ubnt_new_blue1);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onPause() {
        // Stopping both timers keeps a pending switch to the empty page from firing while the
        // fragment is paused; onResume starts a new one if the list is not shown.
        mStatusLoading.onPause();
        mStatus.onPause();
        stopLoadTimer();
        stopEmptyTimer();
        super.onPause();
    }

    private void loadData() {
        // When the list is already on screen, resume and refresh leave it visible and start no
        // empty timer.
        if (mViewAnimator.getDisplayedChild() != PAGE_CONTENT) {
            showProgress();
        }
    }

    private void startLoadTimer() {
        stopLoadTimer();
        mWorkerLoad = AndroidSchedulers.mainThread().createWorker();
        mWorkerLoad.schedule(() -> {
            stopLoadTimer();
        }, 1, TimeUnit.SECONDS);
    }

    private void stopLoadTimer() {
        if (mWorkerLoad != null) {
            mWorkerLoad.unsubscribe();
            mWorkerLoad = null;
        }
    }

    private void startEmptyTimer() {
        // Cancelling any earlier timer first means repeated showProgress calls restart the
        // 12-second window instead of stacking timers. Example: calls at 0 s and 5 s leave a
        // single check at 17 s.
        stopEmptyTimer();
        mWorkerEmpty = AndroidSchedulers.mainThread().createWorker();
        // Falls back to the empty status if no device turned up in time
        mWorkerEmpty.schedule(() -> {
            if (mCount == 0) {
                showEmpty();
            }
            // The worker that fired is unsubscribed and cleared, so a later stop call finds
            // nothing pending.
            stopEmptyTimer();
        }, 12L, TimeUnit.SECONDS);
    }

    private void stopEmptyTimer() {
        if (mWorkerEmpty != null) {
            mWorkerEmpty.unsubscribe();
            mWorkerEmpty = null;
        }
    }

    @Override
    public void showProgress() {
        // The empty timer starts even when no views are bound; each view call below is
        // null-checked.
        startEmptyTimer();
        if (mStatusLoading != null) {
            mStatusLoading.startLoadingAnimation();
        }
        if (mViewAnimator != null && mViewAnimator.getDisplayedChild() != PAGE_PROGRESS) {
            mViewAnimator.setDisplayedChild(PAGE_PROGRESS);
        }
        if (mSwipeRefreshLayoutList != null ) {
            // Pull-to-refresh is enabled again here, because the scroll listener may have disabled
            // it while the list was scrolled.
            mSwipeRefreshLayoutList.setEnabled(true);
        }
    }

    @Override
    public void showEmpty() {
        // Unlike showProgress, this assumes the views are bound.
        stopEmptyTimer();
        if (mStatusLoading != null) {
            mStatusLoading.stopLoadingAnimation();
        }
        if (mViewAnimator.getDisplayedChild() != PAGE_STATUS) {
            mViewAnimator.setDisplayedChild(PAGE_STATUS);
        }
        mSwipeRefreshLayoutList.setEnabled(true);
    }

    @Override
    public void showContent() {
        // Cancelling the timer keeps the empty page from replacing a list that has appeared.
        stopEmptyTimer();
        mStatusLoading.stopLoadingAnimation();
        if (mViewAnimator.getDisplayedChild() != PAGE_CONTENT) {
            mViewAnimator.setDisplayedChild(PAGE_CONTENT);
        }
    }

    /**
     * A null list sets the count to zero and leaves the adapter and page unchanged. An empty list
     * also leaves the page unchanged, but it is still passed to the adapter. Example: a list of 3
     * sets mCount to 3, switches to the list page, stops the empty timer and updates the adapter.
     */
    public void update(final List<UbntDevice> list) {
        Timber.d("updateAdapter" + (list != null ? list.size() : 0));
        if (list == null) {
            mCount = 0;
            return;
        }

        mCount = list.size();
        if (!list.isEmpty()) {
            showContent();
        }

        mAdapter.update(list);
    }

    /**
     * Clears only the adapter; the displayed page and mCount stay as they are.
     */
    public void flush() {
        Timber.d("flush");
        mAdapter.clear();
    }

    @Override
    public void onRefresh() {
        // Returns to the loading page unless the list is showing, then asks the host SiteActivity
        // to refresh if the fragment is attached. The spinner is hidden at once rather than when
        // data arrives.
        loadData();
        if (getActivity() != null) {
            ((SiteActivity)getActivity()).refresh();
        }
        mSwipeRefreshLayoutList.setRefreshing(false);
    }

    private void setupAnimator() {
    }
}
