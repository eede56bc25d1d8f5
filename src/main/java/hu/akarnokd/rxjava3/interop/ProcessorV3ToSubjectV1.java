/*
 * Wraps an RxJava 3 FlowableProcessor as an RxJava 1 Subject. Signals pushed into the subject go
 * through State straight to the processor, and each v1 subscriber is attached to the processor
 * through a SourceSubscriber that serves as both its Subscription and its Producer. One State
 * instance is both the Observable's OnSubscribe and the signal sink, so both sides share one
 * processor.
 */
package hu.akarnokd.rxjava3.interop;

import io.reactivex.rxjava3.processors.FlowableProcessor;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.Subject;

final class ProcessorV3ToSubjectV1<T> extends Subject<T, T> {

    final State<T> state;

    static <T> Subject<T, T> createWith(FlowableProcessor<T> processor) {
        State<T> state = new State<T>(processor);
        return new ProcessorV3ToSubjectV1<T>(state);
    }

    private ProcessorV3ToSubjectV1(State<T> state) {
        super(state);
        this.state = state;
    }

    @Override
    public void onNext(T t) {
        state.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        state.onError(e);
    }

    @Override
    public void onCompleted() {
        state.onCompleted();
    }

    @Override
    public boolean hasObservers() {
        return state.hasObservers();
    }

    static final class State<T> implements Observable.OnSubscribe<T> {

        final FlowableProcessor<T> processor;

        State(FlowableProcessor<T> processor) {
            this.processor = processor;
        }
        @Override
        public void call(Subscriber<? super T> t) {
            FlowableV3ToObservableV1.SourceSubscriber<T> ss = new FlowableV3ToObservableV1.SourceSubscriber<T>(t);
            // Adding it to t links t's unsubscription to the bridge, and setProducer routes t's
            // requests to it.
            t.add(ss);
            t.setProducer(ss);

            processor.subscribe(ss);
        }

        void onNext(T t) {
            // Nulls, which v1 allows, are turned into an error on the processor rather than passed
            // on.
            if (t == null) {
                processor.onError(new NullPointerException("RxJava 1.x Subject received a null value. RxJava 3 doesn't support nulls"));
            } else {
                processor.onNext(t);
            }
        }

        void onError(Throwable e) {
            processor.onError(e);
        }

        void onCompleted() {
            processor.onComplete();
        }

        boolean hasObservers() {
            return processor.hasSubscribers();
        }
    }
}
