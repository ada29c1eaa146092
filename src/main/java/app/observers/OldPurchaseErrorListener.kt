/*
 * Logs a billing setup error at splash and, unless the activity's removeAds flag is set, continues
 * to SplashActivity.checkFirebase.
 */
package app.observers

import app.billing.BillingManager
import com.melbeto.file.recovery.ui.activities.SplashActivity
import utils.AppLogger

class OldPurchaseErrorListener(private val activity: SplashActivity) : BillingManager.SetupResultListener {
    override fun onSetupResult(errorCode: Int) {
        AppLogger.log("SplashActivity", "onQueryOldPurchase onErrorCode > $errorCode")
        if (!activity.removeAds) {
            SplashActivity.checkFirebase(activity)
        }
    }
}
