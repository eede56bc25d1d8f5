/*
 * Lets callers start a speed test without knowing which class runs it.
 */
package com.alvavia.unifihome.ui.speedtest;

public interface SpeedTestController {
	void startTest();
}
