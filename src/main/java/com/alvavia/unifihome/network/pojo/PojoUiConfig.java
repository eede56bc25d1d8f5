/*
 * Carries display and sound settings taken from a UiConfig message, built through fluent setters
 * that each return this. Every int setting starts at -1, so a value never set stays -1 and differs
 * from a real 0.
 */
package com.alvavia.unifihome.network.pojo;

import com.alvavia.unifihome.network.msgpack.UiConfig;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
public class PojoUiConfig {
    private int mSystemSoundVolume = -1;
    private int mTapSoundVolume = -1;
    private int mLcdBrighness = -1;
    private int mLedBrightness = -1;
    private int mClockType = -1;
    private int mClockTimeout = -1;
    private int mOffTimeout = -1;
    private int mNightStart = -1;
    private int mNightEnd = -1;
    /**
     * These booleans have no -1 marker and start false, so an unset flag looks the same as one
     * turned off.
     */
    private boolean mNightMode;
    private boolean mNightModeChanged;

    /**
     * Copies eight values from config. clockTimeout, offTimeout and nightModeChanged are not
     * copied, so they keep -1, -1 and false. A null config throws NullPointerException at the
     * first getter call.
     */
    public static PojoUiConfig with(UiConfig config) {
        return new PojoUiConfig()
                .systemSoundVolume(config.getSystemSoundVolume())
                .tapSoundVolume(config.getTapSoundVolume())
                .lcdBrighness(config.getLcdBrightness())
                .ledBrightness(config.getLedBrightness())
                .nightMode(config.getNightMode())
                .nightStart(config.getNightStart())
                .nightEnd(config.getNightEnd())
                .clockType(config.getClockType());
    }

    /**
     * Fluent interface support
     */
    public PojoUiConfig systemSoundVolume(int volume) { mSystemSoundVolume = volume; return this; }
    public PojoUiConfig tapSoundVolume(int volume) { mTapSoundVolume = volume; return this; }
    public PojoUiConfig lcdBrighness(int brightness) { mLcdBrighness = brightness; return this; }
    public PojoUiConfig ledBrightness(int brightness) { mLedBrightness = brightness; return this; }
    public PojoUiConfig clockType(int type) { mClockType = type; return this; }
    public PojoUiConfig clockTimeout(int timeout) { mClockTimeout = timeout; return this; }
    public PojoUiConfig offTimeout(int timeout) { mOffTimeout = timeout; return this; }
    public PojoUiConfig nightStart(int timeout) { mNightStart = timeout; return this; }
    public PojoUiConfig nightEnd(int timeout) { mNightEnd = timeout; return this; }
    public PojoUiConfig nightMode(boolean enable) { mNightMode = enable; return this; }
    public PojoUiConfig nightModeChanged(boolean changed) { mNightModeChanged = changed; return this; }
}
