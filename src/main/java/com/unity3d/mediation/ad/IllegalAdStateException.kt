package com.unity3d.mediation.ad

import com.unity3d.mediation.AdState

/**
 * Exception thrown when a method is called on an ad when it is not the expected [state].
 *
 * @param state the [AdState] the ad is currently in.
 * @param msg an accompanying message explaining what's happening and why the exception is thrown.
 */
data class IllegalAdStateException(
    val state: AdState, val msg: String) : IllegalStateException(msg)
