/*
 * Holds three JSON fields of a connectivity status, "local" and "upnp" as strings and "remote" as
 * a string-to-string map, read and set through Lombok's fluent accessors without the "m" prefix.
 */
package com.alvavia.unifihome.network.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m", fluent = true)
@NoArgsConstructor
public class RouterConnectivityStatus {
    @Getter
    @JsonProperty(value = "local")
    @Setter
    String mLocal;

    @Getter
    @JsonProperty(value = "remote")
    @Setter
    public Map<String, String> mRemoteMap;

    @Getter
    @JsonProperty(value = "upnp")
    @Setter
    String mUpnp;
}
