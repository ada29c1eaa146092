/*
 * Pairs a coroutine context with a cause, delegating every CoroutineContext call to that context.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

internal class FailedContext(val cause: Throwable, val context: CoroutineContext) :
    CoroutineContext by context
