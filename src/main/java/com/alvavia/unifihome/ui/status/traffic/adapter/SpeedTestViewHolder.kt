/*
 * Fills one speed test row with its date, upload and download speeds and latency, each turned into
 * display text at bind time.
 */
package com.alvavia.unifihome.ui.status.traffic.adapter

import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ListItemSpeedTestBinding
import com.alvavia.unifihome.network.json.SpeedTest
import com.alvavia.unifihome.util.ui.resources

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class SpeedTestViewHolder(private val binding: ListItemSpeedTestBinding)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Built once per process, so it keeps the default locale in effect when the class is first
         * used; the date is medium length and the time short.
         */
        private val dateFormatter =
            DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    }

    fun bind(speedTest: SpeedTest) {
        // mTime is read as epoch seconds and shown in the device's current zone, so 0 shows as
        // midnight on 1 January 1970 only where that zone is UTC.
        binding.textDate.text = speedTest.mTime
            .let(Instant::ofEpochSecond)
            .let { instant ->
                ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
            }
            .let(dateFormatter::format)

        binding.textUploadSpeed.text = resources
            .getString(R.string.units_mbps_with_value, speedTest.ulMbps())
        binding.textDownloadSpeed.text = resources
            .getString(R.string.units_mbps_with_value, speedTest.dlMbps())
        binding.textPing.text = resources
            .getString(R.string.units_ms_with_value, speedTest.mLatency)
    }
}
