/*
 * Declares a function type combining three arguments through combineAll.
 */
package functions

interface ThreeArgFunction<in P1, in P2, in P3, out R> :Function<R> {
    fun combineAll(p1: P1, p2: P2, p3: P3): R
}
