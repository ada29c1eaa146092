// Stand-in for the stdlib EmptyCoroutineContext, for the app.coroutine.context copy of CoroutineContext.
package app.coroutine.context

/**
 * Unlike the stdlib object, toString isn't overridden here.
 */
object EmptyCoroutineContext : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    override fun plus(context: CoroutineContext): CoroutineContext = context
}
