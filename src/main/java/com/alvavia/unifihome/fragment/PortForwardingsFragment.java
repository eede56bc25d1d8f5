/*
 * Shows the router's port-forwarding rules in a pull-to-refresh list, and switches to an
 * empty-state panel when there are none. Loading starts when a SessionConnected event arrives on
 * the bus or when the user pulls to refresh. Both paths call loadData, which fetches from the host
 * activity's Router and hands the result to update. The floating button does not edit anything
 * here; it posts an event asking for the port-forwarding settings page.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.adapter.PortForwardingAdapter;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.data.router.model.RouterDataPortForwardings;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.view.Status;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PortForwardingsFragment extends Hilt_PortForwardingsFragment
    implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

  /**
   * Created once in onCreate, before any view exists, so it survives view recreation and is
   * reattached to each new RecyclerView.
   */
  private PortForwardingAdapter mAdapter;

  @BindView(R.id.fragment_swiperefreshlayout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.fragment_recyclerview) RecyclerView mRecyclerView;
  @BindView(R.id.fragment_static_clients_button) FloatingActionButton mButton;
  /**
   * Child 0 is shown when there are no rules and child 1 when there is at least one; see update.
   */
  @BindView(R.id.fragment_static_clients_viewanimator) ViewAnimator mViewAnimator;
  @BindView(R.id.fragment_static_clients_status) Status mStatus;

  /**
   * Arguments go through setArguments so the system can restore them when it recreates the
   * fragment with the no-argument constructor.
   */
  public static PortForwardingsFragment newInstance(Bundle args) {
    PortForwardingsFragment f = new PortForwardingsFragment();
    f.setArguments(args);
    return f;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mAdapter = new PortForwardingAdapter(mBus);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_port_forwardings, container, false);

    // Every @BindView field stays null until this runs, so binding must happen before
    // onViewCreated calls setupUi.
    mUnbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupUi();
  }

  /**
   * Returns null both when the fragment is detached and when the host does not implement
   * RouterActivityInterface.
   */
  private RouterActivityInterface getRouterActivity() {

    FragmentActivity activity = getActivity();
    if (activity == null) {
      return null;
    }
    if (activity instanceof RouterActivityInterface) {
      return (RouterActivityInterface) activity;

    } else {
      return null;
    }
  }

  private void setupUi() {
    setupRecyclerView();
    setupSwipeRefreshLayout();

    mButton.setOnClickListener(this);

    mStatus.setBackgroundImage(R.drawable.amplifi_logo_circle);
    mStatus.set(0, R.string.port_forwarding_empty_title, R.string.port_forwarding_empty_message);
  }

  private void setupRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerView.setAdapter(mAdapter);
  }

  private void setupSwipeRefreshLayout() {

    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeResources(
        R.color.ubnt_new_blue1,
        R.color.ubnt_new_blue1,
        R.color.ubnt_new_blue1);
  }

  @Override public void onResume() {
    super.onResume();

    getRouterActivity();
  }

  @Override public void onPause() {
    mStatus.onPause();

    super.onPause();
  }

  /**
   * Unlike getRouterActivity, this casts without checking, so the host must implement
   * RouterActivityInterface.
   */
  private Router getRouter() {

    FragmentActivity activity = getActivity();
    if (activity == null) {
      return null;
    }
    return ((RouterActivityInterface) activity).getRouter();
  }

  /**
   * Does nothing without a router. Otherwise the fetch runs on the IO scheduler and results come
   * back on the main thread, because update touches views. Errors are only logged and leave the
   * current list and panel as they were.
   */
  private void loadData() {

    Router router = getRouter();
    if (router == null) {
      return;
    }

    router.observeGetPortForwardings()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<RouterDataPortForwardings>() {
          @Override public void onCompleted() {
            Timber.d("onCompleted");
          }

          @Override public void onError(final Throwable e) {
            Timber.d("onError");
          }

          @Override public void onNext(final RouterDataPortForwardings routerDataPortForwardings) {
            Timber.d("onNext " + routerDataPortForwardings);
            update(routerDataPortForwardings);
          }
        });
  }

  /**
   * Feeds the adapter, then picks the animator child. For example, null data, a null list or a
   * list of size 0 all show child 0, while a list of 3 rules shows child 1. The checks
   * short-circuit, so null data never reaches getPortForwardings.
   */
  public void update(RouterDataPortForwardings routerDataPortForwardings) {
    Timber.d("update");

    if (mAdapter != null) {
      mAdapter.update(routerDataPortForwardings);
    }

    if (routerDataPortForwardings == null
        || routerDataPortForwardings.getPortForwardings().portForwardings() == null
        || routerDataPortForwardings.getPortForwardings().portForwardings().size() == 0) {
      mViewAnimator.setDisplayedChild(0);
    } else {
      mViewAnimator.setDisplayedChild(1);
    }
  }

  /**
   * The spinner is cleared at once rather than when data arrives, so it cannot stay spinning if
   * the router is missing.
   */
  @Override public void onRefresh() {
    mSwipeRefreshLayout.setRefreshing(false);
    loadData();
  }

  @Override public void onClick(final View view) {
    mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_PORT_FORWARDING));
  }

  @Subscribe public void onSessionConnected(SessionConnected e) {
    loadData();
  }
}
