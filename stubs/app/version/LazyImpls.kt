// Stand-ins for the stdlib's private/internal Lazy implementations that app.version.lazy names.
package app.version

private object Uninitialized

/**
 * Unlike the stdlib, every read takes the lock, not only the first.
 */
class SynchronizedLazyImpl<T>(private var initializer: (() -> T)?) : Lazy<T> {
    @Volatile private var stored: Any? = Uninitialized

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() = synchronized(this) {
            if (stored === Uninitialized) { stored = initializer!!(); initializer = null }
            stored as T
        }

    override fun isInitialized() = stored !== Uninitialized
}

/**
 * Unlike the stdlib, this and UnsafeLazyImpl keep initializer after use.
 */
class SafePublicationLazyImpl<T>(private val initializer: () -> T) : Lazy<T> {
    private val stored = java.util.concurrent.atomic.AtomicReference<Any?>(Uninitialized)

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (stored.get() === Uninitialized) stored.compareAndSet(Uninitialized, initializer())
            return stored.get() as T
        }

    override fun isInitialized() = stored.get() !== Uninitialized
}

class UnsafeLazyImpl<T>(private val initializer: () -> T) : Lazy<T> {
    private var stored: Any? = Uninitialized

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (stored === Uninitialized) stored = initializer()
            return stored as T
        }

    override fun isInitialized() = stored !== Uninitialized
}
