/*
 * Shows a searchable dialog of time zones with the current one marked, and reports a pick through
 * the injected bus. createInstance stores the current zone ID in the arguments, and createAdapter
 * reads it back, builds the sorted items and records the current item. onCreateView then scrolls
 * to that item, so scrollToItem gets null unless createAdapter has already run.
 */
package com.alvavia.unifihome.settings.general.timezone;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.fragment.SearchableListDialogFragment;
import com.alvavia.unifihome.settings.general.timezone.list.TimeZoneAdapter;
import com.alvavia.unifihome.settings.general.timezone.list.TimeZoneItem;
import com.alvavia.unifihome.util.MainThreadBus;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TimeZoneDialogFragment
        extends Hilt_TimeZoneDialogFragment<TimeZoneItem> {
    private static final String ARG_CURRENT_TZ = "currentTZ";

    @Inject
    protected MainThreadBus mBus;

    /**
     * The Bundle returned by instantiate, given the dialog title, receives the zone ID that
     * createAdapter later reads from getArguments.
     */
    public static TimeZoneDialogFragment createInstance(String currentTZ) {
        TimeZoneDialogFragment fragment = new TimeZoneDialogFragment();
        Bundle args = instantiate(fragment, R.string.settings_time_timezone_android);
        args.putString(ARG_CURRENT_TZ, currentTZ);
        return fragment;
    }

    /**
     * Null until createAdapter runs, and it stays null when the stored ID matched no listed zone.
     */
    TimeZoneItem currentTimeZoneItem = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        scrollToItem(currentTimeZoneItem);
        return result;
    }

    @Override
    protected TimeZoneAdapter createAdapter() {
        TimeZoneAdapter result = new TimeZoneAdapter();
        Bundle args = getArguments();
        // A null ID is allowed; TimeZoneItem.create then marks no item as selected.
        String currentTZ = args.getString(ARG_CURRENT_TZ);
        Pair<List<TimeZoneItem>, TimeZoneItem> initialData = TimeZoneItem.create(currentTZ);
        result.setData(initialData.first);
        currentTimeZoneItem = initialData.second;
        return result;
    }

    @Override
    protected void onItemSelected(TimeZoneItem item) {
        // The event is posted before the base selection handling runs.
        mBus.post(new OnTimeZoneSelectedEvent(this, item.timeZone));
        super.onItemSelected(item);
    }
}
