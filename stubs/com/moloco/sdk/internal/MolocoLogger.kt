// Stands in for the Moloco SDK's logger (com.moloco.sdk.internal.MolocoLogger; Moloco is not served):
// writes the tagged message to logcat at the matching level.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    private const val PREFIX = "Moloco"

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(PREFIX, "[$tag] $message")
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(PREFIX, "[$tag] $message")
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(PREFIX, "[$tag] $message")
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, error: Throwable? = null) {
        Log.e(PREFIX, "[$tag] $message", error)
    }
}
