package com.melbeto.file.recovery.ui.activities

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    /** First launch: the four intro pages, Start to the splash, which opens main on its home screen. */
    @Test
    fun onboardingThenSplashOpensMainOnHome() {
        ShadowEnvironment.addExternalDir("storage")
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        repeat(3) { onBoarding.findViewById<View>(R.id.next_tv)!!.performClick() }
        val start = onBoarding.findViewById<View>(R.id.start_btn)!!
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(onBoarding).nextStartedActivity.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val toMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as Fragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
    }
}
