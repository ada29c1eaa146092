/*
 * Base for data-bound fragments: onCreateView inflates getLayoutId's layout once and keeps the
 * binding, then onViewCreated runs the four abstract setup hooks. Subclasses also get back
 * navigation that passes two values to the entry shown next, event logging, and ad helpers. The
 * banner and native ad helpers do nothing once the REMOVE_ADS preference is set. Dialog show and
 * hide go through one DialogUtils singleton on the host activity's UI thread.
 */
package com.melbeto.file.recovery.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.dynamicfeatures.NativeAdLoadTask
import lansatix.AdSizeBanner
import lansatix.myinterface.AdNetworks
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.LogEvents
import callback.AdLoadCallback
import callback.DialogCallback
import utils.AppLogger
import common.CommonUtils
import utils.DialogRunnable
import utils.DialogUtils
import app.utils.PrefsHelper
import actions.ActivityActionRunner as InterstitialHelper
import ads.manager.AdManager
import ads.manager.BannerLoadStrategy
import app.dispatch.TaskRunner
import utils.DialogUtils as LoadingDialogManager
import callbacks.ConfirmationListener

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    abstract fun initViews()
    abstract fun initObservers()
    abstract fun initListeners()
    abstract fun observerData()

    /**
     * Set in onCreateView and kept for the fragment instance, so it outlives each view; reading it
     * before then throws.
     */
    lateinit var mBinding: VB
    val binding: VB get() = mBinding
    abstract fun getLayoutId(): Int

    /**
     * Resolved on first access and cached, so it stays null for good if that first access happens
     * while the fragment has no activity.
     */
    private val navController by lazy {
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment)
        }
    }
    @JvmName("navControllerOrNull") fun getNavController() = navController
    fun getNavControllerOrNull() = navController

    /**
     * At DEFAULT_VALUE it pops only the previous entry; otherwise it pops back to destinationId
     * and keeps that entry, and getBackStackEntry throws if that id is not on the stack.
     */
    fun navigateBack(
        backValue: Int = DEFAULT_VALUE,
        restoreFolder: String = "",
        destinationId: Int = DEFAULT_VALUE
    ) {
        // Both values are written before popping, on the entry that will be current afterwards.
        val target = if (destinationId == DEFAULT_VALUE) navController?.previousBackStackEntry
            else navController?.getBackStackEntry(destinationId)
        target?.savedStateHandle?.set(
            "key_back_to_the_previous_fragment",
            backValue
        )
        target?.savedStateHandle?.set(
            "key_restore_folder",
            restoreFolder
        )
        if (destinationId == DEFAULT_VALUE) {
            navController?.popBackStack()
        } else {
            navController?.popBackStack(destinationId, false)
        }
    }

    /**
     * 0 is the sentinel for no destination given, so navigateBack falls back to the previous
     * entry.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }

    protected fun isAdsRemoved(): Boolean {
        return PrefsHelper.getBoolean("REMOVE_ADS", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // On return from the back stack the fragment keeps its binding, so the same view tree is
        // reused rather than inflated again.
        if (!this::mBinding.isInitialized) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }
        // Reset every time because each new view gets a new view lifecycle owner.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    /**
     * Order matters to subclasses: views are set up before observers and listeners attach, and
     * observerData runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
        initListeners()
        observerData()
    }

    ///////////////////////LOGEVENT FIREBASE///////////////////////////////////////////////////////
    fun logEvent(action: LogEvents, bundle: Bundle? = null) {
        // The enum constant's name is used as the event name, so renaming a LogEvents entry
        // changes the logged event.
        TaskRunner.getInstance(context).logEvent(action.name, bundle)
    }

    ///////////////////////ADS///////////////////////////////////////////////////////////////////////
    protected fun loadBanner(
        layoutBanner: LinearLayout?,
        idBannerAd: String?,
    ) {
        if (isAdsRemoved()) return
        val adManager = AdManager.getInstance()
        val hostActivity = activity
        // Only successful loads change the layout: a border drawable for the FACEBOOK network, a
        // black background for any other; failures and clicks are ignored.
        val callback = object : AdLoadCallback() {
            override fun onAdFailed() {
            }

            override fun onAdClicked() {
            }

            override fun onAdLoaded(networks: AdNetworks?) {
                if (layoutBanner != null) {
                    if (networks == AdNetworks.FACEBOOK) {
                        layoutBanner.setBackgroundResource(R.drawable.border_facebook_ad_banner)
                    } else {
                        layoutBanner.setBackgroundColor(Color.BLACK)
                    }
                }
            }
        }
        AppLogger.debug("AdManager", "Start create banner")
        // Loading needs all three: ads enabled, banners allowed and a network connection;
        // otherwise only a debug line is logged.
        if (adManager.isAdsEnabled && adManager.isShowBanner && CommonUtils.isNetworkConnected(hostActivity)) {
            adManager.execute(
                BannerLoadStrategy(
                    adManager,
                    hostActivity,
                    layoutBanner,
                    AdSizeBanner.HEIGHT_ADAPTIVE_BANNER,
                    callback,
                    idBannerAd
                )
            )
        } else {
            AppLogger.debug("AdManager", "isShowBanner = false or network not connect. Stop create banner")
        }
    }

    protected fun destroyBannerAd(idBannerAd: String?) {
        if (isAdsRemoved()) return
        AdManager.getInstance().destroyAd(idBannerAd)
    }

    /** Fills the layout with a native ad under idNativeAd; nothing once ads are removed. */
    fun showNativeAd(layoutNative: LinearLayout, idNativeAd: String) {
        if (isAdsRemoved()) return
        NativeAdLoadTask(activity ?: return, layoutNative, idNativeAd, null).execute()
    }

    fun showInterstitialAd(maxPercent: Int, listener: ConfirmationListener) {
        // Random value in [0, maxPercent]; the ad is only shown when it is 0
        if ((Math.random() * (maxPercent + 1)).toInt() == 0)
            InterstitialHelper.show(activity ?: return, listener)
        else {
            listener.onConfirm(false)
        }
    }

    ///////////////////////DIALOG////////////////////////////////////////////////////////////////////
    fun showAdDialog(message: String = "") {
        val hostActivity = activity
        if (hostActivity != null) {
            // An empty message selects the DialogRunnable constructor taking a DialogCallback,
            // passed as an explicit null.
            if (message.isEmpty()) {
                val dialogUtils = DialogUtils.getInstance()
                if (!hostActivity.isFinishing) {
                    hostActivity.runOnUiThread(DialogRunnable(dialogUtils, hostActivity, null as DialogCallback?))
                }
            } else {
                val dialogUtils = DialogUtils.getInstance()
                if (!hostActivity.isFinishing) {
                    hostActivity.runOnUiThread(DialogRunnable(dialogUtils, hostActivity, message))
                }
            }
        }
    }

    fun showMessage(message: String = "") = showAdDialog(message)
    fun showLoading(message: String = "") = showAdDialog(message)
    fun showLoadingMessage(message: String) = showAdDialog(message)
    fun hideLoading() = hideAdDialog()

    fun hideAdDialog() {
        val hostActivity = activity
        if (hostActivity != null) {
            val dialogUtils = DialogUtils.getInstance()
            if (!hostActivity.isFinishing) {
                hostActivity.runOnUiThread { dialogUtils.dismiss() }
            }
        }
    }

    open fun cancelLoading() {
        // Unlike hideAdDialog, this calls the shared singleton directly, with no activity check
        // and no switch to the UI thread.
        LoadingDialogManager.getInstance().cancel()
    }
}
