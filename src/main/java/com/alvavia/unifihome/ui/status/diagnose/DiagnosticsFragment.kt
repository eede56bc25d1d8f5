package com.alvavia.unifihome.ui.status.diagnose

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvavia.unifihome.R
import com.alvavia.unifihome.data.router.model.ExtendersInfo
import com.alvavia.unifihome.databinding.FragmentDiagnosticsBinding
import com.alvavia.unifihome.network.msgpack.option.InetReason
import com.alvavia.unifihome.network.pojo.PojoDiagnostic
import com.alvavia.unifihome.network.pojo.PojoNetworkConfig
import com.alvavia.unifihome.view.DiagnosticItemWidget
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.net.InetAddress
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class DiagnosticsFragment : Hilt_DiagnosticsFragment(R.layout.fragment_diagnostics) {

    companion object {
        private const val DELAY_INCREMENT = 150L
    }

    private val binding by viewBinding(FragmentDiagnosticsBinding::bind)
    private val viewModel by viewModels<DiagnosticsFragmentViewModel>()
    private var lastState: DiagnosticState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDiagnose.setOnClickListener { viewModel.runDiagnostics() }
        // Collection stops while the view is below STARTED and resumes on return, so the latest
        // state is applied again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.states.collect { state ->
                setState(state)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset with the view, so a recreated view counts as a first display and skips animations.
        lastState = null
    }

    private fun setState(state: DiagnosticState?) {
        when (state) {
            null -> return
            DiagnosticState.Loading -> {
                binding.btnDiagnose.isEnabled = false
                // Every widget, including the mesh box, shows progress until a result replaces it.
                diagnosticItems.forEach { it.setProgress() }
            }
            is DiagnosticState.Failure -> {
                // A failure re-enables the button and marks every widget as failed, so none is
                // left showing progress.
                binding.btnDiagnose.isEnabled = true
                diagnosticItems.forEach { it.setFailure(null) }
            }
            is DiagnosticState.Success -> {
                binding.btnDiagnose.isEnabled = true
                // Only the first Success after the view is created (lastState still null) skips
                // the staggered reveal. A state replayed on returning to the screen is shown at
                // once, while later runs animate.
                showResult(state.result, lastState == null)
            }
        }
        lastState = state
    }

    private fun showResult(result: PojoDiagnostic, skipAnimations: Boolean) {
        val check = result.inetCheck ?: return

        // find earliest failure point
        val reason: Int = when (check.getCommonReason(result.pojoNetworkConfig.iPv6Enabled())) {
            // No failure maps to Int.MAX_VALUE, so no index in createStates is ever greater than
            // or equal to it. The other values are the positions in diagnosticItems where the
            // chain first breaks.
            InetReason.INET_REASON_NONE -> Int.MAX_VALUE
            InetReason.INET_REASON_NO_LINK -> 0
            InetReason.INET_REASON_NO_ADDR -> 1
            // Both gateway reasons mark the same item, the gateway address box.
            InetReason.INET_REASON_NO_GW,
            InetReason.INET_REASON_NO_GW_ARP -> 2
            InetReason.INET_REASON_NO_DNS -> 3
            InetReason.INET_REASON_NO_HTTP -> 4
            else -> return
        }

        val states = createStates(reason, result.pojoNetworkConfig)
        states.add(getExtendersDiagnosticState(result.extendersInfo))
        displayStates(states, skipAnimations)
    }

    private fun createStates(
        failureIndex: Int,
        pojoNetworkConfig: PojoNetworkConfig
    ): ArrayList<DiagnosticItemState> {
        val statesList = arrayListOf<DiagnosticItemState>()
        /*
         * skipping last item, it is calculated separately and put into the list with the results
         */
        (0 until (diagnosticItems.size - 1)).forEachIndexed { index, _ ->

            //check if it's success or failure
            val status = if (index < failureIndex) State.SUCCESS else State.FAILURE

            val state = when (index) {
                1 -> {
                    //wan interface address
                    DiagnosticItemState.DiagnosticItemWithMetaState(
                        status,
                        //concat ip4 and ip6 addresses
                        concatenateAddress(
                            pojoNetworkConfig.wanAddress(),
                            pojoNetworkConfig.iPv6WanAddress()
                        )
                    )
                }
                2 -> {
                    //gateway server address
                    DiagnosticItemState.DiagnosticItemWithMetaState(
                        status,
                        //concat ip4 and ip6 addresses
                        concatenateAddress(
                            pojoNetworkConfig.gatewayAddress(),
                            pojoNetworkConfig.iPv6GatewayAddress()
                        )
                    )
                }
                3 -> {
                    //dns servers address
                    DiagnosticItemState.DiagnosticItemWithMetaState(
                        status,
                        //concat ip4 and ip6 addresses
                        concatenateAddress(
                            pojoNetworkConfig.dns(),
                            pojoNetworkConfig.iPv6Dns()
                        )
                    )
                }
                else -> {
                    //all other not necessary needs meta detailed info and can be passed with null
                    DiagnosticItemState.DiagnosticItemWithMetaState(
                        status,
                        null
                    )
                }
            }

            statesList.add(state)
        }
        return statesList
    }

    private fun getExtendersDiagnosticState(
        extendersInfo: ExtendersInfo?
    ): DiagnosticItemState.MeshPointsItemState {
        /*
         * special case below: without extenders info the Mesh Points box is hidden
         */
        if (extendersInfo == null) {
            // A zero total makes displayStates hide the mesh box. The SUCCESS state still sets the
            // hidden widget, so it is not left showing progress.
            return DiagnosticItemState.MeshPointsItemState(
                State.SUCCESS,
                meshPointsOnline = 0,
                meshPointsTotal = 0
            )
        }

        val meshPointsOnline = extendersInfo.peersOnline.size
        // Total counts online plus offline peers. For example, 2 online and 1 offline gives 2 of
        // 3, which is FAILURE. Only 3 of 3 passes.
        val meshPointsTotal = meshPointsOnline + extendersInfo.peersOffline.size

        if (meshPointsTotal == 0) {
            // no mesh points - no options to display for diagnose
            return DiagnosticItemState.MeshPointsItemState(
                State.SUCCESS,
                meshPointsOnline = 0,
                meshPointsTotal = 0
            )
        }

        return DiagnosticItemState.MeshPointsItemState(
            if (meshPointsTotal == meshPointsOnline) State.SUCCESS else State.FAILURE,
            meshPointsOnline = meshPointsOnline,
            meshPointsTotal = meshPointsTotal
        )
    }

    private fun displayStates(
        diagnosticItemStates: List<DiagnosticItemState>,
        skipAnimations: Boolean
    ) {
        //mesh box always last in the list of states
        (diagnosticItemStates.last() as? DiagnosticItemState.MeshPointsItemState)
            ?.also { meshPointsItemState ->

                /*
                 * mesh points box is visible only when there are mesh points
                 */
                binding.diagnosticOptionMeshPoints.visibility =
                    when (meshPointsItemState.meshPointsTotal) {
                        0 -> View.GONE
                        else -> View.VISIBLE
                    }
            }

        /*
         * reveal items one after another with a delay, unless animations are skipped
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // The delay runs in onEach before collect, so item i appears about i * 150 ms after
            // the first. For example, the sixth item appears after 750 ms.
            diagnosticItems.indices.asFlow()
                .onEach { index ->
                    if (index != 0 && !skipAnimations) {
                        delay(DELAY_INCREMENT)
                    }
                }
                .collect { index ->
                    val widget = diagnosticItems[index]
                    // This assumes diagnosticItemStates has at least as many entries as
                    // diagnosticItems.
                    val state = diagnosticItemStates[index]
                    if (state is DiagnosticItemState.DiagnosticItemWithMetaState) {
                        /*
                         * regular boxes with meta info
                         */
                        when (state.state) {
                            State.SUCCESS -> widget.setSuccess(state.meta)
                            State.FAILURE -> widget.setFailure(state.meta)
                        }
                    } else if (state is DiagnosticItemState.MeshPointsItemState) {
                        /*
                         * last item (Mesh Points diagnostic)
                         */
                        val diagnoseHintMeshPoints =
                            getString(
                                R.string.diagnose_mesh_points_x_of_y,
                                state.meshPointsOnline,
                                state.meshPointsTotal
                            )

                        when (state.state) {
                            State.SUCCESS -> widget.setSuccess(diagnoseHintMeshPoints)
                            State.FAILURE -> widget.setFailure(diagnoseHintMeshPoints)
                        }
                    }
                }
        }
    }

    /**
     * joins IPv4 and IPv6 addresses in one string, each address on the new line
     * @param ipv4 InetAddress for IPv4
     * @param ipv6 list of InetAddress'es for IPv6
     * @return concatenated string with new line separator or empty string
     */
    private fun concatenateAddress(ipv4: InetAddress?, ipv6: List<InetAddress>?): String {
        //concat ip4 and ip6 addresses, append ip6 if exists
        val ipv4Address = if (ipv4 != null) arrayListOf(ipv4) else null
        // A null IPv4 becomes a null list, so only IPv6 addresses are listed.
        return concatenateAddress(ipv4Address, ipv6)
    }

    /**
     * wraps empty and null values of ipv4 and ipv6 and join the rest of not null addresses in one
     * string, each address on the new line
     * @return concatenated string with new line separator or empty string
     */
    private fun concatenateAddress(ipv4: List<InetAddress>?, ipv6: List<InetAddress>?): String {
        val sb = StringBuilder()

        ipv4?.forEach { address ->
            if (sb.isNotEmpty()) sb.append(System.getProperty("line.separator"))
            sb.append(address.hostAddress)
        }

        ipv6?.forEach { address ->
            if (sb.isNotEmpty()) sb.append(System.getProperty("line.separator"))
            sb.append(address.hostAddress)
        }
        return sb.toString()
    }

    /**
     * Model representing UI state of Diagnostic Items
     */
    private sealed class DiagnosticItemState {
        /**
         * Regular state of [DiagnosticItemWidget] can be set with one of the two values for
         * [state] because DiagnosticItemWidget can have only two states failure or success,
         * loading is handled separately.
         * @param meta is detailed info that depends on item type
         */
        class DiagnosticItemWithMetaState(val state: State, val meta: String?) :
            DiagnosticItemState()

        /**
         * Mesh points (Extenders) info can be set with one of the two values for
         * [state] because DiagnosticItemWidget can have only two states failure or success,
         * loading is handled separately.
         * @param meshPointsOnline actual online mesh points
         * @param meshPointsTotal total amount of mesh points (offline + online)
         */
        data class MeshPointsItemState(
            val state: State,
            val meshPointsOnline: Int,
            val meshPointsTotal: Int
        ) : DiagnosticItemState()
    }

    /**
     * primitive enum to represent state in the context of [DiagnosticItemState]
     * _not_ include LOADING state since it's handled separately by [DiagnosticItemWidget.setProgress]
     */
    private enum class State {
        SUCCESS,
        FAILURE
    }

    /**
     * returns view "Diagnose items" from biding for animation and bulk operations
     */
    private val diagnosticItems
        /**
         * The order in this list is the index contract used by createStates, the reason mapping in
         * showResult, and displayStates. The mesh box must stay last.
         */
        @VisibleForTesting
        get() = listOf(
            binding.diagnosticOptionWan, // POINT 1
            binding.diagnosticOptionIpAddress, // POINT 2
            binding.diagnosticOptionGatewayAddress, // POINT 3
            binding.diagnosticOptionDnsAddress, // POINT 4
            binding.diagnosticOptionInternet, // POINT 5
            binding.diagnosticOptionMeshPoints // POINT 6
        )
}
