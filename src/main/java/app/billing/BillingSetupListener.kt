/*
 * Turns setup and disconnect events for a BillingManager into that manager's own callbacks. Code 0
 * runs readyCallback, and any other code goes to setupCallback. A disconnect reports -1 to
 * setupCallback and then runs onDisconnected.
 */
package app.billing

import billing.BillingClientStateListener
import billing.BillingResult
import utils.AppLogger

class BillingSetupListener(val manager: BillingManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val code = billingResult.responseCode
        AppLogger.debug("BillingIapService1", "onBillingSetupFinished = $code")
        if (code == 0) {
            AppLogger.debug("BillingIapService1", "IAP READY")
            manager.readyCallback?.run()
        } else {
            manager.setupCallback?.onSetupResult(code)
        }
    }

    override fun onBillingServiceDisconnected() {
        manager.setupCallback?.onSetupResult(-1)
        manager.onDisconnected()
        AppLogger.debug("BillingIapService1", "onBillingServiceDisconnected > Retry")
    }
}
