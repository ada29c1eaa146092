/*
 * Checks BaseFragment's ad gates through TestHostActivity's TestFragment. An interstitial request
 * answers false to its callback when no ad fills or when ads are removed, and Facebook
 * interstitial loads run again after a failure. Each test starts from a cleared AdManager
 * singleton and an empty log. REMOVE_ADS is stored before the screen is built, and outcomes are
 * read back from ShadowLog messages.
 */
package com.melbeto.file.recovery.base

import android.os.Looper
import ads.facebook.FacebookAdManager
import ads.manager.AdManager
import ads.manager.FacebookInterstitialListener
import app.utils.PrefsHelper
import com.melbeto.file.recovery.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BaseFragmentAdsTest {

    @Before
    fun freshAdState() {
        // Nulling the singleton makes getInstance build fresh state, so one test's ad state cannot
        // leak into the next.
        AdManager.instance = null
        ShadowLog.clear()
    }

    private fun openScreen(adsRemoved: Boolean): TestFragment {
        // The flag is stored before the screen is built, so whatever the screen requests while it
        // is created already sees the flag.
        PrefsHelper.put("REMOVE_ADS", adsRemoved)
        val fragment = Robolectric.buildActivity(TestHostActivity::class.java).setup().get().fragment
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Keeps only messages that mention load, in any letter case, so unrelated log lines do not
     * count as ad requests.
     */
    private fun adRequestLogs() = ShadowLog.getLogs().map { it.msg }.filter { it.contains("load", ignoreCase = true) }

    @Test
    fun interstitialGateContinuesTheActionWhenNoAdLoads() {
        val fragment = openScreen(adsRemoved = false)
        val answers = mutableListOf<Boolean>()

        fragment.showInterstitialAd(0) { shown -> answers.add(shown) }

        assertEquals(listOf(false), answers)
        assertTrue(adRequestLogs().any { it.contains("No fill") })
    }

    @Test
    fun nothingIsRequestedOnceAdsAreRemoved() {
        val fragment = openScreen(adsRemoved = true)
        val answers = mutableListOf<Boolean>()

        fragment.showInterstitialAd(0) { shown -> answers.add(shown) }

        assertEquals(listOf(false), answers)
        // With ads removed, adKeys must still be null, meaning no keys were fetched.
        assertNull(AdManager.getInstance().adKeys)
        assertEquals(emptyList<String>(), adRequestLogs())
    }

    /** A Facebook interstitial whose load failed, or timed out, does not keep later calls waiting on it. */
    @Test
    fun facebookInterstitialLoadsAgainAfterAFailureOrATimeout() {
        val activity = openScreen(adsRemoved = false).requireActivity()
        FacebookAdManager.instance = null
        val facebook = FacebookAdManager.getInstance()
        facebook.listener = FacebookInterstitialListener(AdManager.getInstance())
        ShadowLog.clear()
        // Counts only this exact Facebook error message under the AdManager tag, so each failed
        // load adds exactly one.
        fun failures() = ShadowLog.getLogsForTag("AdManager").count { it.msg == "Load initInterstitialAd Facebook Error" }

        facebook.loadInterstitial(activity, "placement")
        idle()
        // A second load after the first failure must run again and fail too, which gives the 2
        // asserted below.
        facebook.loadInterstitial(activity, "placement")
        idle()
        assertEquals(2, failures())

        // Each round makes two back-to-back loads and then idles. The earlier 2 failures plus 2
        // per round over 2 rounds give the 6 asserted.
        repeat(2) {
            facebook.loadInterstitial(activity, "placement")
            facebook.loadInterstitial(activity, "placement")
            idle(6)
        }
        assertEquals(6, failures())
    }
}
