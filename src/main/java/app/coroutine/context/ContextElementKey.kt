/*
 * Defines a key for an element subtype that carries a cast function and the root key of its
 * base-key chain, found by following nested ContextElementKey bases up to topKey.
 */
package app.coroutine.context

abstract class ContextElementKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    val safeCast: (CoroutineContext.Element) -> E,
) : CoroutineContext.Key<E> {
    val topKey: CoroutineContext.Key<*> = if (baseKey is ContextElementKey<*, *>) baseKey.topKey else baseKey
}
