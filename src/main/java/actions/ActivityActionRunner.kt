/*
 * Decides whether a user action first passes through an interstitial and reports the outcome to a
 * ConfirmationListener. All three public aliases forward to run, which reads the preference store
 * and the AdManager singleton's two interstitial flags before handing off to showInterstitial.
 */
package actions

import android.app.Activity
import ads.manager.AdManager
import app.utils.PrefsHelper
import callback.AdLoadCallback
import callbacks.ConfirmationListener
import utils.DialogUtils

/**
 * The interstitial gate: shows a loaded interstitial behind the loading dialog, then answers the
 * listener, true once the ad has closed. With ads removed or no ad loaded it answers false at once.
 */
object ActivityActionRunner {
    fun run(activity: Activity, listener: ConfirmationListener) {
        val adManager = AdManager.getInstance()
        // A missing REMOVE_ADS key reads as false, so ads stay on, and either network's flag alone
        // is enough to try showing.
        if (PrefsHelper.getBoolean("REMOVE_ADS", false) ||
            !(adManager.showAdMobInterstitial || adManager.showFacebookInterstitial)
        ) {
            listener.onConfirm(false)
            return
        }
        // The loading dialog opens before the show request, and nothing in this method closes it.
        DialogUtils.show(activity, null)
        adManager.showInterstitial(activity, object : AdLoadCallback() {
            override fun onClosed() = listener.onConfirm(true)

            override fun onFailed() = listener.onConfirm(false)
        })
    }

    /**
     * show, showInterstitial and showAd behave exactly like run.
     */
    fun show(activity: Activity, listener: ConfirmationListener) = run(activity, listener)

    fun showInterstitial(activity: Activity, listener: ConfirmationListener) = run(activity, listener)

    fun showAd(activity: Activity, listener: ConfirmationListener) = run(activity, listener)
}
