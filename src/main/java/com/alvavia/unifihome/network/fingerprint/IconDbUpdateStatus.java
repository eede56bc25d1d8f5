/*
 * Empty marker emitted by DatabaseUpdater when a fingerprint update finishes.
 */
package com.alvavia.unifihome.network.fingerprint;

public class IconDbUpdateStatus {
    enum section { ;  }
}
