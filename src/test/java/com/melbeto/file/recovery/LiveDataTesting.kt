/*
 * Blocks a test until a LiveData holds a wanted value. An observer records each emission while the
 * main looper is drained up to 200 times, 10 ms apart, and the observer is removed whether the
 * wait succeeds or throws.
 */
package com.melbeto.file.recovery

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Observes until the LiveData holds a value that passes [until], running the main looper meanwhile. */
fun <T> LiveData<T>.awaitValue(until: (T) -> Boolean = { true }): T {
    var latest: T? = null
    // seen tells "no value yet" apart from a null emission, which latest alone cannot do.
    var seen = false
    val observer = androidx.lifecycle.Observer<T> { latest = it; seen = true }
    observeForever(observer)
    try {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            if (seen && until(latest as T)) return latest as T
            Thread.sleep(10)
        }
        throw AssertionError("LiveData never held the expected value; last: $latest")
    } finally {
        removeObserver(observer)
    }
}
