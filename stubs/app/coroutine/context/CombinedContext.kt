// Stand-in for the stdlib CombinedContext, for the app.coroutine.context copy of CoroutineContext.
package app.coroutine.context

/**
 * Unlike the stdlib, plus never moves a ContinuationInterceptor last; equals and hashCode aren't
 * overridden.
 */
class CombinedContext(val left: CoroutineContext, val element: CoroutineContext.Element) : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        element[key] ?: left[key]

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = when {
        element[key] != null -> left
        else -> left.minusKey(key).let { if (it === left) this else if (it === EmptyCoroutineContext) element else CombinedContext(it, element) }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        context.fold<CoroutineContext>(this) { acc, e -> acc.minusKey(e.key).let { if (it === EmptyCoroutineContext) e else CombinedContext(it, e) } }
}
