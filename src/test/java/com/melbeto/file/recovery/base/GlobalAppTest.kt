/*
 * Checks the application object and what screens share through it. Robolectric's application must
 * be the GlobalApp exposed as GlobalApp.context, and PrefsHelper must read back what it writes.
 * Events logged from BaseActivity and BaseFragment screens must show up under the FA log tag.
 */
package com.melbeto.file.recovery.base

import app.utils.PrefsHelper
import com.bazooka.firebasetrackerlib.TrackActions
import com.melbeto.file.recovery.data.LogEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GlobalAppTest {

    @Test
    fun startsAndSharesOnePreferencesFile() {
        val app = RuntimeEnvironment.getApplication() as GlobalApp
        // assertSame checks identity, so a second GlobalApp instance would fail here.
        assertSame(app, GlobalApp.context)

        // Written as the onboarding's Start does, read as the onboarding check does.
        PrefsHelper.put("installed_quantity", 1)
        assertEquals(1, PrefsHelper.getInt("installed_quantity", 0))
    }

    @Test
    fun screensLogTheirEventsToAnalytics() {
        val activity = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()

        activity.logEvent(LogEvents.FN_RATE_APP)
        activity.fragment.logEvent(LogEvents.FN_BACKUP)
        activity.trackAction(TrackActions.AOA_SHOW_FROM_START)

        // Each event only has to appear inside some FA message, and the order of the messages is
        // not checked.
        val logged = ShadowLog.getLogsForTag("FA").map { it.msg }
        assertTrue(listOf("FN_RATE_APP", "FN_BACKUP", "AOA_SHOW_FROM_START").all { event -> logged.any { it.contains(event) } })
    }
}
