// Stands in for MaterialDateTimePicker 2.x's time.RadialPickerLayout (com.wdullaer:materialdatetimepicker;
// no served version fits all five callers). Here it is the picker view of TimePickerDialog, a TimePicker.
package com.wdullaer.materialdatetimepicker.time;

import android.content.Context;
import android.widget.TimePicker;

public class RadialPickerLayout extends TimePicker {
	RadialPickerLayout(Context context) {
		super(context);
	}
}
