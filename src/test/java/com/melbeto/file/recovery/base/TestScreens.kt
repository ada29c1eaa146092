/*
 * Provides minimal screens for testing the base classes. TestHostActivity places one TestFragment
 * into a container built in code, and the fragment's own view serves as the slot for its banner
 * and native ad loads. MessageEvents records every MessageEvent posted while a test keeps it
 * registered on EventBus.
 */
package com.melbeto.file.recovery.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.melbeto.file.recovery.data.MessageEvent
import org.greenrobot.eventbus.Subscribe

/** A plain screen on BaseActivity that hosts one [TestFragment]. */
class TestHostActivity : BaseActivity() {
    val fragment = TestFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets a generated id because a fragment transaction needs a view id to
        // attach to.
        setContentView(FrameLayout(this).apply { id = View.generateViewId() })
        // commitNow adds the fragment synchronously, so fragment is attached by the time setup()
        // hands the activity back.
        supportFragmentManager.beginTransaction().add(findViewById<View>(android.R.id.content).let {
            (it as ViewGroup).getChildAt(0).id
        }, fragment).commitNow()
    }
}

/** A BaseFragment whose view is an ad slot that it fills as the app's screens do; it needs no binding. */
class TestFragment : BaseFragment<ViewDataBinding>() {
    lateinit var adSlot: LinearLayout

    /**
     * The view is built in code rather than inflated, which is why getLayoutId returns 0. adSlot
     * keeps the view for the ad loads in initViews.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).also { adSlot = it }

    override fun getLayoutId() = 0
    override fun initViews() {
        loadBanner(adSlot, "banner")
        showNativeAd(adSlot, "native")
    }
    override fun initObservers() {}
    override fun initListeners() {}
    override fun observerData() {}
}

/** Collects the MessageEvents posted on the app's event bus while registered. */
class MessageEvents {
    val received = mutableListOf<MessageEvent>()

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        received.add(event)
    }
}
