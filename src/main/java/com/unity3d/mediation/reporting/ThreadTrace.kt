/*
 * Holds one thread's name, priority, state, flags and stack frames as an immutable value.
 */
package com.unity3d.mediation.reporting

internal data class ThreadTrace(
    val threadName: String,
    val priority: Int,
    val state: String,
    val isAlive: Boolean,
    val isDemon: Boolean,
    val interrupted: Boolean,
    val trace: List<StackTraceElement>
)
