/*
 * Event that TimeZoneDialogFragment posts on its bus when a zone is picked, carrying the chosen
 * zone and the dialog that produced it.
 */
package com.alvavia.unifihome.settings.general.timezone;

import java.util.TimeZone;

public class OnTimeZoneSelectedEvent {
    public final TimeZoneDialogFragment mDialogFragment;
    public final TimeZone mTimeZone;

    public OnTimeZoneSelectedEvent(TimeZoneDialogFragment dialogFragment, TimeZone timeZone) {
        mDialogFragment = dialogFragment;
        mTimeZone = timeZone;
    }
}
