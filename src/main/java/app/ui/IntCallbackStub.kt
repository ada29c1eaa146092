package app.ui

import com.jalberia.libIab.BillingIapService

class IntCallbackStub : BillingIapService.SetupResultListener {

    override fun onSetupResult(result: Int) {

    }
}
