/*
 * Sets up process-wide state when the application starts. It stores the application context in a
 * static field and initializes preferences, logging, ad configuration and the ad cache. It then
 * starts the Facebook Audience Network SDK, Firebase and app-open ads. The order matters, since
 * later steps read the context and AdvertisementCache filled in by earlier ones.
 */
package com.melbeto.file.recovery.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import bazooka.admob.AppOpenAdsUtils
import com.bazooka.firebasetrackerlib.TrackActions
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ads.facebook.FacebookInitListener
import app.dispatch.TaskRunner
import adcore.AdsConfig
import adcore.AdsInitializer
import appopen.AppOpenCallback
import utils.AppInitializer
import utils.AppLogger
import app.utils.PrefsHelper
import ads.AdvertisementCache
import splitinstall.LayoutInflaterHolder

class GlobalApp : MultiDexApplication() {

    companion object {
        /**
         * Holds the application context, which lives as long as the process, so the lint warning
         * is suppressed; it is set first in onCreate.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        AppLogger.enabled = true
        PrefsHelper.init(context)
        AppInitializer.init(this)
        AdsConfig.context = context
        AdvertisementCache.init(this)
        LayoutInflaterHolder.layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        initFacebookAd()
        initFirebase()
        initAppOpen()
    }

    ///////////////////////FIREBASE//////////////////////////////////////////////////////////////////
    private fun initFirebase() {
        // Called only to create the TaskRunner singleton; the returned instance is not kept.
        TaskRunner.getInstance(context)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun trackAction(action: TrackActions) {
        TaskRunner.getInstance(this).logTrackAction(action, null)
    }

    //////////////////////////APP OPEN///////////////////////////////////////////////////////////////
    private fun initAppOpen() {
        AdsInitializer.init(applicationContext)
        // Read after AdvertisementCache.init has already run in onCreate.
        val appOpenId: String = AdvertisementCache.appOpenId
        val appOpenAdsUtils: AppOpenAdsUtils = AppOpenAdsUtils.getInstance()
        appOpenAdsUtils.application = this
        // The same object is registered for activity callbacks and as a process lifecycle
        // observer, so it sees both activity changes and the app moving to and from the
        // foreground.
        registerActivityLifecycleCallbacks(appOpenAdsUtils)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAdsUtils)
        appOpenAdsUtils.adUnitId = appOpenId
        // Maps the three load events to tracking actions; nothing else reacts to them here.
        AppOpenAdsUtils.getInstance().callback = object : AppOpenCallback {
            override fun onAdLoadFailed() {
                trackAction(TrackActions.AOA_LOADED_FAILED)
            }

            override fun onAdLoadStart() {
                trackAction(TrackActions.AOA_START_LOAD)
            }

            override fun onAdLoaded() {
                trackAction(TrackActions.AOA_LOADED_SUCCESS)
            }
        }
    }

    private fun initFacebookAd() {
        // The check keeps the SDK from being initialized twice; either way a line is logged.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds
                .buildInitSettings(this)
                .withInitListener(FacebookInitListener())
                .initialize()
            AppLogger.info("FacebookAdConfig", "Facebook SDK initializing...")
        } else {
            AppLogger.info("FacebookAdConfig", "Facebook SDK Initialized")
        }
    }
}
