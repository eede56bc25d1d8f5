/*
 * Splash states: Initial before lookup, Start without a last router, Router with its mac.
 */
package com.alvavia.unifihome.splash

sealed class State {

    companion object {
        @JvmStatic
        fun initialState(): State = Initial
    }

    object Initial : State()
    object Start : State()
    class Router(val mac: String) : State()
}
