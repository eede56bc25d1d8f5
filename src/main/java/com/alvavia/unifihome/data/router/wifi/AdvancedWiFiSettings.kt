package com.alvavia.unifihome.data.router.wifi

data class AdvancedWiFiSettings(
    val radiosSettings: List<RadioSetting>,
    val dfsSettings: DFSSettings
) {

    /**
     * @param autoChannel Use auto channel to list radio
     * @param channel Manual radio channel
     * @param runtimeChannel Actual used radio channel
     * @param dfsSupported If this radio can support DFS
     * @param availableBandwidth bandwidth
     */
    data class RadioSetting(
        val autoChannel: Boolean,
        val channel: Int,
        val runtimeChannel: RadioChannel,
        val availableChannels: List<RadioChannel>,
        val availableBandwidth: List<RadioBandwidth>,
        val bandKey: String,
        val bandBandwidth: RadioBandwidth,
        val runtimeBandwidth: RadioBandwidth,
        val type: RadioType,
        val frequency: Frequency,
        val dfsSupported: Boolean
    ) {

        enum class RadioType {
            WIFI5,
            WIFI6
        }

        enum class Frequency {
            GHZ2_4,
            GHZ5
        }
    }

    /**
     * @property enabled DFS is enabled in the whole device
     * @property forbiddenByHd DFS channels are forbidden
     */
    sealed interface DFSSettings {

        /**
         * DFS state carried only when the device supports DFS; Unsupported carries no flags.
         */
        data class Supported(
            val enabled: Boolean,
            val forbiddenByHd: Boolean
        ) : DFSSettings

        object Unsupported : DFSSettings

        /**
         * True for Supported regardless of its enabled or forbiddenByHd flags.
         */
        fun isSupported() = this is Supported

        /**
         * Enabled is read only for Supported, so Unsupported always yields false here.
         */
        fun isSupportedAndEnabled() = this is Supported && enabled

        /**
         * A device can be Supported and enabled yet still forbidden by HD, so check this
         * separately before offering DFS channels.
         */
        fun isSupportedButForbiddenByHd() = this is Supported && forbiddenByHd
    }
}
