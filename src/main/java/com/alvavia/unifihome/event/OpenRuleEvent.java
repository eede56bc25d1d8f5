/*
 * Event holding one id, read and set through fluent, chainable id() accessors.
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
public class OpenRuleEvent {
  String mId;
}
