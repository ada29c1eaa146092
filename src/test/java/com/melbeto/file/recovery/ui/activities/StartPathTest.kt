/*
 * Follows the start path on Robolectric: onboarding pages and the Start button, the splash's
 * billing, remote config and ad-config steps, and MainActivity's storage-permission dialogs. Tests
 * drive screens through their views. Results are then read from what each activity started, from
 * PrefsHelper, from the log and from dialogs. The offline test swaps two singletons by reflection
 * and restores them in finally, so later tests get fresh ones.
 */
package com.melbeto.file.recovery.ui.activities

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import app.utils.PrefsHelper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.allowAllFilesAccess
import com.melbeto.file.recovery.base.MessageEvents
import com.melbeto.file.recovery.currentFragment
import com.melbeto.file.recovery.data.MessageEvent
import com.melbeto.file.recovery.idle
import com.melbeto.file.recovery.launchMain
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import config.RemoteConfigHolder
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    /** Four pages, Next to the last, Start stores the install and opens the splash; a later launch skips the pages. */
    @Test
    fun onboardingShowsFourPagesThenStartOpensSplashOnce() {
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = onBoarding.findViewById<ViewPager2>(R.id.on_boarding_view_pager)!!
        // Idling lets the pager lay out its first page before the title view is looked up.
        idle()
        assertEquals(4, pager.adapter!!.itemCount)
        assertTrue(pager.findViewById<TextView>(R.id.title_on_boarding)!!.text.isNotEmpty())
        // Three Next clicks move from page 0 to page 3, the last of four pages, where Next is gone
        // and only Start remains.
        repeat(3) { onBoarding.findViewById<View>(R.id.next_tv)!!.performClick() }
        assertEquals(3, pager.currentItem)
        assertEquals(View.GONE, onBoarding.findViewById<View>(R.id.next_tv)!!.visibility)
        onBoarding.findViewById<View>(R.id.start_btn)!!.performClick()
        // Start stores installed_quantity as 1, which the later launch below relies on to skip the
        // pages.
        assertEquals(1, PrefsHelper.getInt("installed_quantity", 0))
        assertEquals(SplashActivity::class.java.name, shadowOf(onBoarding).nextStartedActivity.component?.className)
        assertTrue(onBoarding.isFinishing)

        // A second build, with the count already stored, opens the splash and finishes without
        // showing the pages.
        val later = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(later).nextStartedActivity.component?.className)
        assertTrue(later.isFinishing)
    }

    /** Billing unpaid, remote config defaults, the default ad config cached after the lookup fails at once, then main. */
    @Test
    fun splashLoadsAdConfigThenOpensMainAndFinishes() {
        // With networklibs.url cleared, the ad-config lookup fails at once, so the splash caches
        // its default config.
        System.clearProperty("networklibs.url")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Gives the splash up to 100 rounds of 10 ms to finish on its own. Rounds stop doing work
        // once it is finishing.
        repeat(100) { if (!splash.isFinishing) { Thread.sleep(10); idle(1) } }

        assertFalse(splash.removeAds)
        assertEquals("30000", FirebaseRemoteConfig.getInstance().getString("FILE_RECOVERY_TIMER_SHOW_FULL"))
        assertTrue(ShadowLog.getLogsForTag("SplashActivity").any { it.msg.contains("onFailure") })
        // The cached config must contain the device's country in quotes, for example "US" under an
        // en-US locale.
        assertTrue(PrefsHelper.getString("CACHE_NAVIGATE_APP", "").contains("\"${Locale.getDefault().country}\""))
        // No locale config is cached on this path, so the empty default comes back.
        assertEquals("", PrefsHelper.getString("CACHE_LOCALE_APP", ""))
        val toMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        // The default passed here is true, so the assertion passes only when the extra is present
        // and explicitly false.
        assertFalse(toMain.getBooleanExtra("BUNDLE_KEY_IS_SHOW_FULL_DIALOG_AD_HOUSE", true))
        assertTrue(splash.isFinishing)
    }

    /** Offline: a failed fetch loads the cached ad config on the main thread; an unreadable one still lets main open. */
    @Test
    fun failedFetchFallsBackToTheCacheAndStillOpensMain() {
        // Both classes keep their singleton in a static field named instance. It is set by
        // reflection with a null receiver.
        fun setInstance(owner: Class<*>, value: Any?) = owner.getDeclaredField("instance").apply { isAccessible = true }.set(null, value)
        var fetchedOn: Thread? = null
        setInstance(RemoteConfigHolder::class.java, null)
        // The anonymous subclass records the calling thread and returns a task that has already
        // failed with IOException, which gives an offline fetch with no network.
        setInstance(FirebaseRemoteConfig::class.java, object : FirebaseRemoteConfig() {
            override fun fetchAndActivate(): Task<Boolean> {
                fetchedOn = Thread.currentThread()
                return Tasks.forException(IOException("offline"))
            }
        })
        // A lone brace makes the cached ad config unparsable, covering the case where the fallback
        // cannot be read either.
        PrefsHelper.putString("CACHE_NAVIGATE_APP", "{")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle()
            // The fetch must have been started from the main looper's thread.
            assertEquals(Looper.getMainLooper().thread, fetchedOn)
            // navigationReady must be set even though both the fetch and the cache failed.
            assertTrue(splash.navigationReady)
            idle(3)
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
            assertTrue(splash.isFinishing)
        } finally {
            // Resetting both singletons in finally keeps the overridden remote config out of later
            // tests, even when an assertion fails.
            setInstance(RemoteConfigHolder::class.java, null)
            setInstance(FirebaseRemoteConfig::class.java, null)
        }
    }

    /** Without all-files access the grant dialog shows; accepting opens the settings screen, a grant posts MessageEvent(1). */
    @Test
    fun mainAsksForStorageAndAGrantPostsMessageEvent() {
        // Without the all-files grant, launching main must show the grant dialog over
        // HomeFragment.
        allowAllFilesAccess(false)
        val main = launchMain()
        assertTrue(main.currentFragment is HomeFragment)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_accept_permission)!!.performClick()
        val settings = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        // The settings intent is aimed at this app: its data URI's scheme-specific part is the
        // package name.
        assertEquals(main.packageName, settings.data?.schemeSpecificPart)

        // The collector is registered only around receiveResult, so exactly the events posted
        // while handling the result are captured.
        val events = MessageEvents()
        EventBus.getDefault().register(events)
        // Access is granted before the result is delivered, as it would be after the user changes
        // it in settings.
        allowAllFilesAccess(true)
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, Intent())
        EventBus.getDefault().unregister(events)
        assertEquals(listOf(MessageEvent(1)), events.received)
        assertFalse(main.isFinishing)
    }

    /** Declined: the grant dialog's deny closes the main screen. */
    @Test
    fun decliningTheGrantDialogClosesMain() {
        allowAllFilesAccess(false)
        val main = launchMain()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_deny_permission)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)
    }

    /** Before API 30: a denied runtime request offers a retry, or the settings page once it is permanent; Cancel closes main. */
    @Test
    fun deniedRuntimeRequestOffersRetryThenSettings() {
        val main = launchMain()
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        fun deny(rationale: Boolean, button: Int) {
            shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(permission, rationale)
            // Feeds a denial straight into the result callback, with the rationale flag set as
            // given. The resulting AlertDialog is the latest dialog; the given button is pressed
            // on it and the looper idles.
            main.onRequestPermissionsResult(MainActivity.PERMISSION_REQUEST_CODE, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            idle()
        }

        // With a rationale, positive asks again, so the last requested permission is
        // WRITE_EXTERNAL_STORAGE.
        deny(rationale = true, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(permission), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        // Without a rationale the denial counts as permanent, so positive opens the app-details
        // settings page instead of asking again.
        deny(rationale = false, DialogInterface.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertFalse(main.isFinishing)
        // Negative on the same dialog finishes main.
        deny(rationale = false, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(main.isFinishing)
    }
}
