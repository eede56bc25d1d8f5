/*
 * Turns a nullable integer code into a fixed modification object, and keeps any unrecognised code
 * inside Unknown.
 */
package com.alvavia.unifihome.network

sealed class PlatformModification private constructor(val value: Int?) {
    object NoValue : PlatformModification(null)
    object Original : PlatformModification(0)
    object WorldWide : PlatformModification(1)
    object US25G : PlatformModification(2)
    object WW25G : PlatformModification(3)
    /**
     * Unknown is a plain class, so two Unknown(7) instances are not equal.
     */
    class Unknown(value: Int) : PlatformModification(value)

    companion object {
        @JvmStatic
        fun from(value: Int?): PlatformModification {
            // from(null) gives NoValue, from(2) gives US25G, and from(7) gives a new Unknown(7).
            return when {
                value == null -> NoValue
                value == 0 -> Original
                value == 1 -> WorldWide
                value == 2 -> US25G
                value == 3 -> WW25G
                else -> Unknown(value)
            }
        }
    }
}
