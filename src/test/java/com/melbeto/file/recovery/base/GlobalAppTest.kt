package com.melbeto.file.recovery.base

import app.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlobalAppTest {

    @Test
    fun startsAndSharesOnePreferencesFile() {
        val app = RuntimeEnvironment.getApplication() as GlobalApp
        assertSame(app, GlobalApp.context)

        // Written as the onboarding's Start does, read as the onboarding check does.
        PrefsHelper.put("installed_quantity", 1)
        assertEquals(1, PrefsHelper.getInt("installed_quantity", 0))
    }
}
