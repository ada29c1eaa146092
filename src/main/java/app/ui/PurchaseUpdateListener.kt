/*
 * Turns the latest list of billing purchases into the saved REMOVE_ADS flag. An empty or missing
 * list clears the flag. Otherwise the first completed purchase whose first SKU is
 * premium.remove.ad sets the flag, ensures the billing singleton exists, calls queryPurchases with
 * that purchase's token and shows a notice. If no such purchase is found, the flag is cleared.
 */
package app.ui

import utils.showToast
import app.utils.PrefsHelper
import com.android.billingclient.api.Purchase
import app.billing.BillingManager as BillingIapService

class PurchaseUpdateListener : BillingIapService.PurchasesListener {
    override fun onPurchases(list: List<Purchase>?) {
        // Set true only when a matching completed purchase is handled, and checked after the loop
        // to decide whether to clear the flag.
        var foundPer = false
        if (list == null || list.isEmpty()) {
            // Preferences are set up lazily from the stored context before each write, because
            // prefs may not have been created yet.
            if (PrefsHelper.prefs == null) {
                PrefsHelper.init(PrefsHelper.context)
            }
            val editor = PrefsHelper.prefs!!.edit()
            editor.putBoolean("REMOVE_ADS", false)
            // commit writes synchronously, so the flag is saved before this method returns.
            editor.commit()
        } else {
            for (purchase in list) {
                // Pending or unspecified purchases are skipped, so only a completed purchase can
                // turn the flag on.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                // Only the first SKU of each purchase is checked.
                when (purchase.skus[0]) {
                    "premium.remove.ad" -> {
                        foundPer = true
                        if (PrefsHelper.prefs == null) {
                            PrefsHelper.init(PrefsHelper.context)
                        }
                        val editor = PrefsHelper.prefs!!.edit()
                        editor.putBoolean("REMOVE_ADS", true)
                        editor.commit()

                        if (BillingIapService.instance == null) {
                            // A billing service made with a null argument is stored as the
                            // singleton so the token query below has an instance to use.
                            BillingIapService.instance = BillingIapService(null)
                        }
                        val billingService = BillingIapService.instance as BillingIapService
                        // The callback is empty, so this call's outcome does not affect the flag
                        // already saved.
                        billingService.queryPurchases(purchase.purchaseToken) { _, _ -> }
                        showToast("remove success. tat app bat lai di")
                        // Stops at the first match; later purchases in the list are not examined.
                        break
                    }
                    "premium.remove.ad" ->{
                        foundPer = true
                        if (PrefsHelper.prefs == null) {
                            PrefsHelper.init(PrefsHelper.context)
                        }
                        val editor = PrefsHelper.prefs!!.edit()
                        editor.putBoolean("REMOVE_ADS", true)
                        editor.commit()

                        if (BillingIapService.instance == null) {
                            BillingIapService.instance = BillingIapService(null)
                        }
                        val billingService = BillingIapService.instance as BillingIapService
                        billingService.queryPurchases(purchase.purchaseToken) { _, _ -> }
                        showToast("remove success. tat app bat lai di")
                        break
                    }
                }
            }

            // Reached when the list had entries but none was a completed premium.remove.ad
            // purchase, for example a single pending one, so the flag is cleared.
            if (!foundPer) {
                if (PrefsHelper.prefs == null) {
                    PrefsHelper.init(PrefsHelper.context)
                }
                val editor = PrefsHelper.prefs!!.edit()
                editor.putBoolean("REMOVE_ADS", false)
                editor.commit()
            }

        }
    }

}
