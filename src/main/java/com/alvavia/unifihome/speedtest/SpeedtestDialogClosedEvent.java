package com.alvavia.unifihome.speedtest;

/**
 * Event fired to speedtest dialog when closing
 */
class SpeedtestDialogClosedEvent {
}
