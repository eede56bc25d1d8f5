/*
 * Hosts a two-tab pager for one profile: a schedule list page and a devices page, both built from
 * the profile id passed in through newInstance. The arguments are read in onCreate, and the views
 * are bound and the pager and tabs are wired in onCreateView. The router comes from the host
 * activity. The fragment also receives ToggleRule events from the bus and sends the changed rule
 * to the router. If that call fails, it posts a ReloadScheduleEvent so the list page reloads its
 * data.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.ReloadScheduleEvent;
import com.alvavia.unifihome.network.json.ProfileRule;
import com.alvavia.unifihome.view.Status;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ScheduleFragment extends ConfigureFragment {

    /**
     * Argument keys; newInstance writes them and parseArgument reads them back from the same
     * Bundle.
     */
    static private final String BUNDLE_ID = "BUNDLE_ID";
    static private final String BUNDLE_NAME = "BUNDLE_NAME";

    @BindView(R.id.fragment_schedule_status)
    Status mStatus;

    @BindView(R.id.fragment_schedule_content_holder)
    View mMainContainer;

    @BindView(R.id.fragment_schedule_pager)
    ViewPager mPager;

    @BindView(R.id.fragment_schedule_tabs)
    TabLayout mTabLayout;

    /**
     * Profile id from the arguments, passed to both child pages when the adapter first creates
     * them; null if the fragment was built without arguments.
     */
    private String mId;

    private String mName;

    /**
     * Created anew on each onCreateView, so a recreated view gets a fresh page cache.
     */
    private SchedulePagerAdapter mAdapter;

    /**
     * Use this instead of the constructor so the id survives fragment recreation through the
     * argument Bundle.
     */
    public static ScheduleFragment newInstance(String id, String name) {
        final ScheduleFragment fragment = new ScheduleFragment();

        final Bundle args = new Bundle();
        args.putString(BUNDLE_ID, id);
        args.putString(BUNDLE_NAME, name);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so mId is set by the time the pager asks the adapter for
        // pages.
        parseArgument();
    }

    /**
     * Reads only the id key from the arguments; a missing Bundle leaves mId null.
     */
    private void parseArgument() {
        final Bundle argument = getArguments();
        if (argument != null) {
            mId = argument.getString(BUNDLE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        setupUi();
        return view;
    }

    private void setupUi() {
        // Puts the status view into its empty/progress state before any data arrives.
        mStatus.set(R.drawable.ic_router_progress, R.string.bridge_empty_set_title, R.string.bridge_empty_set_message);

        // Setup the pages.
        mAdapter = new SchedulePagerAdapter(getChildFragmentManager());
        // With only two pages, a limit of one keeps both pages alive while either is shown.
        mPager.setOffscreenPageLimit(1);
        mPager.setAdapter(mAdapter);

        // Setup the tabs.
        mTabLayout.setupWithViewPager(mPager, false);
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.ubnt_4_white));
        mTabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.ubnt_4_white_70), ContextCompat.getColor(getContext(), R.color.ubnt_4_white));
    }

    @Nullable
    private Router getRouter() {
        // Returns null once the fragment is detached, so every caller checks for null before using
        // the router.
        FragmentActivity activity = getActivity();
        if (activity == null) return null;
        // The host activity must implement RouterActivityInterface, or this cast throws
        // ClassCastException.
        return ((RouterActivityInterface) activity).getRouter();
    }

    //region ToggleRuleStatus using Otto Bus
    @Subscribe
    public void onToggleRule(final ToggleRule toggle) {
        // Nothing is sent while the fragment has no activity.
        final Router router = getRouter();
        if (router == null) return;
        showProgress();
        // The request runs on the io scheduler and its results arrive on the main thread.
        // bindToLifecycle ties the subscription to the fragment's lifecycle.
        router.observeModifyProfileWithRule(toggle.rule())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // Don't do anything in onNext, just need to wait the whole cycle finished.
                        }, error -> {
                            Timber.e(error, "Failed to modify profile rule");
                            // On failure the progress is cleared and a warning is shown. The
                            // ReloadScheduleEvent then makes ScheduleListFragment.onReload fetch
                            // the profile again, so the list matches what the router holds.
                            hideProgress(false);
                            showWarning(R.string.all_generic_error_message_android);
                            mBus.post(new ReloadScheduleEvent());
                        }, () -> {
                            // Progress is cleared only on completion, after the whole modify call
                            // has finished.
                            hideProgress(false);
                        });
    }

    /**
     * Bus payload that carries the rule to modify; onToggleRule reads it back through rule().
     */
    @Data
    @Accessors(prefix = "m", fluent = true)
    public static class ToggleRule {

        private ProfileRule mRule;

        /**
         * Hand-written setter that returns this, so a caller can build and post the event in one
         * expression.
         */
        public ToggleRule rule(final ProfileRule rule) {
            mRule = rule;
            return this;
        }
    }
    //endregion

    //region Pager for schedule & device
    public class SchedulePagerAdapter extends FragmentPagerAdapter {

        /**
         * Keeps the fragment created for each position, so a repeat getItem call for the same
         * position returns the same instance.
         */
        private Map<Integer, Fragment> mFragments = new HashMap<>();

        public SchedulePagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Timber.d("getItem: " + position);
            // A cached position is returned before any new fragment is built.
            if (mFragments.containsKey(position)) {
                return mFragments.get(position);
            }

            final Fragment fragment;
            // Position 0 is the schedule list (id and name) and position 1 is the device list (id
            // only).
            switch (position) {
                case 0:
                    fragment = ScheduleListFragment.newInstance(mId, mName);
                    break;
                case 1:
                    fragment = ProfileDeviceFragment.newInstance(mId);
                    break;
                default:
                    // getCount is 2, so only positions 0 and 1 reach this switch.
                    throw new IllegalStateException("Unknown tab: " + position);
            }
            mFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles use the same position order as getItem.
            switch (position) {
                case 0:
                    return getResources().getString(R.string.schedule);
                case 1:
                    return getResources().getString(R.string.devices);
                default:
                    return "";
            }
        }

        @Override
        public int getCount() {
            // Fixed page count; it must match the cases in getItem and getPageTitle.
            return 2;
        }
    }
    //endregion
}
