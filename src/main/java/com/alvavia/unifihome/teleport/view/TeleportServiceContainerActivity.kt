/*
 * Hosts the Teleport service layout in a Hilt-injected activity that routes view inflation through
 * ViewPump and paints the status bar white.
 */
package com.alvavia.unifihome.teleport.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.alvavia.unifihome.R
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class TeleportServiceContainerActivity :
    Hilt_TeleportServiceContainerActivity(R.layout.activity_teleport_service) {

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before it is attached, so layout inflation in this activity
        // goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
    }
}
