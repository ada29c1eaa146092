/*
 * Handles the query of earlier purchases at splash and stores under REMOVE_ADS whether the
 * remove-ads product was bought. A match also sets navigationReady on the activity and asks
 * AdManager to remove all ads. Whatever the result, the flow ends in SplashActivity.checkFirebase.
 */
package app.observers

import ads.manager.AdManager
import app.billing.BillingManager
import utils.AppLogger
import app.utils.PrefsHelper
import bazooka.admob.AppOpenAdsUtils
import com.android.billingclient.api.Purchase
import com.melbeto.file.recovery.ui.activities.SplashActivity

class OldPurchaseQueryListener(private val activity: SplashActivity) : BillingManager.PurchasesListener {
    override fun onPurchases(purchases: List<Purchase>?) {
        AppLogger.logError("SplashActivity", "> start onQueryOldPurchase $purchases")
        if (purchases != null && purchases.isNotEmpty()) {
            var removeAdsPurchased = false
            for (purchase in purchases) {
                AppLogger.log("SplashActivity", "onQueryOldPurchase > $purchase")
                // Only the first SKU of each purchase is checked, and the loop stops at the first
                // match.
                when (purchase.skus[0]) {
                    "premium.remove.ad" -> {
                        removeAdsPurchased = true
                        AppLogger.log("SplashActivity", "REMOVE AD BOUGHT: " + purchase.orderId)
                        activity.navigationReady = true
                        break
                    }
                }
            }
            if (removeAdsPurchased) {
                // Preferences are initialised on demand; if init left them null, the !! would
                // throw before the write. commit writes synchronously.
                if (PrefsHelper.sharedPreferences == null) {
                    PrefsHelper.init(PrefsHelper.context)
                }
                PrefsHelper.sharedPreferences!!.edit().putBoolean("REMOVE_ADS", true).commit()
                if (PrefsHelper.sharedPreferences == null) {
                    PrefsHelper.init(PrefsHelper.context)
                }
                PrefsHelper.sharedPreferences!!.edit().putBoolean("REMOVE_ADS", true).commit()
                AppOpenAdsUtils.i().y = true
                AdManager.getInstance().removeAllAds()
            } else {
                if (PrefsHelper.sharedPreferences == null) {
                    PrefsHelper.init(PrefsHelper.context)
                }
                PrefsHelper.sharedPreferences!!.edit().putBoolean("REMOVE_ADS", false).commit()
            }
        } else {
            AppLogger.log("SplashActivity", "onQueryOldPurchase > EMPTY ITEM PURCHASED")
            // With a null or empty list, a stored true is kept; only a missing or false value is
            // written as false.
            if (!PrefsHelper.getBoolean("REMOVE_ADS", false)) {
                if (PrefsHelper.sharedPreferences == null) {
                    PrefsHelper.init(PrefsHelper.context)
                }
                PrefsHelper.sharedPreferences!!.edit().putBoolean("REMOVE_ADS", false).commit()
            }
        }
        SplashActivity.checkFirebase(activity)
    }
}
