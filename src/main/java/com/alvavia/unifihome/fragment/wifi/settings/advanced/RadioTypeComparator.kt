/*
 * Orders setting items by their radio type. Each compared item must be a Radio, or the cast throws
 * ClassCastException.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.fragment.wifi.settings.advanced.WiFiSettingItem.Radio

class RadioTypeComparator<T> : Comparator<WiFiSettingItem> {
    override fun compare(o1: WiFiSettingItem, o2: WiFiSettingItem): Int {
        return compareValues((o1 as Radio).original.type, (o2 as Radio).original.type)
    }
}
