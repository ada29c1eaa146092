/*
 * Abstract, so every user must handle close, show failure and shown.
 */
package app.callback

/** Events of a shown app-open ad. */
abstract class AdCallback {
    abstract fun onAdClosed()

    abstract fun onAdFailedToShow()

    abstract fun onAdShown()
}
