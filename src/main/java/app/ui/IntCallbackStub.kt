/*
 * Setup listener for billing that ignores the result code.
 */
package app.ui

import app.billing.BillingManager as BillingIapService

class IntCallbackStub : BillingIapService.SetupResultListener {

    override fun onSetupResult(result: Int) {

    }
}
