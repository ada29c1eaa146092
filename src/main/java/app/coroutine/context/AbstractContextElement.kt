/*
 * Gives context elements a base class that stores their key. Each override only delegates to the
 * default Element implementation, so a subclass behaves as a one-element context for fold, get,
 * minusKey and plus.
 */
package app.coroutine.context

abstract class AbstractContextElement(override val key: CoroutineContext.Key<*>) :
    CoroutineContext.Element {

    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R,
    ): R {
        return super.fold(initial, operation)
    }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override operator fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
