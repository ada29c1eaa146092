/*
 * Hosts the app's navigation graph and makes sure the app has storage access. On creation it
 * inflates the layout, insists that the nav host view exists, runs the storage check, and then
 * attaches two observers to the saved state of the current back-stack entry. On API 30 and above,
 * access means all-files access, which is granted on a system settings screen opened through an
 * activity-result launcher. Below API 30, a runtime WRITE_EXTERNAL_STORAGE request is made, and
 * its result either posts a granted event on the event bus or shows a retry or settings dialog.
 * onDestroy tears down the billing, ad and resource singletons.
 */
package com.melbeto.file.recovery.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.observers.LiveDataObserver
import app.observers.MainActivityDialogObserver
import observers.ResultCallback
import bazooka.admob.AppOpenAdsUtils
import app.billing.BillingManager as BillingIapService
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseActivity
import com.melbeto.file.recovery.data.MessageEvent
import ads.facebook.FacebookAdManager
import app.dialog.GrantPermissionDialog
import org.greenrobot.eventbus.EventBus as EventDispatcher
import managers.ResourceManager
import utils.AppLogger
import utils.OpenAppSettingsListener
import utils.DialogHelper
import utils.PermissionHelper
import utils.SettingsCancelListener as RetryCancelListener
import utils.RetryPermissionListener
import utils.SettingsCancelListener
import kotlin.jvm.internal.Ref

class MainActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Used when the runtime permission is requested, and matched in onRequestPermissionsResult
         * so that results for other codes are ignored.
         */
        const val PERMISSION_REQUEST_CODE = 100
        const val TAG = "File Recovery MainActivity"
        /**
         * Both keys are read as LiveData from the SavedStateHandle of the back-stack entry that is
         * current at creation.
         */
        const val KEY_BACK_TO_THE_PREVIOUS_FRAGMENT =
            "key_back_to_the_previous_fragment"
        const val KEY_RESTORE_FOLDER = "key_restore_folder"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent so that it can be checked before setContentView
        // attaches it.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        var navHostView: View? = null
        // Searches the subtree of each direct child for the nav host. A view with that id sitting
        // directly on the root is not checked, and the first match wins.
        if (rootView is ViewGroup) {
            for (i in 0 until rootView.childCount) {
                val child = rootView.getChildAt(i).findViewById<View>(R.id.nav_host_fragment)
                if (child != null) {
                    navHostView = child
                    break
                }
            }
        }
        // The cast throws ClassCastException if the found view is not a FragmentContainerView. A
        // missing view throws with the resource name, so a layout error fails at startup with a
        // readable message.
        if ((navHostView as FragmentContainerView?) == null) {
            val resourceName = rootView.resources.getResourceName(R.id.nav_host_fragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        setContentView(rootView as ConstraintLayout)
        // The check runs before the nav controller is looked up, so any dialog or settings launch
        // starts during onCreate.
        checkStoragePermission()
        // Throws if the fragment under nav_host_fragment is missing or is not a NavHostFragment.
        val navController =
            (
                supportFragmentManager.findFragmentById(
                    R.id.nav_host_fragment,
                ) as NavHostFragment
            ).navController

        // Shared between both saved-state observers
        val ref = Ref.IntRef()
        navController.let {
            // If no entry is current yet, the safe calls skip both observers and neither key is
            // watched. Both observers are tied to this activity's lifecycle.
            val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
            savedStateHandle
                ?.getLiveData<Int>(KEY_BACK_TO_THE_PREVIOUS_FRAGMENT)
                ?.observe(this, LiveDataObserver(ref))

            savedStateHandle
                ?.getLiveData<String>(KEY_RESTORE_FOLDER)
                ?.observe(this, MainActivityDialogObserver(ref, this))
        }
    }

    override fun onDestroy() {
        // Billing, ad and resource cleanup all run before super.onDestroy.
        closeBillingConnection()
        FacebookAdManager.getInstance().interstitialAd?.destroy()
        ResourceManager
            .getInstance()
            .release()
        val appOpenAdsUtils = AppOpenAdsUtils.getInstance()
        AppLogger.info("AppOpenAdsUtils", "Destroy > Clear cache time & listener")
        // Resetting cacheTime to 0 and nulling both listeners keeps the AppOpenAdsUtils singleton
        // from holding callbacks into this destroyed activity.
        appOpenAdsUtils.cacheTime = 0L
        appOpenAdsUtils.loadListener = null
        appOpenAdsUtils.showListener = null
        super.onDestroy()
    }

    /**
     * If no singleton exists, one is created first so the cleanup steps have an object to work on.
     * When billingClient is null, no connection is ended. The singleton is cleared at the end, so
     * the next access starts from a fresh instance.
     */
    fun closeBillingConnection() {
        if (BillingIapService.instance == null) {
            BillingIapService.instance = BillingIapService()
        }
        val billingService = BillingIapService.instance as BillingIapService
        AppLogger.debug("BillingIapService1", "closeConnection")
        billingService.billingClient?.endConnection()
        if (billingService.purchaseListener != null) {
            billingService.purchaseListener = null
        }
        if (billingService.productListener != null) {
            billingService.productListener = null
        }
        if (billingService.connectionListener != null) {
            billingService.connectionListener = null
        }
        BillingIapService.instance = null
    }

    /**
     * When access is already granted this does nothing. On API 30 and above, the dialog's first
     * action opens the request and its second finishes the activity. Below API 30, the runtime
     * request is made directly with no dialog.
     */
    fun checkStoragePermission() {
        val hasStoragePermission =
            if (VERSION.SDK_INT >= VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED
            }

        if (!hasStoragePermission) {
            if (VERSION.SDK_INT >= VERSION_CODES.R) {
                GrantPermissionDialog(
                    this,
                    { requestStoragePermission() },
                    { finish() },
                ).show()
            } else {
                requestStoragePermission()
            }
        }
    }

    /**
     * Registered while the property is initialised, before onCreate, which meets the rule that
     * launchers must be registered before the activity is started. The result goes to the shared
     * ResultCallback.instance.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultCallback.instance,
        )

    private fun requestStoragePermission() {
        if (VERSION.SDK_INT >= VERSION_CODES.R) {
            try {
                AppLogger.debug(TAG, "requestPermission: try")
                // Opens the access screen for this package alone. If launching throws, the catch
                // falls back to the general all-files access list, which carries no package data.
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.fromParts("package", packageName, null)
                permissionLauncher.launch(intent)
            } catch (e: Exception) {
                AppLogger.error(TAG, "requestPermission: catch = ${e.message}")
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                permissionLauncher.launch(intent)
            }
        } else {
            PermissionHelper.requestPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                PERMISSION_REQUEST_CODE,
            )
        }
    }

    @RequiresApi(VERSION_CODES.R)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Three outcomes: granted, or API below 23, posts PERMISSION_GRANTED; denied with no
        // rationale to show, as after a permanent denial, offers the app settings; any other
        // denial offers a retry with the same request code.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            Log.e(TAG, "onRequestPermissionsResult: 1")
            when {
                VERSION.SDK_INT < VERSION_CODES.M ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ) == PackageManager.PERMISSION_GRANTED -> {
                    EventDispatcher.getDefault().post(MessageEvent(MessageEvent.PERMISSION_GRANTED))
                }

                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again, so a retry could not show the system prompt and settings is
                // offered instead.
                !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                    val settingsListener =
                        OpenAppSettingsListener(this)

                    val cancelListener = SettingsCancelListener(true, this)

                    DialogHelper.getInstance().showPermissionDialog(
                        this,
                        R.string.message_permission_denied_remember,
                        R.string.text_button_setting,
                        R.string.text_button_cancel,
                        true,
                        settingsListener,
                        cancelListener,
                    )
                }

                else -> {
                    val retryListener =
                        RetryPermissionListener(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST_CODE)
                    val cancelListener = RetryCancelListener(true, this)
                    DialogHelper.getInstance().showPermissionDialog(
                        this,
                        R.string.message_permission_denied,
                        R.string.text_button_retry,
                        R.string.text_button_cancel,
                        false,
                        retryListener,
                        cancelListener,
                    )
                }
            }
        }
    }
}
