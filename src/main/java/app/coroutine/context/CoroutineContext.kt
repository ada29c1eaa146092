/*
 * Defines an immutable keyed set of elements, in which a single Element is a context that holds
 * only itself. fold visits the elements, get and minusKey find one by key, and plus merges two
 * contexts into a new one.
 */
package app.coroutine.context


interface CoroutineContext {

    fun <R> fold(
        initial: R,
        operation: (R, Element) -> R,
    ): R


    operator fun <E : Element> get(key: Key<E>): E?


    fun minusKey(key: Key<*>): CoroutineContext


    operator fun plus(context: CoroutineContext): CoroutineContext


    interface Key<E : Element>


    interface Element : CoroutineContext {

        val key: Key<*>


        override fun <R> fold(
            initial: R,
            operation: (R, Element) -> R,
        ): R = operation(initial, this)


        @Suppress("UNCHECKED_CAST")
        override operator fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E else null


        override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this


        /**
         * Folding the right-hand context over this one makes its elements win. When minusKey
         * leaves nothing, the element stands alone and is not wrapped in CombinedContext.
         */
        override operator fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, element ->
                // An added element replaces the one with the same key
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) element else CombinedContext(removed, element)
            }
    }
}
