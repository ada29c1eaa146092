/*
 * Turns the acknowledge result into either the remove-ads grant on the given BaseActivity or a
 * centred error toast.
 */
package androidx.core.view

import billing.AcknowledgeListener
import billing.BillingResult
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseActivity
import utils.toastCentre

/** The store's answer to acknowledging a purchase: once acknowledged, the ads are removed. */
class PurchaseAcknowledgeListener(private val activity: BaseActivity) : AcknowledgeListener {
    override fun onAcknowledgeResult(billingResult: BillingResult) {
        // Only code 0 grants; any other code shows the toast and grants nothing.
        if (billingResult.responseCode == 0) {
            BaseActivity.grantRemoveAds(activity)
        } else {
            R.string.iap_purchase_error.toastCentre()
        }
    }
}
