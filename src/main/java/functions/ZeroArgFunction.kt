/*
 * Declares an argumentless function type producing its result through compute.
 */
package functions

interface ZeroArgFunction<out R>: Function<R>{
    fun compute(): R
}
