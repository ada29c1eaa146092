/*
 * Contract for receiving values: emit suspends the caller and takes a nullable value, while accept
 * returns at once and takes only non-null values.
 */
package app.state

interface Collector {
    suspend fun emit(value: Any?)
    fun accept(value: Any)

}
