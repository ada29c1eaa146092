/*
 * Hands out pool items under the pool's own lock. acquire grows the slot array as needed and
 * claims the first slot from the cursor whose item accepts tryClaim. release lowers the count and
 * takes the item's waiters. It resumes them after leaving the lock, so waiter code never runs
 * while the pool is held.
 */
package app.coroutine

import kotlin.coroutines.resume

internal abstract class ObjectPool<S : PoolItem<ObjectPool<S>>> {
    var instances: Array<S?>? = null
    var size = 0
    var cursor = 0

    abstract fun allocate(): S
    abstract fun newArray(capacity: Int): Array<S?>

    fun acquire(): S = synchronized(this) {
        val currentInstances = instances
        val slot = if (currentInstances == null) {
            val seed = newArray(2)
            instances = seed
            seed
        } else if (size >= currentInstances.size) {
            // The array doubles once the claimed count reaches capacity, starting from the
            // two-slot seed: 2 becomes 4, then 8.
            val resized = currentInstances.copyOf(currentInstances.size * 2)
            instances = resized
            resized
        } else {
            currentInstances
        }
        var pos = cursor
        var instance: S
        // Walk the slots from the cursor, wrapping around, until one can be claimed.
        do {
            instance = slot[pos] ?: allocate().also { slot[pos] = it }
            pos++
            if (pos >= slot.size) pos = 0
        } while (!instance.tryClaim(this))
        cursor = pos
        size++
        instance
    }

    fun release(instance: S) = synchronized(this) {
        val remaining = --size
        if (remaining == 0) cursor = 0
        instance.detachWaiters(this)
    }.forEach { waiter ->
        waiter?.resume(Unit)
    }
}
