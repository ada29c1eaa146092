/*
 * Declares a function type combining two arguments through combine.
 */
package functions

interface TwoArgFunction<in P1, in P2, out R>: Function<R>{
    fun combine(p1: P1, p2: P2): R
}
