/*
 * Base RxJava Subscriber that logs each event through Timber when a message was supplied,
 * prefixing the event name with that message and using the given tag if one was set. Subclasses
 * override the callbacks they need. With a null message every callback does nothing, including
 * onError.
 */
package com.alvavia.unifihome.util;

import rx.Subscriber;

import timber.log.Timber;

public abstract class UbntSubscriber<T> extends Subscriber<T> {

    private final String mTag;
    private final String mMessage;

    public UbntSubscriber() {
        this(null, null);
    }

    public UbntSubscriber(String message) {
        this(message, null);
    }

    public UbntSubscriber(String message, String tag) {
        mTag = tag;
        mMessage = message;
    }

    @Override
    public void onStart() {
        if (mMessage != null) {
            getTree().d(mMessage + " onStart");
        }
    }

    @Override
    public void onCompleted() {
        if (mMessage != null) {
            getTree().d(mMessage + " onCompleted");
        }
    }

    @Override
    public void onError(final Throwable e) {
        if (mMessage != null) {
            // Errors are logged at warning level with the throwable attached; the other events use
            // debug.
            getTree().w(e, mMessage + " onError");
        }
    }

    @Override
    public void onNext(final T t) {
        if (mMessage != null) {
            getTree().d(mMessage + " onNext: " + t);
        }
    }

    /**
     * Uses a tagged tree when a tag was given, otherwise Timber's default tree.
     */
    private Timber.Tree getTree() {
        return mTag != null ? Timber.tag(mTag) : Timber.asTree();
    }
}
