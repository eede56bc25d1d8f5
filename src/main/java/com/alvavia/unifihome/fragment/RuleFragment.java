/*
 * Screen for creating or editing one schedule rule, made of a start time, an end time and a set of
 * weekdays. The argument ID picks the mode. An ID containing a dot is an existing rule, which
 * loadData fetches from the activity's Router and updateUi shows. Any other ID is the profile a
 * new rule is added to. save reads the widgets back through getData, turning the end time into a
 * duration, and calls the router's modify or add observable; onDelete removes the rule. Successful
 * saves and deletes post a ReloadScheduleEvent on the bus.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.ReloadScheduleEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.json.ProfileRule;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.UbntSettingsItemWithValue;
import com.alvavia.unifihome.view.UbntWeekDayButton;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RuleFragment
    extends ConfigureFragment
    implements RouterFragmentInterface, Data {

    /**
     * Argument key for the rule or profile ID. It is absent when the fragment is made with
     * newInstance().
     */
    private static final String BUNDLE_ID = "BUNDLE_ID";

    @BindView(R.id.fragment_rule_status)
    Status mStatus;

    @BindView(R.id.fragment_rule_container)
    View mMainContainer;

    @BindView(R.id.fragment_rule_from)
    UbntSettingsItemWithValue mFrom;

    @BindView(R.id.fragment_rule_to)
    UbntSettingsItemWithValue mTo;

    /**
     * Order matters: index i holds the button for day i + 1, where 1 is Monday and 7 is Sunday,
     * matching sDayNameMap.
     */
    @BindViews({R.id.fragment_rule_day1, R.id.fragment_rule_day2, R.id.fragment_rule_day3,
                R.id.fragment_rule_day4, R.id.fragment_rule_day5, R.id.fragment_rule_day6, R.id.fragment_rule_day7})
    List<UbntWeekDayButton> mWeekDayButtons;

    /**
     * Maps day numbers 1 to 7, Monday first, to the one-character labels on the weekday buttons.
     * It is filled once when the class loads, so a later locale change does not refresh it.
     */
    private static Map<Integer, String> sDayNameMap = new HashMap<Integer, String>(7);

    static {
        // The fixed Chinese labels are used only when the default locale equals one of the three
        // Chinese constants exactly, because Locale.equals compares language, country and variant.
        Locale locale = Locale.getDefault();
        // getShortWeekdays is indexed by Calendar day constants, 1 for Sunday through 7 for
        // Saturday, with index 0 unused. That is why the indices below are shifted.
        String[] dayNames = new DateFormatSymbols().getShortWeekdays();

        if (locale.equals(Locale.CHINESE) || locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.TRADITIONAL_CHINESE)) {
            // Start from Monday.
            sDayNameMap.put(1, "一");
            sDayNameMap.put(2, "二");
            sDayNameMap.put(3, "三");
            sDayNameMap.put(4, "四");
            sDayNameMap.put(5, "五");
            sDayNameMap.put(6, "六");
            sDayNameMap.put(7, "日");
        } else {
            // Start from Monday.
            sDayNameMap.put(1, dayNames[2].substring(0, 1));
            sDayNameMap.put(2, dayNames[3].substring(0, 1));
            sDayNameMap.put(3, dayNames[4].substring(0, 1));
            sDayNameMap.put(4, dayNames[5].substring(0, 1));
            sDayNameMap.put(5, dayNames[6].substring(0, 1));
            sDayNameMap.put(6, dayNames[7].substring(0, 1));
            // Sunday, at index 1, goes last as day 7, so the keys run Monday to Sunday.
            sDayNameMap.put(7, dayNames[1].substring(0, 1));
        }
    }

    public static RuleFragment newInstance() {
        return newInstance(null);
    }

    /**
     * A null id leaves BUNDLE_ID out of the arguments. mId then stays null, so the screen neither
     * loads a rule nor counts as an existing rule.
     */
    public static RuleFragment newInstance(String id) {
        RuleFragment fragment = new RuleFragment();
        Bundle bundle = new Bundle();

        if (id != null) {
            bundle.putString(BUNDLE_ID, id);
        }

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The current load subscription. onPause cancels it, and reloadData cancels it before loading
     * again.
     */
    @Nullable private Subscription mSubscription;
    @Nullable private ProfileRule mProfileRule;
    /**
     * A rule ID when it contains a dot, otherwise the parent profile ID; null when none was given.
     */
    @Nullable private String mId;
    /**
     * Set by a failed load and cleared by the next successful emission. save returns early while
     * it is set.
     */
    private boolean mLoadFailed;

    @Override
    protected Boolean shouldShowSave() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseArgument();
    }

    private void parseArgument() {
        Bundle args = getArguments();

        if (args != null) {
            mId = args.getString(BUNDLE_ID);
        }
    }

    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_rule, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Both rows open the same picker, and its callback writes the chosen time back into
        // whichever row was tapped.
        mFrom.setOnClickListener(v -> displayFromTimePicker(mFrom));
        mTo.setOnClickListener(v -> displayFromTimePicker(mTo));

        setupUi();

        return view;
    }

    private void displayFromTimePicker(UbntSettingsItemWithValue from) {
        // The picker opens at the row's current HH:mm value, falling back to 1 for any part that
        // cannot be parsed.
        int hour = getHour(from);
        int minute = getMinute(from);

        // The seconds argument is ignored and the result is zero-padded, so 7 and 5 become 07:05.
        // This is the format getDuration and getValue parse.
        TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute1, second) ->
                    from.setValue(String.format("%02d:%02d", hourOfDay, minute1)),
                hour, minute,true);

        // Uses the activity's framework FragmentManager, so getActivity must be non-null when a
        // row is tapped.
        tpd.show(getActivity().getFragmentManager(), "dialog");
    }

    private void setupUi() {
        mStatus.set(R.drawable.ic_router_progress, R.string.bridge_empty_set_title, R.string.bridge_empty_set_message);

        // Button i gets the label for day i + 1.
        for (int i = 0; i < 7; ++i) {
            mWeekDayButtons.get(i).setText(sDayNameMap.get(i + 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops the load so no result reaches the UI while paused. Clearing the field afterwards
        // means no stale subscription is kept.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

        mSubscription = null;

        super.onPause();
    }

    @Nullable
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }

        // Assumes the host activity implements RouterActivityInterface; any other host throws a
        // ClassCastException.
        return ((RouterActivityInterface) activity).getRouter();
    }

    public void loadData() {
        Timber.d("loadData " + mId);

        // Only IDs containing a dot are fetched. For a new rule nothing loads, and the widgets
        // keep whatever they already show.
        if (mId != null && mId.contains(".")) {
            Router router = getRouter();
            if (router == null) {
                return;
            }

            // The request runs on an IO thread and results arrive on the main thread. Each
            // emission replaces mProfileRule and redraws.
            mSubscription = router
                                    .observeProfileRuleById(mId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindToLifecycle())
                                    .subscribe(next -> {
                                        mLoadFailed = false;
                                        mProfileRule = next;
                                        updateUi();
                                    }, error -> {
                                        Timber.e(error, "loadData failed " + mId);
                                        mLoadFailed = true;
                                        showWarning(R.string.all_generic_error_message_android);
                                    }, () -> {
                                    });
        }
    }

    private void reloadData() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

        loadData();
    }

    private void updateUi() {
        // Does nothing until a rule has loaded.
        if (mProfileRule == null) {
            return;
        }

        mFrom.setValue(mProfileRule.getFromTimeForDisplay());
        mTo.setValue(mProfileRule.getToTimeForDisplay());

        // Day d from getWeekDays styles the button at index d - 1. Style 1 marks a selected day,
        // which getData reads back; every other day gets style 2.
        Set<Integer> days = mProfileRule.getWeekDays();
        for (int i = 1; i <= 7; ++i) {
            if (days.contains(i)) {
                mWeekDayButtons.get(i - 1).setStyle(1);
            } else {
                mWeekDayButtons.get(i - 1).setStyle(2);
            }
        }
    }

    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        loadData();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fragment_rule_delete)
    public void onDelete() {
        Router router = getRouter();
        if (router == null) {
            return;
        }

        // Progress is hidden on every outcome, errors included, but the reload event is posted
        // only on a successful emission.
        showProgress();

        router.observeDeleteProfileRule(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(next -> {
                    Timber.d("onNext " + next);
                    mBus.post(new ReloadScheduleEvent());
                    hideProgress(true);
                }, error -> {
                    Timber.d("onError " + error);
                    hideProgress(true);
                }, () -> {
                    Timber.d("onCompleted");
                    hideProgress(true);
                });
    }

    public void save() {
        Router router = getRouter();
        if (router == null) {
            return;
        }

        if (mLoadFailed) {
            return;
        }

        // Built from the widgets as they currently show, whether or not a rule was loaded.
        ProfileRule profileRule = getData();
        showProgress();

        // A dot-containing mId modifies that rule; otherwise a new rule is added to the profile
        // mId names.
        if (isRuleId()) {
            // The existing rule's ID is attached through dainisId before the modify call.
            profileRule.dainisId(mId);
            router.observeModifyProfileWithRule(profileRule)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(next -> {
                        Timber.d("onNext " + next);
                        mBus.post(new ReloadScheduleEvent());
                        hideProgress(true);
                    }, error -> {
                        Timber.d("onError " + error);
                        hideProgress(true);
                    }, () -> {
                        Timber.d("onCompleted");
                        hideProgress(true);
                    });
        } else {
            // For a new rule, mId is the parent profile ID.
            profileRule.profileId(mId);

            router.observeAddProfileRule(profileRule)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(next -> {
                        Timber.d("onNext " + next);
                        mBus.post(new ReloadScheduleEvent());
                        hideProgress(true);
                    }, error -> {
                        Timber.d("onError " + error);
                        hideProgress(true);
                    }, () -> {
                        Timber.d("onCompleted");
                        hideProgress(true);
                    });
        }
    }

    private ProfileRule getData() {
        // Collects the day numbers of buttons with style 1; Monday and Friday selected gives [1,
        // 5].
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < 7; ++i) {
            if (mWeekDayButtons.get(i).getStyle() == 1) {
                days.add(i + 1);
            }
        }

        int[] weekDays = new int[days.size()];
        for (int i = 0; i < days.size(); ++i) {
            weekDays[i] = days.get(i);
        }

        // The rule is always sent enabled, with the From value as its start time and a duration in
        // place of an end time.
        return new ProfileRule()
                   .enabled(true)
                   .startTime(mFrom.getValue())
                   .duration(getDuration(mFrom.getValue(), mTo.getValue()))
                   .weekDays(weekDays);
    }

    /**
     * Turns two HH:mm strings into the time between them, wrapping past midnight. For 22:30 to
     * 01:15: 75 + 1440 - 1350 = 165 minutes, formatted as 02:45. Equal times give 00:00, not 24
     * hours. A null input, or one that does not split into two parts, gives an empty string.
     */
    private String getDuration(@Nullable String from, @Nullable String to) {
        if (from != null && to != null) {
            String[] parts = from.split(":");
            String[] partsTo = to.split(":");

            if (parts != null && parts.length == 2 && partsTo != null && partsTo.length == 2) {
                int fromTime = Integer.valueOf(parts[0]) * 60 + Integer.valueOf(parts[1]);
                int toTime = Integer.valueOf(partsTo[0]) * 60 + Integer.valueOf(partsTo[1]);
                // Adding a full day before the modulo keeps the result non-negative when the end
                // is earlier than the start.
                int duration = toTime + 60 * 24 - fromTime;
                duration = duration % (60 * 24);
                int hour = duration / 60;
                int minute = duration % 60;

                return String.format("%02d:%02d", hour, minute);
            }
        }

        return "";
    }

    /**
     * @return whether we are updating an existing rule, true, or we are adding a new rule.
     */
    private boolean isRuleId() {
        if (mId == null) {
            return false;
        }

        // A dot marks a rule ID, the same test loadData uses.
        return mId.contains(".");
    }

    private int getHour(UbntSettingsItemWithValue from) {
        return getValue(from, 0);
    }

    private int getMinute(UbntSettingsItemWithValue from) {
        return getValue(from, 1);
    }

    /**
     * Reads part pos of an HH:mm value: pos 0 is the hour and pos 1 the minute, so 07:45 with pos
     * 1 gives 45. Any other pos, a null value, a value not splitting into two parts, or a
     * non-numeric part all give 1.
     */
    private int getValue(UbntSettingsItemWithValue from, int pos) {
        if (pos != 0 && pos != 1) {
            return 1;
        }

        String value = from.getValue();
        if (value == null) {
            return 1;
        }

        String[] parts = value.split(":");
        if (parts == null || parts.length != 2) {
            return 1;
        }

        try {
            return Integer.valueOf(parts[pos]);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

}
