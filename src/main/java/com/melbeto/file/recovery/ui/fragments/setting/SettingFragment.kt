/*
 * Runs the settings screen, along with two callbacks used from it: one reacts to a star rating,
 * the other starts billing through the main activity. The fragment binds its view model and itself
 * into the layout, loads a banner under its own cache key and wires both buttons to click
 * listeners. While started, it is subscribed to the event bus, so a remove-ads event hides that
 * section and destroys the banner at once.
 */
package com.melbeto.file.recovery.ui.fragments.setting

import ads.AdvertisementCache
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.dialog.AudioRateClickListener
import app.dialog.VideoRemoveAdsClickListener
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.MessageEvent
import com.melbeto.file.recovery.ui.activities.MainActivity
import app.databinding.SettingBindingBase as RemoveAdsLayoutBinding
import model.BannerModel
import app.backup.observers.FragmentDataObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.settings.SettingsViewModel
import util.ViewSizer
import utils.toastCentre

/**
 * Settings screen with a banner under one cache key and a remove-ads section.
 */
class SettingFragment : BaseFragment<RemoveAdsLayoutBinding>(), BannerModel {
    /**
     * The viewModels delegate scopes this to the fragment, so it is not shared with the activity
     * or other screens.
     */
    private val viewModel: SettingsViewModel by viewModels()

    override fun getLayoutId() = R.layout.fragment_setting

    /**
     * One key per fragment instance, under which the banner is loaded and destroyed.
     */
    @JvmField
    val randomKeyAd = AdvertisementCache.randomKey()

    override fun observerData() {
        viewModel.selectionView.observe(
            viewLifecycleOwner, FragmentDataObserver(
                this
            )
        )
    }

    override fun initListeners() {
        mBinding.btnSettingRemoveAds.setOnClickListener(VideoRemoveAdsClickListener(this))
        mBinding.btnRemovePurchase.setOnClickListener(AudioRateClickListener(this))
    }

    override fun initObservers() {
        ViewSizer.resize(mBinding.titleItem.icon, 80, 70)
    }

    override fun onIconClick() {
        navigateBack()
    }

    override fun onResume() {
        super.onResume()
        // The banner is destroyed on every resume, including returns from other screens.
        destroyBannerAd(randomKeyAd)
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with unregistration in onStop; events posted while the fragment
        // is stopped are not delivered, since the subscriber is not sticky.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(
        messageEvent: MessageEvent,
    ) {
        // Only code 2 hides the remove-ads section and destroys the banner; other codes
        // are ignored.
        if (messageEvent.messageCode == MessageEvent.REMOVE_ADS) {
            ViewSizer.hide(mBinding.linearRemoveAds)
            destroyBannerAd(randomKeyAd)
        }
    }

    override fun initViews() {
        mBinding.setting = viewModel
        mBinding.banner = this
        loadBanner(mBinding.rootLayout, randomKeyAd)
        mBinding.btnRemovePurchase.visibility = View.GONE
        // The section is hidden up front when ads are already removed, because the remove-ads
        // event only arrives while this fragment is registered.
        if (isAdsRemoved()) mBinding.linearRemoveAds.visibility = View.GONE
    }
}

/**
 * The rating may be any numeric type and is truncated to Int, so 5.0 or 5.9 opens the store and
 * 4.9 becomes 4, which only shows the thank-you toast; a non-number throws ClassCastException.
 */
class RatingSelectedAction(@JvmField val fragment: SettingFragment) : (Any) -> Any {
    override fun invoke(stars: Any): Any {
        val listClickValue: Int = (stars as Number).toInt()
        if (listClickValue == 5) {
            val context = fragment.context
            // Without a context, as when the fragment is detached, a 5 does nothing, not even a
            // toast.
            if (context != null) {
                val requireActivity = fragment.requireContext()
                val myAppPackageName = context.packageName
                val appLinkIntent = Intent(Intent.ACTION_VIEW)
                try {
                    // An installed store app handles the market scheme; without one, startActivity
                    // throws and the catch falls back to the web page.
                    appLinkIntent.data = Uri.parse("market://details?id=$myAppPackageName")
                    requireActivity.startActivity(appLinkIntent)
                } catch (anfe: ActivityNotFoundException) {
                    // No store app installed: open the store page in a browser instead
                    val linkString = ("https://play.google.com/store/apps/details?id=" + myAppPackageName).run {
                        return@run if (!(startsWith("http://") || startsWith("https://"))) {
                            "http://$this"
                        } else {
                            this
                        }
                    }
                    val appWebIntent = Intent(Intent.ACTION_VIEW, Uri.parse(linkString))
                    try {
                        requireActivity.startActivity(appWebIntent)
                    } catch (exception: Exception) {
                        // A failure here is only logged, so the user sees no message.
                        exception.printStackTrace()
                    }
                }
            }
        } else {
            R.string.thanks_for_using_our_app.toastCentre()
        }
        // Unit is returned because invoke is declared to return Any.
        return Unit
    }
}


/**
 * The activity is cast to MainActivity, so any other FragmentActivity makes invoke throw
 * ClassCastException before billing starts.
 */
class OnClickViewsFunction(@JvmField val activity: FragmentActivity) : () -> Any {
    override fun invoke(): Any {
        (activity as MainActivity).setupBillingFlow()
        return Unit
    }
}
