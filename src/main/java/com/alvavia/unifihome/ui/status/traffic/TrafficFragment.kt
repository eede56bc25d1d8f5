/*
 * Shows the router's traffic usage and its speed test history, and lets the user reset the traffic
 * statistics. Once the view is created, two flows from the view model are collected: the stats
 * flow fills the date range, the data transfer bars and the received and sent byte totals, and the
 * speed test flow fills the peak rates and the list. The reset button runs the view model's
 * suspend reset in the view lifecycle scope, and a NOT_SUPPORTED result opens a dialog that can
 * post a settings-page event on the bus.
 */
package com.alvavia.unifihome.ui.status.traffic

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.R
import com.alvavia.unifihome.data.router.model.RouterUsage
import com.alvavia.unifihome.databinding.FragmentTrafficBinding
import com.alvavia.unifihome.event.OpenSettingsPageEvent
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.network.json.SpeedTest
import com.alvavia.unifihome.ui.status.traffic.adapter.SpeedTestAdapter
import com.alvavia.unifihome.util.Dialog
import com.alvavia.unifihome.util.MainThreadBus
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TrafficFragment : Hilt_TrafficFragment(R.layout.fragment_traffic) {

    @Inject
    lateinit var mBus: MainThreadBus

    private val binding by viewBinding(FragmentTrafficBinding::bind)
    /**
     * Created in onCreate rather than with the view, so one adapter is reused each time the view
     * is recreated.
     */
    private var adapter: SpeedTestAdapter? = null

    private val viewModel: TrafficFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SpeedTestAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        binding.btnResetAllStatistics.setOnClickListener{ resetTrafficStatistics()}

        // Each flow gets its own block because collectLatest suspends for as long as it collects,
        // so a second collect placed in the same block would never start.
        viewLifecycleOwner.repeatOnLifecycleStarted {
            viewModel.stats.collectLatest { setRouterUsage(it) }
        }

        viewLifecycleOwner.repeatOnLifecycleStarted {
            viewModel.speedTestHistory.collectLatest{ setSpeedTests(it) }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the old RecyclerView before the
        // view is torn down.
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerView(){
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TrafficFragment.adapter
        }
    }

    private fun resetTrafficStatistics(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Only NOT_SUPPORTED gets a response here; every other result is ignored.
            when(viewModel.resetTrafficStatistics()){
                TrafficFragmentViewModel.ResetResult.NOT_SUPPORTED -> {
                    Dialog.ubntDialog(requireContext())
                            .title(R.string.unsupported_router_fw)
                            .content(R.string.unsupported_router_fw_msg)
                            .positiveText(R.string.update)
                            .onPositive { _, _ ->
                                mBus.post(OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_UPGRADE))
                            }
                            .negativeText(R.string.all_action_cancel)
                            .show()
                }
                else -> {}
            }
        }
    }

    fun setSpeedTests(speedTests: Array<SpeedTest>?){
        // A null array and an empty array both count as no data, which hides all four speed test
        // sections.
        val hasData = speedTests?.isNotEmpty() ?: false
        binding.apply {
            textMaxSpeed.isVisible = hasData
            containerMaxSpeed.isVisible = hasData
            textSpeedTestHistory.isVisible = hasData
            containerSpeedTestHistory.isVisible = hasData
        }
        // This early return also guards the maxOf calls below, which throw on an empty array.
        if(speedTests.isNullOrEmpty()){
            return
        }

        // The two peaks are taken separately, so they may come from different tests.
        val maxDl = speedTests.maxOf { test -> test.mSpeedDl }
        val maxUl = speedTests.maxOf { test -> test.mSpeedUl }

        binding.apply {
            // The raw speed is divided by 1000 before formatting, so 25000 is shown as 25.0.
            textDownloadRate.text = getString(R.string.units_mbps_with_value, maxDl / 1000f)
            textUploadRate.text = getString(R.string.units_mbps_with_value, maxUl / 1000f)
        }
        adapter?.submitList(speedTests.toList())
    }

    fun setRouterUsage(routerUsage: RouterUsage?) {
        // If either the usage wrapper or its usage is null, nothing is changed and the previous
        // values stay on screen.
        val usage = routerUsage?.usage ?: return
        binding.textDateRange.text = getDateRangeText(routerUsage.uptime)
        binding.dataTransferView.setValues(usage.rxBytes, usage.txBytes)
        binding.textDownload.text = getFormattedBytes(usage.rxBytes)
        binding.textUpload.text = getFormattedBytes(usage.txBytes)
    }

    private fun getDateRangeText(uptime: Long): String {
        // The uptime is counted in seconds back from now, so an uptime of 86400 gives a start time
        // of this moment yesterday.
        val start: LocalDateTime = LocalDateTime.now().minusSeconds(uptime)
        // A start in the current year is shown as day and month only; a start in an earlier year
        // gets the locale's medium date, which includes the year.
        val formatter: DateTimeFormatter = if (start.year == LocalDateTime.now().year) {
            DateTimeFormatter.ofPattern("dd MMM")
        } else {
            DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        }
        return getString(R.string.x_now, formatter.format(start))
    }

    /**
     * Each step divides by 1024 until the value is under 1024, so 1536 becomes 1.5 KB and
     * 5368709120 becomes 5.0 GB. Anything of 1024 TB or more is shown in PB with no upper cap.
     * String.format uses the default locale, so the decimal separator follows it.
     */
    private fun getFormattedBytes(bytes: Long): String {
        val value = bytes.toDouble()
        if (value < 1024) return String.format("%1$.1f bytes", value)

        val kb = value / 1024
        if (kb < 1024) return String.format("%1$.1f KB", kb)

        val mb = kb / 1024
        if (mb < 1024) return String.format("%1$.1f MB", mb)

        val gb = mb / 1024
        if (gb < 1024) return String.format("%1$.1f GB", gb)

        val tb = gb / 1024
        return if (tb < 1024) String.format("%1$.1f TB", tb)
        else String.format("%1$.1f PB", tb / 1024)
    }
}
