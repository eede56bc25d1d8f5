/*
 * Adapts an RxJava 3 MaybeSource into an RxJava 1 Completable by subscribing a bridging observer
 * that passes on only termination. The bridge is handed to the v1 subscriber as its Subscription
 * before the v3 source is subscribed, so it can be unsubscribed from the start. It keeps the
 * upstream Disposable as its own AtomicReference value, which unsubscribe and isUnsubscribed act
 * on through DisposableHelper.
 */
package hu.akarnokd.rxjava3.interop;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;

final class MaybeV3ToCompletableV1<T> implements Completable.OnSubscribe {

    final MaybeSource<T> source;

    MaybeV3ToCompletableV1(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public void call(CompletableSubscriber s) {
        MaybeV3Observer<T> mo = new MaybeV3Observer<T>(s);
        s.onSubscribe(mo);
        source.subscribe(mo);
    }

    static final class MaybeV3Observer<T> extends AtomicReference<Disposable>
    implements MaybeObserver<T>, Subscription {

        private static final long serialVersionUID = 5045507662443540605L;

        final CompletableSubscriber actual;

        MaybeV3Observer(CompletableSubscriber actual) {
            this.actual = actual;
        }

        @Override
        public void unsubscribe() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            // The value is dropped; success and empty completion both end the Completable
            // normally.
            actual.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

        @Override
        public void onComplete() {
            actual.onCompleted();
        }
    }
}
