/*
 * Creates Lazy instances by thread-safety mode, picking one of three package implementations for
 * the given initializer.
 */
package app.version

fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    // The when covers every LazyThreadSafetyMode constant, so no else branch is needed.
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(
            initializer
        )
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(
            initializer
        )
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(
            initializer
        )
    }
}

/**
 * Shortcut with the same result as lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer).
 */
fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> =
    SynchronizedLazyImpl(initializer)
