package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.fragment.wifi.settings.advanced.WiFiSettingItem.Radio

/**
 * Comparator that is chained after another one and orders equal entries by ascending frequency
 */
class RadioFrequencyComparator<T>(
    private val previousComparator: Comparator<WiFiSettingItem>
) : Comparator<WiFiSettingItem> {
    override fun compare(o1: WiFiSettingItem, o2: WiFiSettingItem): Int {
        // The previous comparator decides first, and frequency is consulted only when it reports a
        // tie.
        val result = previousComparator.compare(o1, o2)
        // Both items must be Radio once the tie-break runs, otherwise the cast throws
        // ClassCastException.
        return result.takeIf {
            it != 0
        } ?: compareValues((o1 as Radio).original.frequency, (o2 as Radio).original.frequency)
    }
}
