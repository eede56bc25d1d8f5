/*
 * Event data with Lombok fluent, chainable accessors: the m prefix is dropped, so
 * clientInfo(x).bridgeMode(true) sets both fields and returns the event.
 */
package com.alvavia.unifihome.event;

import com.alvavia.unifihome.network.pojo.PojoClientInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(fluent = true, chain = true, prefix = "m")
@ToString
@EqualsAndHashCode
@Data
public class OpenClientDetailsEvent {
  public PojoClientInfo mClientInfo;
  private boolean mBridgeMode;
}
