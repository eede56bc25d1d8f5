// Stands in for MaterialDateTimePicker's time.TimePickerDialog (com.wdullaer:materialdatetimepicker; no
// served version fits all five callers: 2.x shows on an android.app.FragmentManager and passes a
// RadialPickerLayout, 4.x shows on an androidx one). This one shows on either: it adds a small dialog
// fragment of that kind, whose dialog holds a RadialPickerLayout (a TimePicker), a title and OK/Cancel.
// OK reports the picked time rounded to the nearest step of setTimeInterval.
package com.wdullaer.materialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class TimePickerDialog {
	public interface OnTimeSetListener {
		void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second);
	}

	private final OnTimeSetListener mListener;
	private final int mHour;
	private final int mMinute;
	private final boolean mIs24HourMode;
	private int mHourInterval = 1;
	private int mMinuteInterval = 1;
	private String mTitle;

	private TimePickerDialog(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
		mListener = listener;
		mHour = hourOfDay;
		mMinute = minute;
		mIs24HourMode = is24HourMode;
	}

	public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute,
			boolean is24HourMode) {
		return new TimePickerDialog(callback, hourOfDay, minute, is24HourMode);
	}

	/** Only multiples of these steps can be picked: (1, 15) gives every hour and quarter hours. */
	public void setTimeInterval(int hourInterval, int minuteInterval) {
		mHourInterval = Math.max(1, hourInterval);
		mMinuteInterval = Math.max(1, minuteInterval);
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void show(android.app.FragmentManager manager, String tag) {
		PlatformHost host = new PlatformHost();
		host.mPicker = this;
		host.show(manager, tag);
	}

	public void show(androidx.fragment.app.FragmentManager manager, String tag) {
		Host host = new Host();
		host.mPicker = this;
		host.show(manager, tag);
	}

	private Dialog createDialog(Context context) {
		RadialPickerLayout picker = new RadialPickerLayout(context);
		picker.setIs24HourView(mIs24HourMode);
		picker.setHour(mHour);
		picker.setMinute(mMinute);
		return new AlertDialog.Builder(context)
				.setTitle(mTitle)
				.setView(picker)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> deliver(picker))
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}

	private void deliver(RadialPickerLayout picker) {
		int minute = Math.round(picker.getMinute() / (float) mMinuteInterval) * mMinuteInterval;
		int hour = picker.getHour() + minute / 60; // 52 min in steps of 15 rounds to the next hour
		minute %= 60;
		// 23:55 with 15-minute steps: minute rounds to 60, so hour becomes 24 and minute 0, and %
		// 24 turns the hour into 0, so the listener gets 0:00 and nothing tells it the day
		// changed.
		hour = (Math.round(hour / (float) mHourInterval) * mHourInterval) % 24;
		if (mListener != null) {
			mListener.onTimeSet(picker, hour, minute, 0);
		}
	}

	/** Holds the dialog on an androidx FragmentManager. */
	public static class Host extends androidx.fragment.app.DialogFragment {
		TimePickerDialog mPicker;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (mPicker == null) {
				// Recreated without its picker (the listener cannot be saved): close again.
				setShowsDialog(false);
				dismissAllowingStateLoss();
				return super.onCreateDialog(savedInstanceState);
			}
			return mPicker.createDialog(requireContext());
		}
	}

	/** Holds the dialog on an android.app.FragmentManager. */
	@SuppressWarnings("deprecation")
	public static class PlatformHost extends android.app.DialogFragment {
		TimePickerDialog mPicker;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (mPicker == null) {
				setShowsDialog(false);
				dismissAllowingStateLoss();
				return super.onCreateDialog(savedInstanceState);
			}
			return mPicker.createDialog(getActivity());
		}
	}
}
