package app.billing

import billing.c_2
import billing.e_2
import logging.AppLogger

class BillingSetupListener(val manager: BillingManager) : c_2 {
    override fun a(billingResult: e_2) {
        val code = billingResult.a
        AppLogger.debug("BillingIapService1", "onBillingSetupFinished = $code")
        // Code 0 is the only success; any other code goes to `setupCallback` instead of
        // `readyCallback`.
        if (code == 0) {
            AppLogger.debug("BillingIapService1", "IAP READY")
            manager.readyCallback?.run()
        } else {
            manager.setupCallback?.onSetupResult(code)
        }
    }

    override fun b() {
        // A disconnect is reported as code -1.
        manager.setupCallback?.onSetupResult(-1)
        AppLogger.debug("BillingIapService1", "onBillingServiceDisconnected > Retry")
    }
}
