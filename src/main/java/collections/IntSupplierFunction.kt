/*
 * Declares a function type that also exposes an Int value.
 */
package collections

interface IntSupplierFunction<out R> : Function<R> {
    val int: Int
}
