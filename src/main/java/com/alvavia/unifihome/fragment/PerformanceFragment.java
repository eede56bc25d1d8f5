/*
 * Shows router performance. A two-page pager holds throughput and usage chart fragments, a speed
 * test gauge runs a new test from the floating button, and a list of up to ten past results is
 * filled from the router's history. loadData runs directly and on session-connected or reload
 * events; it fetches the history and subscribes to the router's throughput and usage streams,
 * whose values go to the page fragments. Every router stream runs on the io scheduler, is
 * delivered on the main thread and is tied to the fragment lifecycle. Each router call first needs
 * a RouterActivity host with a router and otherwise does nothing.
 */
package com.alvavia.unifihome.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.json.SpeedTest;
import com.alvavia.unifihome.network.pojo.PojoPerformanceInfo;
import com.alvavia.unifihome.network.pojo.PojoSpeedTest;
import com.alvavia.unifihome.speedtest.SpeedtestDialog;
import com.alvavia.unifihome.view.Speedtest;
import com.alvavia.unifihome.view.SpeedtestHistoryItem;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PerformanceFragment extends UbntFragment implements
    RouterFragmentInterface {

  @BindView(R.id.fragment_performance_pager) ViewPager mPager;
  @BindView(R.id.fragment_performance_ball1) ImageView mBall1;
  @BindView(R.id.fragment_performance_ball2) ImageView mBall2;
  @BindView(R.id.fragment_performance_fab) FloatingActionButton openSpeedTestButton;
  @BindView(R.id.fragment_performance_speedtest) Speedtest mSpeedtest;

  /**
   * Exactly ten history slots; fillHistory relies on this count when it indexes 0 to 9.
   */
  @BindViews({
      R.id.fragment_performance_history1,
      R.id.fragment_performance_history2,
      R.id.fragment_performance_history3,
      R.id.fragment_performance_history4,
      R.id.fragment_performance_history5,
      R.id.fragment_performance_history6,
      R.id.fragment_performance_history7,
      R.id.fragment_performance_history8,
      R.id.fragment_performance_history9,
      R.id.fragment_performance_history10
  })
  List<SpeedtestHistoryItem> mHistory;

  /**
   * Created on the first setupUi call and reused when the view is created again.
   */
  private PagerAdapter mPagerAdapter;

  /**
   * Set by the pager adapter when it first builds each page; the update methods skip a chart while
   * its page is still null.
   */
  private ThroughputFragment mThroughputFragment;
  private StatsFragment mStatsFragment;

  /**
   * Kept so that a repeated loadData or a new speed test can unsubscribe the previous stream
   * before starting another.
   */
  private Subscription mUsageSubscription;
  private Subscription mThroughputSubscription;
  private Subscription mSpeedTestSubscription;
  private SpeedtestDialog speedtestDialog;

  public PerformanceFragment() {
    // empty
  }

  public static PerformanceFragment newInstance(Bundle args) {
    PerformanceFragment fragment = new PerformanceFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Timber.d("onCreateView " + this + " " + savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_performance, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    // setupUi uses the bound views, so it has to follow the bind call.
    setupUi();
    return view;
  }

  private void setupUi() {

    openSpeedTestButton.setBackgroundTintList(
        ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.ubnt_new2_yellow)));
    openSpeedTestButton.setRippleColor(ContextCompat.getColor(getContext(), R.color.ubnt_new2_blue));


    if (mPagerAdapter == null) {
      // The adapter gets the child fragment manager, so the chart pages are nested inside this
      // fragment.
      mPagerAdapter = new PerformancePagerAdapter(getChildFragmentManager());
    }
    mPager.setAdapter((PerformancePagerAdapter) mPagerAdapter);
    mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // With two pages, the two dots swap between the selected and plain images; other positions
        // change nothing.
        switch (position) {
          case 0:
            mBall1.setImageResource(R.drawable.ic_ball_selected);
            mBall2.setImageResource(R.drawable.ic_ball);
            break;
          case 1:
            mBall1.setImageResource(R.drawable.ic_ball);
            mBall2.setImageResource(R.drawable.ic_ball_selected);
            break;
        }
      }
    });
    // Runs at view creation; if the host or router is not available yet, the gauge icon is left as
    // it is.
    setSpeedtestIconType();
  }

  private void setSpeedtestIconType() {
    RouterActivity getActivity = (RouterActivity) getActivity();
    if (getActivity == null) {
      return;
    }
    Router router = getActivity.getRouter();
    if (router == null) {
      return;
    }

    // The router's platform supplies the icon at its 49 size, which is shown in the gauge.
    mSpeedtest.setRouterIcon(router.device().platform().getIcon(Platform.IconSize.ICON_49));
  }

  @Override
  public void onResume() {
    super.onResume();
    Timber.d("onResume");
  }

  @Override
  public void onPause() {
    Timber.d("onPause");
    mSpeedtest.onPause();
    super.onPause();
  }

  @Override
  public void loadData() {
    // History loaded here skips the fade, which is used only after a test completes.
    fetchHistory(false);
    startObserver();
  }

  private void startObserver() {
    Timber.d("startObserver");

    RouterActivity getActivity = (RouterActivity) getActivity();
    if (getActivity == null) {
      return;
    }

    Router router = getActivity.getRouter();
    if (router == null) {
      return;
    }

    // Unsubscribing first keeps a single throughput stream alive when loadData runs again, for
    // example on each reload event.
    if (mThroughputSubscription != null && !mThroughputSubscription.isUnsubscribed()) {
      mThroughputSubscription.unsubscribe();
    }
    // Errors and completion are only logged, so after either one the chart stops updating until
    // loadData runs again.
    mThroughputSubscription = router.observeThroughput()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe(info -> {
          updateThroughputChart(info);
        }, e -> Timber.w("observeThroughput onError " + e),
            () -> Timber.d("observeThroughput onCompleted"));

    if (mUsageSubscription != null && !mUsageSubscription.isUnsubscribed()) {
      mUsageSubscription.unsubscribe();
    }
    mUsageSubscription = (router.observeUsage()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe(usage -> {
          Timber.d("observeUsage onNext " + usage);
          updateUsageChart(usage);
        }, e -> Timber.d("observeUsage onError " + e),
            () -> Timber.d("observeUsage onCompleted")));
  }

  /**
   * Null values, and updates that arrive before the throughput page exists, are dropped.
   */
  private void updateThroughputChart(PojoPerformanceInfo info) {
    if (info == null) {
      return;
    }
    if (mThroughputFragment != null) {
      mThroughputFragment.updateChart(info);
    }
  }

  private void updateUsageChart(Router.RouterUsage usage) {
    if (usage == null) {
      return;
    }
    if (mStatsFragment != null) {
      mStatsFragment.updateChart(usage);
    }
  }

  private void startSpeedtest() {
    RouterActivity getActivity = (RouterActivity) getActivity();
    if (getActivity == null) {
      return;
    }

    Router router = getActivity.getRouter();
    if (router == null) {
      return;
    }

    // Unlike the observers, this cancel also clears the field; the gauge is then put into the ping
    // state before the first value arrives.
    if (mSpeedTestSubscription != null && !mSpeedTestSubscription.isUnsubscribed()) {
      mSpeedTestSubscription.unsubscribe();
      mSpeedTestSubscription = null;
    }

    mSpeedtest.setState(Speedtest.State.PING);
    // Each value moves the gauge through updateSpeedtest, an error marks it failed, and completion
    // reloads the history with its first entry faded in.
    mSpeedTestSubscription = router.observeSpeedTestNew(false, false, true)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe(test -> {
          Timber.d("observeSpeedTest onNext " + test);
          updateSpeedtest(test);
        }, e -> {
          Timber.d("observeSpeedTest onError " + e);
          mSpeedtest.setState(Speedtest.State.FAILED);
        }, () -> {
          Timber.d("observeSpeedTest onCompleted");
          fetchHistory(true);
        });
  }

  /**
   * Maps the router's numeric test state to a gauge state: 0 is done, 1 and 2 are ping, 3 is
   * download and 4 is upload. A null value counts as a failure, and any other number leaves the
   * gauge unchanged.
   */
  private void updateSpeedtest(PojoSpeedTest test) {
    if (test == null) {
      mSpeedtest.setState(Speedtest.State.FAILED);
      return;
    }
    switch (test.testState()) {
      case 0:
        mSpeedtest.setState(Speedtest.State.OK);
        break;

      case 1:
      case 2:
        mSpeedtest.setState(Speedtest.State.PING);
        break;

      case 3:
        mSpeedtest.setState(Speedtest.State.DOWNLOAD);
        break;

      case 4:
        mSpeedtest.setState(Speedtest.State.UPLOAD);
        break;
    }
  }

  private void fetchHistory(boolean fadeFirst) {
    Timber.d("fetchHistory");

    RouterActivity getActivity = (RouterActivity) getActivity();
    if (getActivity == null) {
      return;
    }

    Router router = getActivity.getRouter();
    if (router == null) {
      return;
    }

    // The subscription is not stored, so overlapping calls can each fill the list; the lifecycle
    // binding ends them.
    router.observeSpeedTestHistory()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe(test -> {
          Timber.d("fetchHistory onNext " + test);
          fillHistory(test, fadeFirst);
        }, e -> Timber.d("fetchHistory onError " + e),
            () -> Timber.d("fetchHistory onCompleted"));
  }

  /**
   * Shows the first min(length, 10) tests in order and hides the remaining slots. For example, 3
   * tests fill slots 0 to 2 and hide 3 to 9, while 14 tests show only the first 10. With fadeFirst
   * set, only slot 0 gets the fade overlay, before its data is set.
   */
  private void fillHistory(SpeedTest[] tests, boolean fadeFirst) {
    int count = tests.length;
    if (count >= 10) {
      count = 10;
    }
    for (int i = 0; i < count; i++) {
      SpeedtestHistoryItem item = mHistory.get(i);
      item.setVisibility(View.VISIBLE);
      if (fadeFirst && i == 0) {
        item.fadeOverlay();
      }
      item.setData(tests[i]);
    }
    for (int i = count; i < 10; i++) {
      mHistory.get(i).setVisibility(View.GONE);
    }
  }

  /**
   * Caches the page fragments in the outer fragment's fields, so that throughput and usage updates
   * can be pushed into them.
   */
  private class PerformancePagerAdapter extends FragmentStatePagerAdapter {

    public PerformancePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      switch (position) {
        case 0:
          if (mThroughputFragment == null) {
            mThroughputFragment = new ThroughputFragment();
          }
          return mThroughputFragment;
        case 1:
          if (mStatsFragment == null) {
            mStatsFragment = new StatsFragment();
          }
          return mStatsFragment;
        // getCount reports two pages, so the pager asks only for positions 0 and 1.
        default:
          return null;
      }
    }

    @Override
    public int getCount() {
      return 2;
    }
  }

  /**
   * Returns false when there is no host or no router, so the dialog is then not shown.
   */
  public Boolean isAlienRouter() {
    RouterActivity getActivity = (RouterActivity) getActivity();
    if (getActivity == null) {
      return false;
    }
    Router router = getActivity.getRouter();
    if (router == null) {
      return false;
    }
    return router.isAlien();
  }

  @OnClick(R.id.fragment_performance_fab)
  public void onFabClicked(View view) {

    // A tap while the dialog is showing is ignored; otherwise the test starts, and only alien
    // routers also get the dialog.
    if (speedtestDialog != null && speedtestDialog.isShowing()) {
      Timber.w("Already showing SpeedtestDialog");
    } else {
      startSpeedtest();
      if (isAlienRouter()) {
        speedtestDialog = new SpeedtestDialog(getActivity());
        speedtestDialog.show();
      }
    }
  }

  /**
   * Both bus events rerun loadData, which replaces the throughput and usage observers and fetches
   * the history again.
   */
  @Subscribe
  public void onSessionConnected(SessionConnected sessionConnected) {
    loadData();
  }

  @Subscribe
  public void onReload(StatsFragment.Reload reload) {
    loadData();
  }

}
