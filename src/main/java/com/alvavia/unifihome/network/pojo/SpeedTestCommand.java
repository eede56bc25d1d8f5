/*
 * Builds the JSON body of a speed-test request. The provider methods set a provider name and
 * return this for chaining, and the action methods choose which operation to run. With NON_NULL
 * inclusion, fields left unset are dropped, so new SpeedTestCommand().useOokla().test() serializes
 * only action "do_test" and provider "Ookla".
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SpeedTestCommand {

    private static final String UBIQUITI = "Ubiquiti";
    private static final String OOKLA = "Ookla";
    private static final String MLAB = "MLab";

    private static final String COMMAND_TEST = "do_test";
    private static final String COMMAND_GET_STATUS = "get_status";
    private static final String COMMAND_GET_HISTORY = "get_history";
    private static final String COMMAND_CLEAR_HISTORY = "clear_history";

    @JsonProperty("action")
    String mAction;

    /**
     * Boxed so that leaving it unset omits set_qos_limits from the output.
     */
    @JsonProperty("set_qos_limits")
    Boolean mSetLimits;

    @JsonProperty("provider")
    String mProvider;

    public SpeedTestCommand useOokla() {
        mProvider = OOKLA;
        return this;
    }

    public SpeedTestCommand useUbiquiti() {
        mProvider = UBIQUITI;
        return this;
    }

    public SpeedTestCommand useMlab() {
        mProvider = MLAB;
        return this;
    }

    /**
     * Returns void, so an action call ends a chain.
     */
    public void test() {
        mAction = COMMAND_TEST;
    }

    public void getStatus() {
        mAction = COMMAND_GET_STATUS;
    }

    public void getHistory() {
        mAction = COMMAND_GET_HISTORY;
    }

    public void clearHistory() {
        mAction = COMMAND_CLEAR_HISTORY;
    }
}
