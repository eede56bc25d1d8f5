/*
 * Declares a single updateData hook with no arguments or result.
 */
package com.alvavia.unifihome.ui.messages

interface DashboardMessageDataManager {
    fun updateData()
}
