/*
 * Mutable analytics event: a type, an optional message and error, and chainable string attributes.
 */
package com.alvavia.unifihome.util.logger

data class CustomEvent(var eventType: String) {
  var message: String? = null
  var error: String? = null
  var custom = hashMapOf<String, String>()

  fun putCustomAttribute(customName: String, customValue: String): CustomEvent {
    custom[customName] = customValue
    return this
  }
}
