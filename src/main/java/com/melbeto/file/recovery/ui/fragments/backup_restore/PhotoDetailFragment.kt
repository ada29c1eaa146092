/*
 * Shows one backed-up photo, taken from navigation arguments, with a label and three action icons.
 * The fragment implements PhotoModel and assigns itself to the binding's photo variable. Its
 * overrides handle the icons: the primary icon navigates back to the backed-up list, the secondary
 * opens a popup menu for the item, and the tertiary shows an interstitial and then shares the
 * file. initViews loads the image with Glide and loads a banner. onPause destroys that banner
 * using the same per-instance key.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import ads.AdvertisementCache
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import app.backup.PhotoDetailFragmentArgs
import callbacks.ConfirmationListener
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.LogEvents
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import app.databinding.PhotoDetailBindingBase
import app.model.PhotoModel
import java.io.File
import popup.BackupItemMenuListener
import app.utils.setSize as resize
import utils.showToast

class PhotoDetailFragment : BaseFragment<PhotoDetailBindingBase>(), PhotoModel {

    /**
     * Resolved lazily on first access; each click handler reads itemPhoto again instead of keeping
     * a copy.
     */
    val navArgs by navArgs<PhotoDetailFragmentArgs>()
    /**
     * One key per fragment instance, used to load the banner and to destroy it in onPause(), so
     * both use the same cache entry.
     */
    val randomKeyAds = AdvertisementCache.randomCacheKey()

    override fun getLayoutId(): Int {
        return R.layout.fragment_photo_detail
    }

    override fun initListeners() {}

    override fun initObservers() {
        mBinding.includedItem.primaryIcon.resize(80, 70)
        mBinding.includedItem.secondaryIcon.resize(80, 70)
        mBinding.includedItem.tertiaryIcon.resize(80, 70)
    }

    override fun observerData() {}

    override fun onPause() {
        super.onPause()
        destroyBannerAd(randomKeyAds)
    }

    override fun initViews() {
        mBinding.apply {
            photo = this@PhotoDetailFragment
            val itemPhoto = navArgs.itemPhoto
            includedItem.setLabel(itemPhoto.name)
            // This local shadows the fragment's context. If the fragment is detached it is null,
            // and only the image load is skipped; the label and banner are still set.
            val context = context
            if (context != null) {
                // Scale-only transform applied to the request before loading into the view
                Glide.with(context).asDrawable().load(itemPhoto.backupPath).fitCenter().into(photoDetailThumb)
            }
            loadBanner(adsPhotoDetail, randomKeyAds)
        }
    }

    override fun onTertiaryClick() {
        logEvent(LogEvents.FN_SHARE_IMAGE)
        // Sharing happens in the callback, after the ad step finishes, whatever the value of
        // shown.
        showInterstitialAd(1, object : ConfirmationListener {
            override fun onConfirm(shown: Boolean) {
                // Loading is cancelled only when the ad was shown, but sharing proceeds either way.
                if (shown) {
                    cancelLoading()
                }
                val currentItem = navArgs.itemPhoto

                // If the fragment has lost its context by the time the callback runs, nothing is
                // shared. Inside run, this is the Context.
                context?.run {

                    val filePath = File(
                        currentItem.backupPath
                    )
                    // Wrap File object into a photo URI object to be able to pass through Intent
                    val photoURI: Uri? = if (!filePath.exists()) {
                        null
                    } else {
                        // The authority is the package name plus ".provider". It must match a
                        // FileProvider declared for the app, or getUriForFile throws
                        // IllegalArgumentException.
                        FileProvider.getUriForFile(
                            this, "${applicationContext.packageName}.provider", filePath
                        )
                    }
                    // add the photo URI to the new Intent

                    photoURI?.let {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                        shareIntent.type = "image/*"
                        try {
                            this.startActivity(shareIntent)
                        } catch (e: ActivityNotFoundException) {
                            showToast(getString(R.string.file_error))
                        }
                    }
                }
            }
        })
    }

    override fun onSecondaryClick() {
        // Captures the fragment, because inside PopupMenu.run, this refers to the menu.
        val wrapper = this
        val itemDetailMore: ImageView = mBinding.includedItem.secondaryIcon
        val currentItem = navArgs.itemPhoto
        // Anchored to the secondary icon, so the menu opens next to it; requireContext throws if
        // the fragment is detached.
        PopupMenu(requireContext(), itemDetailMore).run {
            menuInflater.inflate(R.menu.item_list_menu, menu)
            setOnMenuItemClickListener(
                BackupItemMenuListener(
                    wrapper,
                    currentItem
                )
            )
            show()
        }
    }

    override fun onPrimaryClick() {
        // Returns to the backed-up photo/video list destination by its navigation id.
        navigateBack(R.id.backedUpPhotoVideoFragment)
    }

    //Companion Object
    companion object {
        const val initialIndex = 0
    }
}
