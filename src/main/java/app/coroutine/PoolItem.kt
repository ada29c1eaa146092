package app.coroutine

import kotlin.coroutines.Continuation

/** Slots claimed and released through [ObjectPool]. */
internal abstract class PoolItem<F : Any> {
    /**
     * ObjectPool keeps scanning slots until this returns true.
     */
    abstract fun tryClaim(pool: F): Boolean
    abstract fun detachWaiters(pool: F?): Array<Continuation<Unit>?>
}
