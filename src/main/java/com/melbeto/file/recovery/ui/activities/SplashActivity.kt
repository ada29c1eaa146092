/*
 * Runs the splash screen: it starts billing, and once billing reports purchases or that it is
 * unavailable, it fetches remote config under a three-second limit to choose the navigate-ad
 * advertisement. If that fails it falls back to the JSON cached in preferences, and then to
 * AdDefaults. The chosen advertisement goes to initLoadAd, which sets up AdManager. A country
 * code, taken from the cache, the device locale or an IP lookup answered in CountryCallback, is
 * stamped on it and stored back into AdCache and preferences. In parallel, onCreate shows an
 * already loaded open ad or waits three seconds before navigateAfterDelay opens MainActivity, and
 * onDestroy detaches the callbacks held by the singletons.
 */
package com.melbeto.file.recovery.ui.activities

import ads.AdDefaults
import ads.manager.AdManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import b9.e_2
import b9.r_2
import b9.s_2
import bazooka.admob.AppOpenAdsUtils
import app.billing.BillingManager as BillingIapService
import cache.AdCache
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseActivity
import app.databinding.SplashBinding as ActivitySplashBinding
import com.bazooka.firebasetrackerlib.TrackActions
import com.bazooka.networklibs.core.model.Advertisement
import com.bazooka.networklibs.core.model.Country
import com.bazooka.networklibs.core.network.RestClient
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import config.RemoteConfigHolder
import app.utils.setSize as setViewSize
import app.utils.setSize as setViewSizeByWidth
import fullad.FullAdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import utils.AdvertisementParser
import common.CommonUtils as AppUtils
import utils.AppLogger as Logger
import app.utils.PrefsHelper as PrefUtils
import common.AdLoader as UiHandler
import java.util.Locale

/**
 * Finishing waits on two events, navigating to main and ad setup in initLoadAd, so ad setup that
 * uses this activity as context is never cut off; whichever event comes second calls finish().
 */
class SplashActivity : BaseActivity() {
    /**
     * Set in onCreate before rotateIcon and loadIconApp read it, so those two must keep running
     * after the inflate.
     */
    lateinit var binding: ActivitySplashBinding
    /**
     * Stays false unless hasRemovedAds() is true in onCreate, where it takes the stored REMOVE_ADS
     * flag before being handed to AppOpenAdsUtils.
     */
    var removeAds = false
    /**
     * Set by initLoadAd once ad setup has been attempted; the remote-config completion listener
     * skips loadAdInfo while it is true, and navigateToMain finishes right away only when it is
     * true.
     */
    var navigationReady = false
    /**
     * Obtained in onCreate before billing starts, because checkFirebase reads it from the billing
     * callbacks.
     */
    private var remoteConfigHolder: RemoteConfigHolder? = null
    /**
     * Set by navigateToMain; initLoadAd reads it to tell whether it is the second of the two
     * events and must finish.
     */
    private var navigated = false

