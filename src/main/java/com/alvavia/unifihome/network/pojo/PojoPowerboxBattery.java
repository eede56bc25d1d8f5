/*
 * Holds a battery status read from JSON: capacity, a charge state, and two remaining-time counts,
 * with the state text mapped onto an enum.
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, prefix = "m")
public class PojoPowerboxBattery {

    public enum PowerboxChargeState {
        CHARGING, DISCHARGING, FULL, EMPTY, ERROR;
        /**
         * Jackson calls this with the raw JSON text, which must be all lowercase to match, so
         * "discharging" gives DISCHARGING; other casing or unknown text yields null.
         */
        @JsonCreator
        public static PowerboxChargeState fromString(String key) {
            for (PowerboxChargeState props: values()) {
                if (props.name().toLowerCase(Locale.US).equals(key)) {
                    return props;
                }
            }
            return null;
        }
    }

    @JsonProperty("capacity")
    private Integer mCapacity;

    @JsonProperty("state")
    private PowerboxChargeState mState;

    @JsonProperty("time-remaining")
    private Integer mTimeRemaining;

    @JsonProperty("time-full")
    private Integer mTimeFull;
}
