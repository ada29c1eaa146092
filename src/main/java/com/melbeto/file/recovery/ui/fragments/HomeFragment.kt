/*
 * Home screen that lists backup categories and recently deleted files, shows a native ad, and
 * handles app exit and a first-run tutorial. initViews builds both adapters, loads the ad and
 * fills the categories through a diff. It then replaces the view model's deleted-file LiveData
 * with a filtered, de-duplicated mapping of the repository's files and installs the back handler.
 * observerData observes that replaced LiveData, so it has to run after initViews. Ad-removal and
 * permission events reach the fragment only between onStart and onStop, while it is registered on
 * EventBus.
 */
package com.melbeto.file.recovery.ui.fragments

import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.dynamicfeatures.fragment.ui.ScreenClickListener as ClickHandler
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import ads.AdvertisementCache
import ads.facebook.FacebookAdManager
import app.click.CategoryAdapter
import app.click.RecentlyDeletedAdapter
import app.databinding.HomeBinding
import app.dialog.AudioRateClickListener
import app.dialog.DialogClickListener
import app.dialog.ExitAppDialog
import app.dialog.RestoreSuccessDialog
import app.dialog.VideoRemoveAdsClickListener
import app.observers.LiveDataObserver
import bazooka.admob.AppOpenAdsUtils
import managers.ResourceManager as CacheManager
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.CategoryDiffUtil
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.data.MessageEvent
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.viewmodel.recoverFile
import extensions.hide
import app.utils.setSize as setSizeInUnits
import lanvenix.state.ShowCaseTextConfig
import lanvenix.state.ShowcaseProperties
import common.AdLoader
import utils.AppLogger
import app.utils.PrefsHelper
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.internal.FocusedView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.backup.BackupViewModel
import ui.backup.MissingBackupFilter

class HomeFragment : BaseFragment<HomeBinding>() {
    /**
     * The view model is scoped to this fragment, and homeViewModel exposes it.
     */
    private val viewModelDelegate by viewModels<BackupViewModel>()

    lateinit var adapterCategory: CategoryAdapter
    lateinit var adapterDeleted: RecentlyDeletedAdapter

    val homeViewModel: BackupViewModel
        get() = viewModelDelegate

