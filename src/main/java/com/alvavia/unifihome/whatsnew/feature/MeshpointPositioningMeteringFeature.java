/*
 * Supplies one fixed list entry with the alien icon and a long description; hasPage is false, so
 * it is shown only as a list row.
 */
package com.alvavia.unifihome.whatsnew.feature;

import com.alvavia.unifihome.R;

import java.util.GregorianCalendar;

public class MeshpointPositioningMeteringFeature extends Feature {

    public MeshpointPositioningMeteringFeature(int id) {
        // Month values here start at zero, so the printed month in the row label is one higher
        // than the argument.
        super(
                id,
                R.drawable.ic_whats_new_alien,
                new GregorianCalendar(2020, 2, 12).getTime(),
                MonthPart.END,
                "Mesh Point positioning metering",
                "Provides in depth details on Mesh Points current location and will assist you with moving the Mesh Point to achieve the best performance possible.",
                null,
                false,
                false);
    }
}
