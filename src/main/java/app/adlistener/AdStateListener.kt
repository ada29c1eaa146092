/*
 * Two-method result callback for an ad load: success or failure, with no details.
 */
package app.adlistener

/** Told whether an ad loaded. */
interface AdStateListener {
    fun onLoaded()

    fun onFailed()
}
