/*
 * Holds one speed test record read from or written to JSON. Jackson maps each snake_case key onto
 * an m-prefixed public field through @JsonProperty. The same keys are also on hand-written
 * setters, which return this so calls can be chained. Lombok @Data with fluent accessors and
 * prefix "m" adds accessors named without the prefix, plus equals, hashCode and toString over the
 * fields. Two groups of int code constants sit alongside the fields, and nothing in this class
 * reads them.
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
public class PojoSpeedTest {
    /**
     * Codes run 0 to 2, and TR_LAST = 3 is one past the highest of them.
     */
    public static final int TR_NONE = 0;
    public static final int TR_SUCCESS = 1;
    public static final int TR_FAILURE = 2;
    public static final int TR_LAST = 3;

    /**
     * Codes 0 to 4 run in sequence, with TS_LAST = 5 one past them. TS_STARTED through TS_FINISHED
     * start at 100, so 100–103 never collides with the lower run and lies above TS_LAST.
     */
    public static final int TS_IDLE = 0;
    public static final int TS_GET_INFO = 1;
    public static final int TS_PING = 2;
    public static final int TS_DL = 3;
    public static final int TS_UL = 4;
    public static final int TS_LAST = 5;
    public static final int TS_STARTED = 100;
    public static final int TS_DISABLING_QOS = 101;
    public static final int TS_ENABLING_QOS = 102;
    public static final int TS_FINISHED = 103;


    public @JsonProperty("country") String mCountry;
    public @JsonProperty("name") String mName;
    public @JsonProperty("sponsor") String mSponsor;
    public @JsonProperty("id") String mId;
    /**
     * The plain "url" key lands in the upload URL field and "url_dl" in the download one. Swapping
     * either annotation would swap the two URLs.
     */
    public @JsonProperty("url") String mUrlUp;
    public @JsonProperty("url_dl") String mUrlDown;
    /**
     * Kept as the raw int from the JSON, with the matching _str field holding a text form beside
     * it. Nothing here checks that the two agree.
     */
    public @JsonProperty("test_state") int mTestState;
    public @JsonProperty("test_state_str") String mTestStateString;
    public @JsonProperty("test_result") int mTestResult;
    public @JsonProperty("test_result_str") String mTestResultString;
    public @JsonProperty("progress") int mProgress;
    public @JsonProperty("latency") int mLatency;
    /**
     * Primitive ints stay 0 when their key is missing from the JSON, so a speed of 0 cannot tell
     * an absent value from a measured zero.
     */
    public @JsonProperty("speed_dl") int mSpeedDl;
    public @JsonProperty("speed_dl_iface") int mSpeedDlInterface;
    public @JsonProperty("speed_ul") int mSpeedUl;
    public @JsonProperty("speed_ul_iface") int mSpeedUlInterface;
    /**
     * A long, so a timestamp wider than 32 bits is not truncated.
     */
    public @JsonProperty("timestamp") long mTime;
    /**
     * Boxed Boolean and Integer (speed_limited_dl below as well) stay null when their keys are
     * absent, unlike the primitive fields. Callers must check for null before unboxing.
     */
    public @JsonProperty("completed") Boolean mCompleted;
    public @JsonProperty("speed_limited_dl") Integer mSpeedLimitedDl;
    public @JsonProperty("provider") String mProvider;
    public @JsonProperty("city") String mCity;
    public @JsonProperty("country_code") String mCountryCode;
    public @JsonProperty("local_isp") String mLocalISP;
    public @JsonProperty("local_country") String mLocalCountry;
    public @JsonProperty("local_country_code") String mLocalCountryCode;

    /**
     * Fluent interface support
     */

    @JsonProperty("country") public PojoSpeedTest country(String country) { mCountry = country; return this; }
    @JsonProperty("name") public PojoSpeedTest name(String name) { mName = name; return this; }
    @JsonProperty("sponsor") public PojoSpeedTest sponsor(String sponsor) { mSponsor = sponsor; return this; }
    @JsonProperty("id") public PojoSpeedTest id(String id) { mId = id; return this; }
    @JsonProperty("url") public PojoSpeedTest urlUp(String urlUp) { mUrlUp = urlUp; return this; }
    @JsonProperty("url_dl") public PojoSpeedTest urlDown(String urlDown) { mUrlDown = urlDown; return this; }
    @JsonProperty("test_state") public PojoSpeedTest testState(int testState) { mTestState = testState; return this; }
    @JsonProperty("test_state_str") public PojoSpeedTest testStateString(String testStateString) { mTestStateString = testStateString; return this; }
    @JsonProperty("test_result") public PojoSpeedTest testResult(int testResult) { mTestResult = testResult; return this; }
    @JsonProperty("test_result_str") public PojoSpeedTest testResultString(String testResultStr) { mTestResultString = testResultStr; return this; }
    @JsonProperty("progress") public PojoSpeedTest progress(int progress) { mProgress = progress; return this; }
    @JsonProperty("latency") public PojoSpeedTest latency(int latency) { mLatency = latency; return this; }
    @JsonProperty("speed_dl") public PojoSpeedTest speedDl(int speedDl) { mSpeedDl = speedDl; return this; }
    @JsonProperty("speed_dl_iface") public PojoSpeedTest speedDlInterface(int speedDlInterface) { mSpeedDlInterface = speedDlInterface; return this; }
    @JsonProperty("speed_ul") public PojoSpeedTest speedUl(int speedUl) { mSpeedUl = speedUl; return this; }
    @JsonProperty("speed_ul_iface") public PojoSpeedTest speedUlInterface(int speedUlInterface) { mSpeedUlInterface= speedUlInterface; return this; }
    /**
     * Bound to "timestamp" although the method is named time, so the JSON uses the key, not the
     * method name.
     */
    @JsonProperty("timestamp") public PojoSpeedTest time(long time) { mTime = time; return this; }
    @JsonProperty("completed") public PojoSpeedTest completed(Boolean completed) { mCompleted = completed; return this; }
    /**
     * Accepts null, which keeps the value marked as absent rather than 0.
     */
    @JsonProperty("speed_limited_dl") public PojoSpeedTest speedLimitedDl(Integer speedLimited) { mSpeedLimitedDl = speedLimited; return this; }
    @JsonProperty("provider") public PojoSpeedTest provider(String provider) { mProvider = provider; return this; }
    @JsonProperty("city") public PojoSpeedTest city(String city) { mCity = city; return this; }
    @JsonProperty("country_code") public PojoSpeedTest countryCode(String cc) { mCountryCode = cc; return this; }
    @JsonProperty("local_isp") public PojoSpeedTest localISP(String localISP) { mLocalISP = localISP; return this; }
    @JsonProperty("local_country") public PojoSpeedTest localCountry(String localCountry) { mLocalCountry = localCountry; return this; }
    @JsonProperty("local_country_code") public PojoSpeedTest localCountryCode(String localCC) { mLocalCountryCode = localCC; return this; }
}
