/*
 * One mutable slot shared across the process; getInstance returns that same object for Java-style
 * callers.
 */
package cache

import com.bazooka.networklibs.core.model.Advertisement

/** The ad configuration last stored by the splash screen, kept for the rest of the process. */
object AdCache {
    var advertisement: Advertisement? = null

    fun getInstance() = this
}
