/*
 * Holds one shared zero-length array of nullable continuations, so callers can return "no waiters"
 * without allocating.
 */
package app.coroutine

import kotlin.coroutines.Continuation

internal object ContinuationArrays {
    val EMPTY: Array<Continuation<Unit>?> = arrayOfNulls(0)
}