    companion object {
        /**
         * Lets code holding a splash instance trigger its private checkFirebase.
         */
        fun checkFirebase(activity: SplashActivity) = activity.checkFirebase()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (hasRemovedAds()) {
            removeAds = PrefUtils.getBoolean("REMOVE_ADS", false)
        }

        remoteConfigHolder = RemoteConfigHolder.getInstance(this)
        // Timers come from preferences; 30000 and the current AppOpenAdsUtils value are used only
        // when nothing was stored.
        FullAdConfig.getInstance().reloadTimer =
            PrefUtils.getInt(
                "RELOAD_TIMER_SHOW_FULL_AD",
                30000
            )
        AppOpenAdsUtils.timeBetweenShowOpenAd =
            PrefUtils.getInt(
                "BETWEEN_SHOW_OPEN_AD",
                AppOpenAdsUtils.timeBetweenShowOpenAd
            )
        AppOpenAdsUtils.getInstance().isRemoveAds = removeAds

        // The remote config is checked once the billing state is known.
        val billingService = BillingIapService.getInstance() as BillingIapService
        billingService.initialize(this)
        billingService.isDebug = false
        // Either billing outcome leads to checkFirebase, so the ad config is loaded whether or not
        // billing connects.
        billingService.onPurchasesLoaded = { checkFirebase() }
        billingService.onBillingUnavailable = { checkFirebase() }
        billingService.onDisconnected = { billingService.startConnection() }
        billingService.startConnection()

        Logger.debug("SplashActivity", "loadOpenAdsAndNextMainScreen")
        if (!hasRemovedAds()) {
            val appOpenAdsUtils = AppOpenAdsUtils.getInstance()
            // An open ad that is already loaded and valid is shown, and navigation waits for its
            // callback; otherwise, as when ads are removed, navigation is posted after a fixed
            // 3000 ms.
            if (appOpenAdsUtils.isAdLoaded() && appOpenAdsUtils.isAdValid()) {
                Logger.info(
                    "SplashActivity",
                    "loadOpenAdsAndNextMainScreen appOpenAds isAdAvailable  ${AppOpenAdsUtils.getInstance().appOpenAd}"
                )
                trackAction(TrackActions.AOA_LOAD_IN_SPLASH)
                Logger.verbose(
                    "SplashActivity",
                    "showOpenAdAndNextScreen() >>>"
                )
                // Defaults to true when the key was never written; navigateAfterDelay inverts it,
                // so on a first open MainActivity gets the ad-house extra as false.
                val isFirstOpen = PrefUtils.getBoolean("SHARF_FIRST_OPEN_APP", true)

                // Set before showAd so the ad's callback is in place when the ad ends; onDestroy
                // clears it again.
                AppOpenAdsUtils.getInstance().adCallback = {
                    navigateAfterDelay(isFirstOpen, false)
                }
                AppOpenAdsUtils.getInstance().showAd()
            } else {
                val isFirstOpen = PrefUtils.getBoolean("SHARF_FIRST_OPEN_APP", true)
                val time3000Delay = 3000L
                UiHandler.getInstance().postDelayed(
                    { navigateAfterDelay(isFirstOpen, false) },
                    time3000Delay
                )
            }
        } else {
            // remove ads logic
            val isFirstOpen = PrefUtils.getBoolean("SHARF_FIRST_OPEN_APP", true)
            val time3000Delay = 3000L
            UiHandler.getInstance().postDelayed(
                { navigateAfterDelay(isFirstOpen, false) },
                time3000Delay
            )
        }
        rotateIcon()
        loadIconApp()
    }

    private fun rotateIcon() {
        // Spins once every 3000 ms around the image's own centre, with both pivots at 0.5 of its
        // size, repeating forever at constant speed; the three splash images are also sized here.
        val rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.interpolator = LinearInterpolator()
        rotate.repeatCount = Animation.INFINITE
        rotate.duration = 3000
        binding.circleImage.apply {
            setViewSize(152, 124)
            startAnimation(rotate)
        }

        binding.trashImage.apply {
            setViewSizeByWidth(300)
        }

        binding.titleImage.apply {
            setViewSize(550, 130)
        }

    }

