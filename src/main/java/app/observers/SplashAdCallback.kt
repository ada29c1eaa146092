/*
 * Reacts to the splash app-open ad: a close notifies AdEventManager, then navigates; a failed show
 * navigates without that notice; a shown ad records a tracking action. proceedAfterAd passes
 * through unchanged, and the second argument is true only after a close.
 */
package app.observers

import app.callback.AdCallback
import adevents.AdEventManager as AppOpenHelper
import com.bazooka.firebasetrackerlib.TrackActions
import utils.AppLogger
import com.melbeto.file.recovery.ui.activities.SplashActivity

class SplashAdCallback(private val activity: SplashActivity, private val proceedAfterAd: Boolean) : AdCallback() {
    override fun onAdClosed() {
        AppLogger.log("AppOpenAdsUtils", "Splash: OPEN AD: onAdsClosed")
        AppOpenHelper.getInstance().notifyAdClosed()
        activity.navigateAfterDelay(proceedAfterAd, true)
    }

    override fun onAdFailedToShow() {
        AppLogger.log("AppOpenAdsUtils", "Splash: OPEN AD: onAdsFailToShow")
        activity.navigateAfterDelay(proceedAfterAd, false)
    }

    override fun onAdShown() {
        activity.trackAction(TrackActions.AOA_SHOW_IN_SPLASH)
        AppLogger.log("AppOpenAdsUtils", "Splash: OPEN AD: onAdsShow")
    }
}
