/*
 * Carries a signal type and the session id it arrived on. Lombok generates the two-argument
 * constructor, accessors, equals, hashCode and toString.
 */
package com.alvavia.unifihome.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor(access = AccessLevel.PUBLIC)
@Getter
@Data
public class AllJoynSignal {

  private SignalType type;

  @Setter
  int sessionId;

  /**
   * Kinds of change reported for a cluster node or a device interface.
   */
  public enum SignalType {
    CLUSTER_NODE_WIFI_CONFIG_CHANGED,
    CLUSTER_NODE_NETWORK_CONFIG_CHANGED,
    CLUSTER_NODE_USER_CONFIG_CHANGED,
    CLUSTER_NODE_PEERS_LIST_CHANGED,
    CLUSTER_NODE_PEER_WIFI_SIGNAL_QUALITY_CHANGED,
    DEVICE_INTERFACE_WIFI_SCAN_SIGNAL_QUALITY_CHANGED,
    DEVICE_INTERFACE_WIFI_CLIENT_SIGNAL_QUALITY_CHANGED
  }
}
