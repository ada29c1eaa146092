package collections

import java.lang.reflect.Array as JArray

val EMPTY = emptyArray<Any?>()

/**
 * Copies the elements of [collection] into a new array, growing it by about half
 * whenever the iterator yields more elements than the collection's size reported.
 */
internal fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // An empty collection returns the shared EMPTY array without allocating.
    if (size == 0) return EMPTY

    val iterator = collection.iterator()
    // The reported size can be stale; an iterator that yields nothing also gives EMPTY.
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        when {
            i >= result.size -> {
                if (!iterator.hasNext()) break

                // Grows by about 1.5x: i = 10 gives 31 ushr 1 = 15.
                val n = i * 3 + 1 ushr 1
                // n <= i only when the 1.5x step wraps; cap at Int.MAX_VALUE - 2, and fail once
                // already there.
                if (n <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    result = result.copyOf(Int.MAX_VALUE - 2)
                    continue
                }
                result = result.copyOf(n)
            }
            !iterator.hasNext() -> {
                // The iterator ended early, so trim to the i elements read.
                result = result.copyOf(i)
                break
            }
        }
    }
    return result
}

/**
 * Stores the elements of [collection] into [array] preserving its type if it is big enough or allocating new array of the same
 * type otherwise.
 */
internal fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null // null-terminate
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null // null-terminate
        return array
    }

    // Reuse the caller's array when it fits, else allocate one with the same component type.
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else JArray.newInstance(
        array.javaClass.componentType,
        size
    ) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        when {
            i >= result.size -> {
                if (!iterator.hasNext()) return result
                // Grow result, just as in implementation of [collectionToArray].
                var n = i * 3 + 1 ushr 1
                if (n <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    n = Int.MAX_VALUE - 2
                }
                result = result.copyOf(n)
            }
            !iterator.hasNext() -> {
                // The caller's array had room: a null after the last element marks the end.
                if (result === array) {
                    array[i] = null // null-terminate
                    return array
                }
                // A new or grown array is trimmed to exactly the i elements read.
                return result.copyOf(i)
            }
        }
    }
}
