/*
 * Cleanup for the ad layer at exit; release and clear end in the same single step, so callers may
 * use either name.
 */
package managers

import ads.manager.AdManager

/** Frees the ad state held for the screens when the app exits. */
object ResourceManager {
    fun getInstance() = this

    /** Drops the shared AdManager; the next getInstance() builds it, and the network managers, anew. */
    fun release() {
        AdManager.instance = null
    }

    fun clear() = release()
}
