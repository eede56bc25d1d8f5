/*
 * Event with no data; receivers act on its type alone.
 */
package com.alvavia.unifihome.event;

public class OpenProfileRenameDialogEvent {
}
