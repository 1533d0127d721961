/*
 * Tracks an ad unit's lifecycle in an atomic state so that load only starts from UNLOADED and show
 * only from LOADED, each claiming the next state in one compare-and-set. Any other starting state
 * logs a warning and throws IllegalAdStateException carrying that state. setState moves the state
 * in any other way.
 */
package com.unity3d.mediation.ad

import com.garvozo.bussidadiputro.ui.ResponseHandler
import com.unity3d.mediation.AdState
import java.util.concurrent.atomic.AtomicReference

class AdUnit(val adUnitId: String) {
    val state: AtomicReference<AdState> = AtomicReference(AdState.UNLOADED)

    fun setState(state: AdState) {
        this.state.set(state)
    }

    fun getAdState(): AdState {
        return state.get()
    }

    fun load() {
        while (true) {
            // The loop exits by returning once the swap to LOADING succeeds, or by breaking once
            // the state is anything but UNLOADED.
            if (state.compareAndSet(AdState.UNLOADED, AdState.LOADING)) return
            if (state.get() != AdState.UNLOADED) break
        }
        // Read again after the loop, so the message and exception report the state at this read.
        val oldValue = state.get()
        val expected: String = "AdUnit with adUnitId: $adUnitId"
        val msg: String = when (oldValue) {
            AdState.LOADING -> "You cannot call load on a currently loading ad. $expected is currently being loaded."
            AdState.SHOWING -> "You cannot call load on a currently showing ad. $expected is currently showing."
            AdState.LOADED -> "$expected has already loaded."
            else -> "$expected cannot be loaded"
        }
        ResponseHandler.logWarning(msg)
        throw IllegalAdStateException(oldValue, msg)
    }

    fun show() {
        while (true) {
            // Same claim as in load: LOADED becomes SHOWING, or the loop breaks on any other
            // state.
            if (state.compareAndSet(AdState.LOADED, AdState.SHOWING)) return
            if (state.get() != AdState.LOADED) break
        }
        val oldValue = state.get()
        val expected: String = "Ad with adUnitId: $adUnitId"
        val msg: String = when (oldValue) {
            AdState.LOADING -> "Cannot show a loading ad unit. $expected is currently loading."
            AdState.SHOWING -> "$expected is already showing. You cannot call show on it again."
            AdState.UNLOADED -> "Must load AdUnit before showing. $expected is currently not loaded."
            else -> "$expected cannot be shown"
        }
        ResponseHandler.logWarning(msg)
        throw IllegalAdStateException(oldValue, msg)
    }
}
