/*
 * A continuation tied to the empty coroutine context that discards every result, success or
 * failure. It fits wherever a Continuation is required but nothing should happen on resume.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object EmptyContinuation : Continuation<Any?> {
    val emptyContext: CoroutineContext = EmptyCoroutineContext

    override val context: CoroutineContext
        get() = emptyContext

    override fun resumeWith(result: Result<Any?>) {}
}