    /**
     * The key is picked once per fragment instance, so the native ad is loaded and later destroyed
     * under the same key.
     */
    private val randomKeyAd = AdvertisementCache.getRandomKey()
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initViews() {
        Log.d("HomeFragment", "initViews() called")
        if (isAdsRemoved()) {
            mBinding.adsHome.hide()
            mBinding.iconAd.hide()
        }

        // Tapping a category first goes through showInterstitialAd; BackupTypeCallback then logs
        // and navigates for the tapped type when it is confirmed.
        adapterCategory = CategoryAdapter { type ->
            showInterstitialAd(1, BackupTypeCallback(this, type))
        }
        adapterDeleted = RecentlyDeletedAdapter { item ->
            logEvent(LogEvents.FN_RECOVER_NOW)
            // The folder name is only passed to the success dialog; for example, a VIDEO item
            // shows "RestoredVideos", and types without their own branch fall back to
            // "RestoredDocuments".
            val destinationFolder = when (item.type) {
                TypeBackup.IMAGE -> "RestoredPhotos"
                TypeBackup.VIDEO -> "RestoredVideos"
                TypeBackup.AUDIO -> "RestoredAudios"
                else -> "RestoredDocuments"
            }
            homeViewModel.recoverFile(item)

            // The dialog is shown right after recoverFile is called, without waiting on any
            // result.
            activity?.let { RestoreSuccessDialog(it, destinationFolder).show() }
        }

        mBinding.rcvCategories.adapter = adapterCategory
        mBinding.rcvRecentlyDeleted.adapter = adapterDeleted

        // Native ad inside the home ad container, keyed by the randomly chosen ad network
        AdLoader.getInstance()
            .load {
                showNativeAd(mBinding.adsHome, randomKeyAd)
            }

        val categories = homeViewModel.categories
        // The diff must be calculated before the list is cleared, because it reads
        // adapterCategory.items as the old list; doing it afterwards would compare against an
        // empty list.
        val diffResult = DiffUtil.calculateDiff(CategoryDiffUtil(adapterCategory.items, categories))
        adapterCategory.items.clear()
        adapterCategory.items.addAll(categories)
        // The adapter receives only the inserts, removals and changes the diff found, rather than
        // a full refresh.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapterCategory))

        // The cast works because distinctUntilChanged returns a MediatorLiveData, which is a
        // MutableLiveData; the wrapper drops any emission equal to the previous one.
        homeViewModel.listFileDeleted = Transformations.distinctUntilChanged(
            Transformations.map(homeViewModel.repository.getAllFile(), MissingBackupFilter())
        ) as MutableLiveData<MutableList<BackupModel>>

        // Because the fragment is passed as lifecycle owner, the callback is active only while the
        // fragment is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this@HomeFragment,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.let { fragmentActivity ->
                        ExitAppDialog(fragmentActivity) {
                            val mainActivity = fragmentActivity as MainActivity
                            mainActivity.closeBillingConnection()
                            FacebookAdManager.getInstance().interstitialAd?.destroy()
                            CacheManager.getInstance().clear()
                            val appOpenAdsUtils = AppOpenAdsUtils.getInstance()
                            AppLogger.i("AppOpenAdsUtils", "Destroy > Clear cache time & listener")
                            // Clearing loadTime and both listeners leaves the app-open singleton
                            // without these listeners once the activity finishes.
                            appOpenAdsUtils.loadTime = 0L
                            appOpenAdsUtils.adListener = null
                            appOpenAdsUtils.showListener = null
                            mainActivity.moveTaskToBack(true)
                            mainActivity.finish()
                        }.show()
                    }
                }
            })
    }

    override fun observerData() {
        // Using viewLifecycleOwner stops delivery when the fragment's view is destroyed, even if
        // the fragment itself is kept.
        homeViewModel.listFileDeleted.observe(
                viewLifecycleOwner,
                LiveDataObserver(this)
            )
    }

    override fun initListeners() {
        mBinding.buttonAddBackupFile.setOnClickListener(AudioRateClickListener(this))
        mBinding.iconSetting.setOnClickListener(
            ClickHandler(this)
        )
        mBinding.imgTutorial.setOnClickListener(
            DialogClickListener(this)
        )
        mBinding.iconAd.setOnClickListener(
            VideoRemoveAdsClickListener(this)
        )
    }

    override fun initObservers() {
        // Applies fixed sizes to the header icons and the add button; imgTutorial gets only a
        // single size argument.
        mBinding.titleIcon.setSizeInUnits(72, 72)

        mBinding.iconAd.setSizeInUnits(64, 64)

        mBinding.iconSetting.setSizeInUnits(64, 64)

        mBinding.buttonAddBackupFile.setSizeInUnits(160, 160)

        mBinding.imgTutorial.setSizeInUnits(64)
    }

    override fun onResume() {
        super.onResume()
        destroyBannerAd(randomKeyAd)
    }

    public override fun onStart() {
        super.onStart()
        // Registration here is paired with unregister in onStop, so events are not delivered to a
        // stopped fragment.
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Code 2 hides both ad views and destroys the native ad.
        if (event.messageCode == MessageEvent.REMOVE_ADS) {
            mBinding.adsHome.visibility = View.GONE
            mBinding.iconAd.visibility = View.GONE
            destroyBannerAd(randomKeyAd)
        }
        // The tutorial flag is read with a default of true. The first permission grant therefore
        // shows the spotlight on the add button and stores false, and later grants skip it.
        if (event.messageCode == MessageEvent.PERMISSION_GRANTED) {
            val isFirstShowTutorial =
                PrefsHelper.getBoolean("is_first_show_tutorial", true)
            AppLogger.d(
                "HomeFragment",
                "initViews() called isFirstShowTutorial = $isFirstShowTutorial"
            )
            if (isFirstShowTutorial != false) {
                activity?.let {
                    val text = getString(R.string.add_backup_file_tutorial)
                    val targetView = mBinding.buttonAddBackupFile
                    val showcaseProperties = ShowcaseProperties()
                    val config = ShowCaseTextConfig()
                    // The add button is set as both the focused view and the clickable view of the
                    // showcase.
                    showcaseProperties.focusedView = FocusedView(targetView)
                    showcaseProperties.clickableView = FocusedView(targetView)
                    showcaseProperties.titleGravity = Gravity.BOTTOM
                    showcaseProperties.titleSize = 18
                    showcaseProperties.titleSizeUnit = TypedValue.COMPLEX_UNIT_SP
                    showcaseProperties.title = text
                    config.title = null
                    val showCaseView = FancyShowCaseView(it,
                        showcaseProperties,
                        config,
                        null
                    )
                    showCaseView.show()
                }
                // The preferences object is created on demand when it is still null, before the
                // flag is written.
                if (PrefsHelper.sharedPreferences == null) {
                    PrefsHelper.init(PrefsHelper.context)
                }
                val editor = PrefsHelper.sharedPreferences.edit()
                editor.putBoolean("is_first_show_tutorial", false)
                // commit writes synchronously, so a permission event that arrives right after this
                // already reads false.
                editor.commit()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
