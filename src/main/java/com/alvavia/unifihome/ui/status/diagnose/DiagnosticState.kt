/*
 * Outcome of a diagnostics load: in progress, a result, or failure without details.
 */
package com.alvavia.unifihome.ui.status.diagnose

import com.alvavia.unifihome.network.pojo.PojoDiagnostic

sealed class DiagnosticState {
    object Loading: DiagnosticState()
    data class Success(val result: PojoDiagnostic): DiagnosticState()
    object Failure: DiagnosticState()
}
