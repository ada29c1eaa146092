/*
 * Declares a callback that receives a Result together with its coroutine context.
 */
package app.coroutine.context

interface Continuation<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Result<T>)
}
