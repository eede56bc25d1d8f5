/*
 * Declares one asynchronous call that takes an adoption key and returns an Observable of Void.
 */
package com.alvavia.unifihome.network.websocket;

import rx.Observable;

public interface SetAdoptionKeyInterface {

  Observable<Void> setAdoptionKey(String adoptionKey);
}
