/*
 * Defines a chain that is itself a two-argument function and hands out links through begin.
 */
package app.pipeline

import functions.TwoArgFunction

interface Chain<D, E, V> : BaseChain<V>, TwoArgFunction<D, E, V> {
    fun begin(): Link<D, E, V>

    interface Link<D, E, V> : BaseLink, TwoArgFunction<D, E, V>
}
