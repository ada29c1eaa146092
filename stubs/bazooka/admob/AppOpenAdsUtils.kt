// Stand-in for the maker's app-open ad library: loads an app-open ad from Google Mobile Ads when the
// app comes to the foreground, and shows a loaded one. Several callers name the same field differently.
package bazooka.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import appopen.AppOpenCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdsUtils private constructor() : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    var isRemoveAds = false
    var adsRemoved by ::isRemoveAds
    var y by ::isRemoveAds

    /** An AppOpenCallback, or a function the splash screen waits on. */
    var adCallback: Any? = null
    var callback: AppOpenCallback? = null
    var loadListener: AppOpenCallback? = null
    var adListener by ::loadListener
    var showListener: AppOpenCallback? = null
    var enableAppResumeWithActivity = true
    var application: Application? = null
    var adUnitId: String? = null
    var appOpenAd: AppOpenAd? = null
    var cacheTime = 0L
    var loadTime by ::cacheTime
    private var currentActivity: Activity? = null

    fun isAdLoaded() = appOpenAd != null

    /** A loaded ad is kept for at most four hours. */
    fun isAdValid() = System.currentTimeMillis() - cacheTime < 4 * 3600 * 1000L

    fun showAd() {
        val activity = currentActivity ?: return
        appOpenAd?.show(activity)
    }

    private fun load() {
        val context = application ?: return
        val id = adUnitId ?: return
        callback?.onAdLoadStart()
        AppOpenAd.load(context, id, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                cacheTime = System.currentTimeMillis()
                callback?.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                callback?.onAdLoadFailed()
            }
        })
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_START || isRemoveAds) return
        if (isAdLoaded() && isAdValid() && enableAppResumeWithActivity) showAd() else load()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /** Least time, in milliseconds, between two app-open ads. */
        @JvmStatic
        var timeBetweenShowOpenAd = 30000
        private val sharedInstance by lazy { AppOpenAdsUtils() }

        @JvmStatic
        fun getInstance() = sharedInstance

        @JvmStatic
        fun i() = sharedInstance
    }
}
