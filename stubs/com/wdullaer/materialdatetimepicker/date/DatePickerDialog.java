// Stands in for MaterialDateTimePicker's date.DatePickerDialog (com.wdullaer:materialdatetimepicker;
// no served version fits all five callers). The app only implements its listener, so the type holds
// nothing more.
package com.wdullaer.materialdatetimepicker.date;

public class DatePickerDialog {
	public interface OnDateSetListener {
		void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
	}

	/**
	 * The library creates this dialog through newInstance; this stub offers no way to create one.
	 */
	private DatePickerDialog() {
	}
}
