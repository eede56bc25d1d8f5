/*
 * Supplies one fixed list entry with a star icon and no image; since hasPage is false it appears
 * only as a row in the title list.
 */
package com.alvavia.unifihome.whatsnew.feature;

import com.alvavia.unifihome.R;

import java.util.GregorianCalendar;

public class DeviceRecognitionImprovedFeature extends Feature {

    public DeviceRecognitionImprovedFeature(int id) {
        // GregorianCalendar counts months from zero, so the middle argument is one below the month
        // that the list row prints.
        super(
                id,
                R.drawable.ic_whats_new_star,
                new GregorianCalendar(2020, 2, 12).getTime(),
                MonthPart.END,
                "Device recognition algorithm improved",
                "If a device is not automatically detected, you can change your device's icon from a list in the client detail view.",
                null,
                false,
                false);
    }
}
