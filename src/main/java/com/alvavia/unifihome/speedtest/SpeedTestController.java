package com.alvavia.unifihome.speedtest;

/**
 * Single-method contract for anything that can start a speed test.
 */
public interface SpeedTestController {
    void startTest();
}
