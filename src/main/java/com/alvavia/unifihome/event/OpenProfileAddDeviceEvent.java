/*
 * Event holding one id, which Lombok exposes as id() and a chainable id(String) setter.
 */
package com.alvavia.unifihome.event;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(fluent = true, chain = true, prefix = "m")
@ToString
@EqualsAndHashCode
@Data
public class OpenProfileAddDeviceEvent {
  String mId;
}
