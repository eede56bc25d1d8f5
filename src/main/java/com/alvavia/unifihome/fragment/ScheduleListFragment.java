/*
 * Shows the schedule rules of one profile, loaded from the router by id, and lets the user add a
 * rule, rename the profile or delete it. loadData subscribes to the profile stream, stores each
 * emitted profile in mProfile, and passes it to updateUi, which sets the add button's visibility
 * and refreshes the adapter. mSubscription is shared by loadData, reloadData and onPause, so at
 * most one load stream is tracked at a time. Bus events drive the rest: SessionConnected and
 * ReloadScheduleEvent trigger a load, and OpenProfileRenameDialogEvent opens the rename dialog.
 */
package com.alvavia.unifihome.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import com.alvavia.unifihome.activity.UbntActivity;
import com.alvavia.unifihome.adapter.ScheduleAdapter;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.OpenProfileRenameDialogEvent;
import com.alvavia.unifihome.event.OpenRuleEvent;
import com.alvavia.unifihome.event.ReloadFamilyEvent;
import com.alvavia.unifihome.event.ReloadScheduleEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.json.Profile;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.UbntFancyButton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ScheduleListFragment extends ConfigureFragment implements RouterFragmentInterface {

    static private final String BUNDLE_ID = "BUNDLE_ID";
    static private final String BUNDLE_NAME = "BUNDLE_NAME";

    @BindView(R.id.fragment_schedule_status)
    Status mStatus;

    @BindView(R.id.fragment_schedule_container)
    View mMainContainer;

    @BindView(R.id.fragment_schedule_list)
    RecyclerView mScheduleRecyclerView;

    @BindView(R.id.fragment_schedule_fab)
    FloatingActionButton mFabButton;

    @BindView(R.id.fragment_schedule_delete)
    UbntFancyButton mDelete;

    /**
     * Id of the profile being shown; every router call here uses it.
     */
    private String mId;

    private String mName;

    /**
     * Latest profile from the router; null until the first load emits, and the rename dialog and
     * list update check for that.
     */
    private Profile mProfile;

    /**
     * Handle of the current load stream, kept so a reload or pause can cancel it.
     */
    private Subscription mSubscription;

    /**
     * Created with the fragment and set on the RecyclerView in setupRecyclerView; updateList
     * pushes each new profile into it.
     */
    private ScheduleAdapter mScheduleAdapter = new ScheduleAdapter();

    public static ScheduleListFragment newInstance(String id, String name) {
        final ScheduleListFragment fragment = new ScheduleListFragment();

        final Bundle args = new Bundle();
        args.putString(BUNDLE_ID, id);
        args.putString(BUNDLE_NAME, name);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Boolean shouldShowSave() {
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgument();
    }

    /**
     * Reads both id and name; a missing Bundle leaves both null.
     */
    private void parseArgument() {
        final Bundle argument = getArguments();
        if (argument != null) {
            mId = argument.getString(BUNDLE_ID);
            mName = argument.getString(BUNDLE_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_schedule_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        setupUi();
        return view;
    }

    private void setupUi() {
        // Initial empty/progress state for the status view until data is loaded.
        mStatus.set(R.drawable.ic_router_progress, R.string.bridge_empty_set_title, R.string.bridge_empty_set_message);
        setupRecyclerView();

        // The FAB colours are set here from colour resources, in code.
        mFabButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ubnt_new2_yellow)));
        mFabButton.setRippleColor(getResources().getColor(R.color.ubnt_new2_blue));
    }

    private void setupRecyclerView() {
        mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mScheduleRecyclerView.setAdapter(mScheduleAdapter);
    }

    //region Fragment Lifecycle
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Cancels any running load when the fragment pauses and forgets the handle; onResume does
        // not restart it, so the next load starts only when loadData is called again.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
        super.onPause();
    }
    //endregion

    @Nullable
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) return null;
        return ((RouterActivityInterface) activity).getRouter();
    }

    //region Load data
    @Override
    public void loadData() {
        Timber.d("loadData");
        // Without an attached activity there is no router and nothing is loaded.
        final Router router = getRouter();
        if (router == null) return;

        // Keeping the subscription lets reloadData and onPause cancel it. Each emission replaces
        // mProfile and redraws the screen on the main thread.
        mSubscription = router
                .observeFamilyProfileById(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        profile -> {
                            mProfile = profile;
                            updateUi();
                        }, error -> {
                            // Errors only show a toast and log; mProfile and the list keep their
                            // last values.
                            Toast.showToast(getActivity(), R.string.all_generic_error_message_android, 3);
                            Timber.w(error, "Error while loading profile");
                        }, () -> {
                        });
    }

    private void reloadData() {
        // The old stream is cancelled before a new one starts, so two streams cannot both write
        // mProfile.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        loadData();
    }

    private void updateUi() {
        // The add button is hidden when there is no profile or it has no rules. For example, a
        // profile whose rule list is empty gets GONE, and one with a single rule gets VISIBLE.
        if (mProfile == null || mProfile.profileRules() == null || mProfile.profileRules().size() == 0) {
            mFabButton.setVisibility(View.GONE);
        } else {
            mFabButton.setVisibility(View.VISIBLE);
        }
        updateList();
    }
    //endregion

    //region Open Profile rename dialog using Otto Bus
    @Subscribe
    public void showChangeProfileNameDialog(OpenProfileRenameDialogEvent event) {
        final Router router = getRouter();
        // Renaming needs both the router and a loaded profile for the current name; otherwise only
        // a toast is shown.
        if (router == null || mProfile == null) {
            showNativeToast(R.string.all_generic_error_message_android);
            return;
        }

        Dialog.ubntDialog(getContext())
                .title(R.string.vpn_client_rename_device_title)
                .input(mProfile.name(), mProfile.name(), false, (dialog, input) -> {
                    sendProfileName(router, input.toString());
                    dialog.dismiss();
                })
                .content(R.string.access_profile_create_tip)
                .positiveText(R.string.save_schedule)
                .negativeText(R.string.all_action_cancel)
                .show();
    }

    private void sendProfileName(Router router, final String profileName) {
        // Uses mId rather than mProfile, so the rename targets the profile this fragment was
        // created for.
        router.observeRenameProfile(mId, profileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            Toast.showToast(getActivity(), R.string.client_info_device_renamed, 2);
                            // Show the new profile name in the activity title
                            final FragmentActivity activity = getActivity();
                            // Updates the title only when the host is a UbntActivity; other hosts
                            // keep their title.
                            if (activity instanceof UbntActivity) {
                                ((UbntActivity) activity).setOnlyTitle(profileName);
                            }
                            // Reloads so mProfile and the list pick up the new name from the
                            // router.
                            reloadData();
                        }, error -> {
                            Toast.showToast(getActivity(), R.string.all_generic_error_message_android, 3);
                            Timber.w(error, "Error while renaming");
                        }
                );
    }

    private void updateList() {
        Timber.d("updateList");
        // Nothing is sent to the adapter until a profile has loaded.
        if (mProfile == null) return;
        mScheduleAdapter.update(mProfile);
    }
    //endregion

    @OnClick(R.id.fragment_schedule_fab)
    public void onAddScheduleClicked() {
        // mProfile must be non-null here; updateUi hides this button when it is null.
        mBus.post(new OpenRuleEvent().id(mProfile.id()));
    }

    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        // A new session starts a fresh load; this path does not cancel any earlier mSubscription
        // first.
        loadData();
    }

    //region Delete Profile
    @OnClick(R.id.fragment_schedule_delete)
    public void onDelete() {
        final Router router = getRouter();
        // Without a router the click is ignored and no progress is shown.
        if (router == null) return;
        showProgress();
        router.observeDeleteProfile(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            Timber.d("onNext " + result);
                            // On success a ReloadFamilyEvent is posted, and the progress is
                            // cleared on every terminal path: next, error and completion.
                            mBus.post(new ReloadFamilyEvent());
                            hideProgress(true);
                        }, error -> {
                            Timber.d("onError " + error);
                            Toast.showToast(getActivity(), R.string.all_generic_error_message_android, 3);
                            hideProgress(true);
                        }, () -> {
                            Timber.d("onCompleted");
                            hideProgress(true);
                        });
    }

    @Subscribe
    public void onReload(ReloadScheduleEvent event) {
        // Sent by ScheduleFragment after a failed rule change; the profile is reloaded from the
        // router.
        reloadData();
    }
    //endregion
}
