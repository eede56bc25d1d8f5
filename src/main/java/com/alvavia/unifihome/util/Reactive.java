/*
 * Supplies Rx 1 helpers as static members. RetryWithDelay is meant for retryWhen, which hands it
 * the stream of upstream errors and resubscribes each time the stream it returns emits.
 */
package com.alvavia.unifihome.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Rx 1 operators.
 */
public class Reactive {

    private Reactive() {
    }

    /**
     * For retryWhen: resubscribes after a fixed delay, at most maxRetries times, then passes the
     * last error on.
     */
    public static class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

        private final int maxRetries;
        private final long retryDelayMillis;
        private int retryCount;

        public RetryWithDelay(int maxRetries, long retryDelayMillis) {
            this.maxRetries = maxRetries;
            this.retryDelayMillis = retryDelayMillis;
            this.retryCount = 0;
        }

        @Override
        public Observable<?> call(Observable<? extends Throwable> attempts) {
            return attempts.flatMap(throwable -> {
                // The count rises before the check, so with maxRetries 2 the first two errors each
                // wait for one timer tick and resubscribe, and the third ends the chain with that
                // error; with 0, the first error passes straight on.
                if (++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            });
        }
    }
}
