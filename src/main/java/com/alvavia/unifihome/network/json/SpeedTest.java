/*
 * Models one speed test status or result reported by the device, built from a MessagePack payload
 * whose single value is a JSON string that Jackson maps onto the annotated fields. valueOf unpacks
 * the bytes with MsgPackHelper, parses the string into this class and otherwise falls back to an
 * empty instance, so callers get a non-null object unless unpacking or parsing throws. Each field
 * has a fluent getter and a fluent setter that returns this, so values can be chained after
 * parsing. The TS_ and TR_ constants name the numeric codes held by the test state and test result
 * fields, and dlMbps and ulMbps scale the raw speeds.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;

import java.io.IOException;

import lombok.Data;
import lombok.experimental.Accessors;
import timber.log.Timber;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@Accessors(fluent = true, prefix = "m")
public class SpeedTest {

    /**
     * Numeric test states 0 through 4; TS_LAST is one above the highest, so a value s names one of
     * these states when 0 <= s < TS_LAST.
     */
    public static final int TS_IDLE = 0;
    public static final int TS_GET_INFO = 1;
    public static final int TS_PING = 2;
    public static final int TS_DL = 3;
    public static final int TS_UL = 4;
    public static final int TS_LAST = 5;

    /**
     * Numeric test results 0 through 2, with TR_LAST one above the highest in the same way as
     * TS_LAST.
     */
    public static final int TR_NONE = 0;
    public static final int TR_SUCCESS = 1;
    public static final int TR_FAILURE = 2;
    public static final int TR_LAST = 3;

    @JsonProperty("country")
    public String mCountry;

    @JsonProperty("name")
    public String mName;

    @JsonProperty("sponsor")
    public String mSponsor;

    @JsonProperty("id")
    public String mId;

    /**
     * The JSON key url fills the upload URL and url_dl fills the download URL, so the two key
     * names do not mirror each other.
     */
    @JsonProperty("url")
    public String mUrlUp;

    @JsonProperty("url_dl")
    public String mUrlDown;

    /**
     * Read alongside test_state_str, which carries a text form of the state from the same payload;
     * the two are stored independently and never checked against each other.
     */
    @JsonProperty("test_state")
    public int mTestState;

    @JsonProperty("test_state_str")
    public String mTestStateString;

    @JsonProperty("test_result")
    public int mTestResult;

    @JsonProperty("test_result_str")
    public String mTestResultString;

    @JsonProperty("progress")
    public int mProgress;

    @JsonProperty("latency")
    public int mLatency;

    /**
     * Raw speed as received; dlMbps divides it by 1000, while the _iface value beside it is stored
     * but not scaled by any method here.
     */
    @JsonProperty("speed_dl")
    public int mSpeedDl;

    @JsonProperty("speed_dl_iface")
    public int mSpeedDlInterface;

    @JsonProperty("speed_ul")
    public int mSpeedUl;

    @JsonProperty("speed_ul_iface")
    public int mSpeedUlInterface;

    @JsonProperty("timestamp")
    public long mTime;

    /**
     * Private, unlike the fields above, but still filled from JSON through the annotated setters
     * further down.
     */
    @JsonProperty("provider")
    private String mProvider;

    @JsonProperty("city")
    private String mCity;

    @JsonProperty("country_code")
    private String mCountryCode;

    /**
     * No JSON key maps to these two, so parsing leaves them at 0; only maxRx(int) and maxTx(int)
     * change them.
     */
    private int mMaxRx;
    private int mMaxTx;


    /**
     * A null array yields a fresh instance with every field at its default (0 or null) instead of
     * an exception; IOException from unpacking or from Jackson propagates to the caller.
     */
    public static SpeedTest valueOf(final byte[] raw) throws IOException {
        if (raw == null) {
            return new SpeedTest();
        }

        final Object o = MsgPackHelper.unpackMsgPackObject(raw);
        // Only a string payload is parsed; if the MessagePack value is a map, a number or anything
        // else, parsing is skipped and an empty instance is returned.
        if (o instanceof String) {
            final String json = (String) o;
            // Keys missing from the JSON leave their fields at 0 or null, and keys this class does
            // not know are skipped because of the class-level ignoreUnknown setting.
            final SpeedTest speedTest = JsonHelper.getObjectMapper().readValue(json, SpeedTest.class);
            Timber.d("valueOf " + speedTest);
            // readValue gives null when the JSON text is the literal null, in which case the empty
            // instance below is returned instead.
            if (speedTest != null) {
                return speedTest;
            }
        }

        return new SpeedTest();
    }


    /**
     * Divides by 1000 in float, so a speedDl of 25000 gives 25.0 and 1500 gives 1.5, where integer
     * division would have dropped the fraction.
     */
    public float dlMbps() {
        return mSpeedDl / 1000f;
    }

    public float ulMbps() {
        return mSpeedUl / 1000f;
    }

    public String country() {
        return mCountry;
    }

    public String name() {
        return mName;
    }

    public String sponsor() {
        return mSponsor;
    }

    public String id() {
        return mId;
    }

    public String urlUp() {
        return mUrlUp;
    }

    public String urlDown() {
        return mUrlDown;
    }

    public int testState() {
        return mTestState;
    }

    public String testStateString() {
        return mTestStateString;
    }

    public int testResult() {
        return mTestResult;
    }

    public String testResultString() {
        return mTestResultString;
    }

    public int progress() {
        return mProgress;
    }

    public int latency() {
        return mLatency;
    }

    public int speedDl() {
        return mSpeedDl;
    }

    public int speedDlInterface() {
        return mSpeedDlInterface;
    }

    public int speedUl() {
        return mSpeedUl;
    }

    public int speedUlInterface() {
        return mSpeedUlInterface;
    }

    public long time() {
        return mTime;
    }

    public String provider() {
        return mProvider;
    }

    public String city() {
        return mCity;
    }

    public String countryCode() {
        return mCountryCode;
    }

    public int maxRx() {
        return mMaxRx;
    }

    public int maxTx() {
        return mMaxTx;
    }


    /**
     * Jackson calls these annotated setters while reading JSON, using the same key as the matching
     * field; each returns this so values can also be set in a chain such as new
     * SpeedTest().name(n).id(i).
     */
    @JsonProperty("country")
    public SpeedTest country(final String country) {
        mCountry = country;
        return this;
    }

    @JsonProperty("name")
    public SpeedTest name(final String name) {
        mName = name;
        return this;
    }

    @JsonProperty("sponsor")
    public SpeedTest sponsor(final String sponsor) {
        mSponsor = sponsor;
        return this;
    }

    @JsonProperty("id")
    public SpeedTest id(final String id) {
        mId = id;
        return this;
    }

    @JsonProperty("url")
    public SpeedTest urlUp(final String urlUp) {
        mUrlUp = urlUp;
        return this;
    }

    @JsonProperty("url_dl")
    public SpeedTest urlDown(final String urlDown) {
        mUrlDown = urlDown;
        return this;
    }

    @JsonProperty("test_state")
    public SpeedTest testState(final int testState) {
        mTestState = testState;
        return this;
    }

    @JsonProperty("test_state_str")
    public SpeedTest testStateString(final String testStateString) {
        mTestStateString = testStateString;
        return this;
    }

    @JsonProperty("test_result")
    public SpeedTest testResult(final int testResult) {
        mTestResult = testResult;
        return this;
    }

    @JsonProperty("test_result_str")
    public SpeedTest testResultString(final String testResultString) {
        mTestResultString = testResultString;
        return this;
    }

    @JsonProperty("progress")
    public SpeedTest progress(final int progress) {
        mProgress = progress;
        return this;
    }

    @JsonProperty("latency")
    public SpeedTest latency(final int latency) {
        mLatency = latency;
        return this;
    }

    @JsonProperty("speed_dl")
    public SpeedTest speedDl(final int speedDl) {
        mSpeedDl = speedDl;
        return this;
    }

    @JsonProperty("speed_dl_iface")
    public SpeedTest speedDlInterface(final int speedDlInterface) {
        mSpeedDlInterface = speedDlInterface;
        return this;
    }

    @JsonProperty("speed_ul")
    public SpeedTest speedUl(final int speedUl) {
        mSpeedUl = speedUl;
        return this;
    }

    @JsonProperty("speed_ul_iface")
    public SpeedTest speedUlInterface(final int speedUlInterface) {
        mSpeedUlInterface = speedUlInterface;
        return this;
    }

    @JsonProperty("timestamp")
    public SpeedTest time(final long time) {
        mTime = time;
        return this;
    }

    @JsonProperty("provider")
    public SpeedTest provider(final String mProvider) {
        this.mProvider = mProvider;
        return this;
    }

    @JsonProperty("city")
    public SpeedTest city(final String mCity) {
        this.mCity = mCity;
        return this;
    }

    @JsonProperty("country_code")
    public SpeedTest countryCode(final String mCountryCode) {
        this.mCountryCode = mCountryCode;
        return this;
    }

    /**
     * Not annotated, so only direct calls reach it; like the other setters it returns this for
     * chaining.
     */
    public SpeedTest maxRx(final int mMaxRx) {
        this.mMaxRx = mMaxRx;
        return this;
    }

    public SpeedTest maxTx(final int mMaxTx) {
        this.mMaxTx = mMaxTx;
        return this;
    }
}
