/*
 * A switchable wrapper over android.util.Log. Every alias funnels into one of five level methods,
 * and those are no-ops until enabled is set. The aliases only choose a level and, in their
 * one-argument forms, the shared tag.
 */
package utils

import android.util.Log

/**
 * The app's logger: forwards to android.util.Log while enabled (GlobalApp turns it on).
 */
object AppLogger {
    private const val TAG = "FileRecovery"

    @JvmStatic
    var enabled = false

    @JvmStatic
    fun d(tag: String, msg: String?) {
        // toString turns a null message into the text "null" before it reaches Log.
        if (enabled) Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        if (enabled) Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun verbose(tag: String, msg: String?) {
        if (enabled) Log.v(tag, msg.toString())
    }

    @JvmStatic
    fun warning(tag: String, msg: String?) {
        if (enabled) Log.w(tag, msg.toString())
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        if (enabled) Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun e(tag: String, msg: String?) = error(tag, msg)

    /**
     * The one-argument forms log under TAG, "FileRecovery".
     */
    @JvmStatic
    fun e(msg: String?) = error(TAG, msg)

    @JvmStatic
    fun logError(tag: String, msg: String?) = error(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) = i(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) = d(tag, msg)

    @JvmStatic
    fun debug(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun debugWithTag(tag: String, msg: String?) = d(tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String?) = d(tag, msg)

    @JvmStatic
    fun log(msg: String?) = d(TAG, msg)
}