    /**
     * Runs on the main dispatcher in lifecycleScope, so the work is cancelled with the activity. A
     * timeout or any other exception loads the ad data from the cache instead.
     */
    private fun checkFirebase() {
        Logger.debug("SplashActivity", ">> start checkFirebase")
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // The await below counts toward the 3000 ms, so a fetch still pending at that
                // point throws TimeoutCancellationException, which the first catch handles.
                withTimeout(3000) {
                    val remoteConfig = remoteConfigHolder?.let { holder ->
                        val defaults = HashMap<String, Any>()
                        // The empty default for the navigate-ad key makes getString return an
                        // empty string when the key is absent remotely, which sends loadAdInfo
                        // down the AdDefaults branch.
                        defaults["FILE_RECOVERY_TIMER_SHOW_FULL"] = 30000
                        defaults["FILE_RECOVERY_TIMER_OPEN_AD"] = AppOpenAdsUtils.timeBetweenShowOpenAd
                        defaults["FILE_RECOVERY_REQUEST_CHECK_UPDATE_APP"] = 1
                        defaults["FILE_RECOVERY_REQUEST_NAVIGATE_AD"] = ""
                        defaults["FILE_RECOVERY_AD_HOUSE"] = ""
                        holder.remoteConfig.setConfigSettingsAsync(
                            FirebaseRemoteConfigSettings.Builder().build()
                        )
                        holder.remoteConfig.setDefaultsAsync(defaults)
                        holder.remoteConfig
                    } ?: return@withTimeout null
                    // The completion listener is bound to this activity, so loadAdInfo runs on the
                    // main thread and only while the activity is started; a fetch that completes
                    // after the cache was loaded on timeout changes nothing.
                    remoteConfig.fetchAndActivate()
                        ?.addOnCompleteListener(this@SplashActivity) { task ->
                            if (task.isSuccessful && !navigationReady) {
                                loadAdInfo(remoteConfig)
                            }
                        }
                        ?.addOnFailureListener { e ->
                            Logger.debug("SplashActivity", "fetchAndActivate failed: ${e.message}")
                        }
                        ?.await()
                }
            } catch (e: TimeoutCancellationException) {
                loadAdInfoFromCache()
            } catch (e: Exception) {
                Log.e("SplashActivity", "checkFirebase: $e")
                loadAdInfoFromCache()
            }
        }
    }

    /**
     * Parses the remote navigate-ad JSON and hands a parsed value to initLoadAd before choosing
     * its country. The country is the value's own local if set; otherwise it is the cached locale.
     * When no locale is cached but the network is up, the IP lookup runs instead. An empty remote
     * value uses AdDefaults.
     */
    private fun loadAdInfo(remoteConfig: FirebaseRemoteConfig) {
        val cacheNavigateAds = remoteConfig.getString("FILE_RECOVERY_REQUEST_NAVIGATE_AD")
        if (!cacheNavigateAds.isNullOrEmpty()) {
            Logger.info("SplashActivity", "LOAD [NAVIGATE AD] FROM REMOTE CONFIG")
            val firebaseAd = AdvertisementParser.parse(cacheNavigateAds)
            if (firebaseAd != null) {
                initLoadAd(firebaseAd)
                if (firebaseAd.local.isNullOrEmpty()) {
                    val currentCountryISO = this@SplashActivity.getCachedLocale()
                    val isAccessNetWork = AppUtils.isNetworkAvailable(this@SplashActivity)
                    // For example, with an empty local and an empty cache while online,
                    // requestCountryLocale runs; with "US" cached, getCountryLocale returns "US"
                    // and the filter uses it.
                    if (currentCountryISO.isEmpty() && isAccessNetWork) {
                        this@SplashActivity.requestCountryLocale(firebaseAd)
                    } else {
                        this@SplashActivity.applyCountryFilter(
                            this@SplashActivity.getCountryLocale(),
                            firebaseAd
                        )
                    }
                } else {
                    Logger.info("SplashActivity", "LOCALE ISO CACHED: ${firebaseAd.local}")
                    this@SplashActivity.applyCountryFilter(firebaseAd.local, firebaseAd)
                }
            } else {
                // An unreadable remote value falls back to the cached data, as a failed fetch does.
                loadAdInfoFromCache()
            }
        } else {
            val advertisement = AdDefaults.defaultAdvertisement()
            val currentCountryISO = this@SplashActivity.getCachedLocale()
            applyCountryFilter(
                if (currentCountryISO.isEmpty()) advertisement.local else currentCountryISO,
                advertisement
            )
            initLoadAd(advertisement)
            val isAccessNetWork = AppUtils.isNetworkAvailable(this@SplashActivity)
            val firstTimeRequestCountryLocale = this@SplashActivity.getCachedLocale().isEmpty()
            // The lookup runs only when no locale has been stored yet and the device is online;
            // afterwards the stored code is reused.
            if (firstTimeRequestCountryLocale && isAccessNetWork) {
                this@SplashActivity.requestCountryLocale(advertisement)
            }
        }
    }

    /**
     * Mirrors loadAdInfo, reading the JSON that cacheAdvertisement wrote under CACHE_NAVIGATE_APP
     * on an earlier run; an empty value uses AdDefaults.
     */
    private fun loadAdInfoFromCache() {
        Logger.verbose("SplashActivity", "loadAdInfoFromCache")
        // Remote data was not loaded in time, so the data is loaded from the cache.
        val localStringNavigate =
            PrefUtils.getString("CACHE_NAVIGATE_APP", "")
        if (AppUtils.isEmpty(localStringNavigate)) {
            val advertisement = AdDefaults.defaultAdvertisement()
            val currentCountryISO = this@SplashActivity.getCachedLocale()
            applyCountryFilter(
                if (AppUtils.isEmpty(currentCountryISO)) advertisement.local else currentCountryISO,
                advertisement
            )
            initLoadAd(advertisement)
            if (AppUtils.isEmpty(this@SplashActivity.getCachedLocale()) &&
                AppUtils.isNetworkAvailable(this@SplashActivity)
            ) {
                this@SplashActivity.requestCountryLocale(advertisement)
            }
        } else {
            Logger.info("SplashActivity", "LOAD [NAVIGATE AD] FROM CACHED")
            val firebaseAd = AdvertisementParser.parse(localStringNavigate)
            if (firebaseAd != null) {
                initLoadAd(firebaseAd)
                // Unlike loadAdInfo, a cached value without local first takes the cached locale,
                // so an empty local with "DE" stored applies "DE" without any network request.
                val cacheLocale = if (AppUtils.isEmpty(firebaseAd.local)) {
                    this@SplashActivity.getCachedLocale()
                } else {
                    firebaseAd.local
                }
                if (AppUtils.isEmpty(cacheLocale)) {
                    if (AppUtils.isNetworkAvailable(this@SplashActivity)) {
                        this@SplashActivity.requestCountryLocale(firebaseAd)
                    } else {
                        this@SplashActivity.applyCountryFilter(
                            this@SplashActivity.getCountryLocale(),
                            firebaseAd
                        )
                    }
                } else {
                    Logger.info("SplashActivity", "LOCALE ISO CACHED: $cacheLocale")
                    this@SplashActivity.applyCountryFilter(cacheLocale, firebaseAd)
                }
            } else {
                // Unreadable cached data falls back to the built-in default advertisement.
                initLoadAd(AdDefaults.defaultAdvertisement())
            }
        }
    }

    /**
     * Empty when no locale has been stored; that empty result is what leads the loaders to request
     * the IP lookup.
     */
    private fun getCachedLocale(): String {
        return PrefUtils.getString("CACHE_LOCALE_APP", "")
    }

    /**
     * Does nothing when hasRemovedAds(). Before the request, the advertisement is filtered and
     * cached with the current best country, so a value is stored even if the lookup never answers.
     * CountryCallback later overwrites it with the looked-up country.
     */
    private fun requestCountryLocale(advertisement: Advertisement?) {
        if (hasRemovedAds()) return
        advertisement?.let {
            val countryCode = getCountryLocale()
            applyCountryFilter(countryCode, it)
            cacheAdvertisement(countryCode, it)
        }
        Logger.verbose("SplashActivity", "Start get locale ...")
        // When the service or the call is null, no lookup is made and the values stored above
        // remain.
        val service = RestClient.getInstance().service
        val call = service?.getIpApiLocale("http://ip-api.com/json")
        call?.c0(CountryCallback(advertisement, this))
    }

    // Cached locale, falling back to the device country.
    private fun getCountryLocale(): String {
        return PrefUtils.getString(
            "CACHE_LOCALE_APP",
            Locale.getDefault().country
        )
    }
    /**
     * Public so callers outside this class can pass an advertisement. AdManager is set up with
     * this activity as context only when hasRemovedAds() is false, but navigationReady is set in
     * every case.
     */
    fun initLoadAd(advertisement: Advertisement?) {
        if (!hasRemovedAds()) {
            Logger.verbose("SplashActivity", "initLoadAd()")
            AdManager.getInstance().initialize(this) // Config for Ads
            AdManager.getInstance().setAdvertisement(advertisement)
            AdManager.getInstance().loadAds(this, null)
        }
        navigationReady = true
        if (navigated) {
            Logger.verbose("SplashActivity", "Finish when init Ad()")
            finish()
        }
    }

    /**
     * Opens MainActivity with the flag as an extra; startActivity runs only when the intent
     * resolves to this app's own package.
     */
    private fun navigateToMain(isShowFullAdHouse: Boolean) {
        // A wait posted by an instance that has since been destroyed, e.g. recreated, is dropped;
        // the instance that replaced it posts its own.
        if (isDestroyed) return
        // Set before the navigationReady check so that an initLoadAd arriving later can still
        // finish the splash.
        navigated = true
        val intentMainActivity = Intent(this, MainActivity::class.java)
        intentMainActivity.putExtra(
            "BUNDLE_KEY_IS_SHOW_FULL_DIALOG_AD_HOUSE",
            isShowFullAdHouse
        )
        val activities = intentMainActivity.resolveActivity(packageManager)
        if (activities.packageName == packageName) {
            startActivity(intentMainActivity)
        }
        if (navigationReady) {
            finish()
        }
    }

    /**
     * With isDelay true, the navigation is posted after another 3000 ms. Both paths invert the
     * flag, so passing true here puts false into the extra. onCreate always passes false for
     * isDelay.
     */
    fun navigateAfterDelay(isShowFullAdHouse: Boolean, isDelay: Boolean) {
        if (!isDelay) {
            navigateToMain(!isShowFullAdHouse)
        } else {
            UiHandler.getInstance().postDelayed(
                { navigateToMain(!isShowFullAdHouse) },
                3000
            )
        }
    }


    /**
     * Receives the IP country lookup started by requestCountryLocale and writes the result into
     * the ad cache through the activity it holds.
     */
    class CountryCallback(
        private val advertisement: Advertisement?,
        private val activity: SplashActivity
    ) : e_2<Country> {
        override fun onResponse(
            response: r_2<Country>?,
            call: s_2?
        ) {
            // Only a response carrying a Country and a non-null advertisement changes anything.
            response?.b?.let {
                //countryCode 2 char
                Logger.info("SplashActivity", "COUNTRY CODE: ${it.countryCode}")
                advertisement?.let { ads ->
                    val countryCode: String = it.countryCode
                    // A non-empty code is stored under CACHE_LOCALE_APP, so later launches skip
                    // the lookup; an empty code falls back to getCountryLocale and stores nothing.
                    val locale = if (AppUtils.isEmpty(countryCode)) {
                        activity.getCountryLocale()
                    } else {
                        PrefUtils.putString("CACHE_LOCALE_APP", countryCode)
                        countryCode
                    }
                    Logger.info("SplashActivity", "start getCurrentCountryISO > LOCALE = $locale")
                    activity.applyCountryFilter(locale, ads)
                    activity.cacheAdvertisement(locale, ads)
                }
            }
        }
        /**
         * On failure the advertisement is still cached with the stored or device country.
         * CACHE_LOCALE_APP stays unchanged, so a later launch with network tries the lookup again.
         */
        override fun onFailure(th: Throwable) {
            Logger.debug("SplashActivity", "start getCurrentCountryISO > onFailure: ")
            advertisement?.let {
                val countryCode = activity.getCountryLocale()
                activity.cacheAdvertisement(countryCode, it)
                activity.applyCountryFilter(countryCode, it)
            }
        }
    }

    private fun applyCountryFilter(
        currentCountry: String,
        advertisement: Advertisement?
    ) {
        if (advertisement != null) {
            AppUtils.isEmpty("")
        }
        AdManager.getInstance()
        Logger.verbose(
            "AdCommonConfigs",
            "Current Country: $currentCountry; listCountry: "
        )
        // Looks the current country up in the configured country list.
        if (!AppUtils.isEmpty("")) {
            val listCountry: Array<String>? = if (!TextUtils.isEmpty("")) {
                "".split(",").toTypedArray()
            } else {
                null
            }
            if (!AppUtils.isEmpty(currentCountry) && listCountry != null && listCountry.isNotEmpty()) {
                for (element in listCountry) {
                    if (element == currentCountry) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Prefers the advertisement already held in AdCache over the argument and sets its local to
     * the country in place. It writes the result back to AdCache and, as JSON, to
     * CACHE_NAVIGATE_APP. If AdCache holds an advertisement, the argument only contributes nothing
     * beyond the country.
     */
    private fun cacheAdvertisement(currentCountry: String, advertisement: Advertisement) {
        if (hasRemovedAds()) return
        var firebaseAd: Advertisement? = AdCache.getInstance().advertisement
        if (firebaseAd == null) {
            firebaseAd = advertisement
        }
        firebaseAd.local = currentCountry
        AdCache.getInstance().advertisement = firebaseAd
        val json = Gson().toJson(firebaseAd)
        PrefUtils.putString("CACHE_NAVIGATE_APP", json)
    }

    override fun onDestroy() {
        // The singletons keep the callbacks, so they are cleared here; otherwise a late ad result
        // would navigate from a destroyed activity, and a late billing event would reconnect and
        // run its checks again.
        AppOpenAdsUtils.getInstance().adCallback = null
        val billingService = BillingIapService.getInstance()
        billingService.onPurchasesLoaded = {}
        billingService.onBillingUnavailable = {}
        billingService.onDisconnected = {}
        super.onDestroy()
    }

    /**
     * Back presses are ignored, so the splash is left only through navigateToMain.
     */
    override fun onBackPressed() {}

    /**
     * Goes through Glide's request manager for this activity, so the load follows the activity's
     * lifecycle and targets titleImage as a drawable.
     */
    private fun loadIconApp() {
        Glide.get(this)
            .requestManagerRetriever
            .get(this)
            .load(R.drawable.file_recovery)
            .into(DrawableImageViewTarget(binding.titleImage))
    }
}
