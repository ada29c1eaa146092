/*
 * A mutable process-wide setting of 30000 ms, which is 30 seconds, reached directly or through
 * getInstance.
 */
package fullad

/** Settings of full-screen ads: reloadTimer is the wait, in milliseconds, before one is loaded again. */
object FullAdConfig {
    var reloadTimer = 30000

    fun getInstance() = this
}
