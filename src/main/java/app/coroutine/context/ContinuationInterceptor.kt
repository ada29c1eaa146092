/*
 * Declares a context element that wraps continuations and later releases them, looked up through
 * the single shared InterceptorKey.instance.
 */
package app.coroutine.context

interface ContinuationInterceptor : CoroutineContext.Element {

    companion object {
        val initialValue = 0
    }

    class InterceptorKey : CoroutineContext.Key<ContinuationInterceptor> {
        companion object {
            val instance = InterceptorKey()
        }
    }

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>
}
