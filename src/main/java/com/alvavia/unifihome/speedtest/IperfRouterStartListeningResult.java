/*
 * Reports whether the router started an iperf listener, through a nullable ok flag.
 */
package com.alvavia.unifihome.speedtest;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true)
public class IperfRouterStartListeningResult {
    public Boolean ok;
}
