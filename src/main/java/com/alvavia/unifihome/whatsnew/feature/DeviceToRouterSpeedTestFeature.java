/*
 * Supplies one fixed list entry with the alien icon; it has no image and no pager page of its own,
 * so only its list row shows it.
 */
package com.alvavia.unifihome.whatsnew.feature;

import com.alvavia.unifihome.R;

import java.util.GregorianCalendar;

public class DeviceToRouterSpeedTestFeature extends Feature {

    public DeviceToRouterSpeedTestFeature(int id) {
        // The month argument is zero-based, so the row's yyyy/MM label shows a month one higher
        // than the value written here.
        super(
                id,
                R.drawable.ic_whats_new_alien,
                new GregorianCalendar(2020, 7, 28).getTime(),
                MonthPart.END,
                "Speed test measurement from device to router",
                "Now it is possible to measure the speed between mobile device and Alien router when you are connected to the Wi-Fi.",
                null,
                false,
                false);
    }
}
