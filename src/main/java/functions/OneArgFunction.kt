/*
 * Declares a function type taking one argument through apply.
 */
package functions

interface OneArgFunction<in P1, out R >: Function<R>{
    fun apply(p1: P1): R
}
