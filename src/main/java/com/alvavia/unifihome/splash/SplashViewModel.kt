/*
 * Produces the splash state as a stream that starts at Initial. One second after the view model is
 * created, it reads the last used mac and emits Router for it, or Start when there is none. The
 * subscription is made in init and cleared in onCleared.
 */
package com.alvavia.unifihome.splash

import androidx.lifecycle.ViewModel
import com.alvavia.unifihome.data.AmplifiManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

class SplashViewModel @Inject constructor(
    private val amplifiManager: AmplifiManager
) : ViewModel() {

    private val subs = CompositeSubscription()
    private var currentState = State.initialState()
    private val stateSubject = BehaviorSubject.create(currentState)

    init {
        subs.add(getLastRouter().subscribe {
            setState(it)
        })
    }

    override fun onCleared() {
        subs.clear()
        super.onCleared()
    }

    fun getState(): Observable<State> {
        // Only the newest pending state is kept for a slow subscriber, and delivery happens on the
        // main thread.
        return stateSubject.onBackpressureLatest().observeOn(AndroidSchedulers.mainThread())
    }

    private fun setState(newState: State) {
        stateSubject.onNext(newState)
        currentState = newState
    }

    private fun getLastRouter(): Observable<State> {
        return timer(1).flatMap { mapLastUsedMac() }
    }

    private fun mapLastUsedMac(): Observable<State> {
        val last = amplifiManager.getLast()
        // A null or empty mac both map to Start; a non-empty value such as any stored mac maps to
        // Router.
        return if (!last.isNullOrEmpty()) {
            Observable.just(State.Router(last))
        } else {
            Observable.just(State.Start)
        }
    }

    companion object {

        private fun timer(seconds: Int): Observable<Long> {
            // Emits one value after the delay and moves it to the main thread, so the following
            // lookup runs there.
            return Observable.timer(seconds.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
