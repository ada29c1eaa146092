/*
 * Immutable holder for one nullable value, set once in the constructor.
 */
package app.state

/**
 * Box that wraps a single value.
 */
class ValueBox(value: Any?) {

    val value: Any?

    override fun toString(): String {
        // Output has the form Empty[value]; for example, a box made from the locked marker prints
        // Empty[ followed by that marker's own text and then ].
        return "Empty[" + value + ']'.toString()
    }

    init {
        this.value = value
    }
}
