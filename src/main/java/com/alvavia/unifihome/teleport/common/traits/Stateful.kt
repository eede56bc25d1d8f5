/*
 * Keeps a state value in a StateFlow and replaces it with a function of the current state.
 */
package com.alvavia.unifihome.teleport.common.traits

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface Stateful<State : Any> {
    val state: State get() = stateFlow.value

    val stateFlow: StateFlow<State>

    fun setState(f: State.() -> State) {
        (stateFlow as MutableStateFlow).value = state.f()
    }

    class Impl<State : Any>(
        initialState: State
    ) : Stateful<State> {
        override val stateFlow = MutableStateFlow<State>(initialState)
    }
}
