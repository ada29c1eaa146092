/*
 * Robolectric tests for the settings screen and the remove-ads purchase. openSettings clears
 * REMOVE_ADS and the BillingManager singleton before launching, so each test starts unpaid. The
 * first test clicks every row and checks its intent, dialog, toast or log. The second lets a
 * purchase fail with no store, then gives the billing client AcknowledgingStore and delivers a
 * purchase. It expects the flag set, the remove-ads row hidden, and home neither showing nor
 * loading ads.
 */
package com.melbeto.file.recovery.ui.fragments.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import app.billing.BillingManager
import app.databinding.SettingBinding
import app.dialog.RateAppDialog
import app.dialog.RemoveAdsDialog
import app.utils.PrefsHelper
import billing.BillingResults
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.InAppBillingService
import com.android.billingclient.api.Purchase
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.currentFragment
import com.melbeto.file.recovery.idle
import com.melbeto.file.recovery.launchMain
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The test's own store: it acknowledges any purchase token. */
private class AcknowledgingStore : InAppBillingService {
    /**
     * RESPONSE_CODE 0 is BillingResponseCode.OK, so every acknowledge succeeds whatever the token.
     */
    override fun acknowledgePurchase(apiVersion: Int, packageName: String, purchaseToken: String, extraParams: Bundle) =
        Bundle().apply { putInt("RESPONSE_CODE", 0) }

    override fun getSkuDetails(apiVersion: Int, packageName: String, type: String, skus: Bundle) = Bundle()
    override fun getBuyIntent(apiVersion: Int, packageName: String, sku: String, type: String, developerPayload: String?) = Bundle()
    override fun getBuyIntentExtraParams(apiVersion: Int, packageName: String, sku: String, type: String, developerPayload: String?, extraParams: Bundle) = Bundle()
    override fun consumePurchase(apiVersion: Int, packageName: String, purchaseToken: String) = 0
}

/** Opens settings from home's settings icon, as the app does, unpaid and with no billing wrapper yet. */
private fun openSettings(): Pair<MainActivity, SettingFragment> {
    PrefsHelper.put("REMOVE_ADS", false)
    // The static instance is cleared so a billing wrapper is set up again for this activity;
    // REMOVE_ADS false makes the screen start unpaid.
    BillingManager.instance = null
    val main = launchMain()
    main.requireViewById<View>(R.id.icon_setting).performClick()
    idle()
    return main to main.currentFragment as SettingFragment
}

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    @Test
    fun eachSettingItemDoesItsAction() {
        val (main, settings) = openSettings()
        val share = main.requireViewById<View>(R.id.setting_share)
        val rate = main.requireViewById<View>(R.id.setting_rate)
        // The cast exposes the generated binding's included rows, whose titles tell the share and
        // rate rows apart.
        val rows = settings.mBinding as SettingBinding
        assertEquals(main.getString(R.string.share_app), rows.mboundView2!!.title.text)
        assertEquals(main.getString(R.string.rate_app), rows.mboundView3!!.title.text)

        share.performClick()
        idle()
        val chooser = shadowOf(main).nextStartedActivity
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}", sent.getStringExtra(Intent.EXTRA_TEXT))

        rate.performClick()
        idle()
        // With the rating as the dialog set it, rate us opens the market URI for this package; set
        // to 0, it shows the thanks toast and closes instead.
        var dialog = ShadowDialog.getLatestDialog() as RateAppDialog
        dialog.requireViewById<View>(R.id.btn_rate_us).performClick()
        assertEquals("market://details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)
        rate.performClick()
        idle()
        dialog = ShadowDialog.getLatestDialog() as RateAppDialog
        dialog.requireViewById<RatingBar>(R.id.rating_bar_star).rating = 0f
        dialog.requireViewById<View>(R.id.btn_rate_us).performClick()
        assertEquals(main.getString(R.string.thanks_for_using_our_app), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)

        settings.mBinding.btnSettingRemoveAds.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RemoveAdsDialog)

        ShadowLog.clear()
        settings.mBinding.btnRemovePurchase.performClick()
        idle()
        // No billing service runs here, so the client logs that it is unavailable. getBoolean
        // defaults to true, so the assertFalse below also proves REMOVE_ADS is stored as false,
        // not missing.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg == "Billing service unavailable on device." })
        assertFalse(PrefsHelper.getBoolean("REMOVE_ADS", true))

        settings.mBinding.titleItem.icon.performClick()
        idle()
        assertTrue(main.currentFragment is HomeFragment)
    }

    @Test
    fun removeAdsStaysUnpaidUntilAPurchaseIsDeliveredThenNoAdShows() {
        val (main, settings) = openSettings()
        settings.mBinding.btnSettingRemoveAds.performClick()
        // Confirming tries to buy with no store and ends in the iap_error_others toast, leaving
        // the flag and the row as they were.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_remove_ads_confirm).performClick()
        idle()
        assertEquals(main.getString(R.string.iap_error_others), ShadowToast.getTextOfLatestToast())
        assertFalse(PrefsHelper.getBoolean("REMOVE_ADS", true))
        assertEquals(View.VISIBLE, settings.mBinding.linearRemoveAds.visibility)

        // After the failed attempt BillingManager.instance holds the client; its service becomes
        // AcknowledgingStore, so the acknowledgement that follows delivery gets an OK reply.
        val client = BillingManager.instance!!.billingClient as BillingClientImpl
        client.a = 2
        client.service = AcknowledgingStore()
        client.apiV9Supported = true
        val json = """{"productIds":["premium.remove.ad"],"purchaseState":1,"purchaseToken":"token"}"""
        client.deliverPurchases(BillingResults.ok, listOf(Purchase(json, "")))
        // The flag is set after the purchase is handled, so this polls up to 100 times with 10 ms
        // sleeps, about 1 s, running idle() each round.
        repeat(100) { if (!PrefsHelper.getBoolean("REMOVE_ADS", false)) Thread.sleep(10).also { idle() } }
        idle()
        assertTrue(PrefsHelper.getBoolean("REMOVE_ADS", false))
        assertEquals(View.GONE, settings.mBinding.linearRemoveAds.visibility)

        ShadowLog.clear()
        settings.mBinding.titleItem.icon.performClick()
        idle()
        val home = (main.currentFragment as HomeFragment).mBinding
        assertEquals(View.GONE, home.adsHome.visibility)
        assertEquals(View.GONE, home.iconAd.visibility)
        // No log message containing load, in any case, may appear, so home must not request an ad
        // once REMOVE_ADS is true.
        assertEquals(emptyList<String>(), ShadowLog.getLogs().map { it.msg }.filter { it.contains("load", ignoreCase = true) })
    }
}
