package com.melbeto.file.recovery.ui.fragments.backup_restore

import androidx.navigation.fragment.findNavController
import callbacks.ConfirmationListener
import app.backup.ActionBackedUpPhotoToPhotoDetail

class PhotoVideoItemClickListener(
    @JvmField val fragment: ListBackedUpPhotoVideoFragment,
    @JvmField val position: Int
) : ConfirmationListener {
    /**
     * Loading is cancelled only when the ad was shown; navigation to the detail screen happens
     * either way.
     */
    override fun onConfirm(shown: Boolean) {
        if (shown) {
            fragment.cancelLoading()
        }
        // A null list or null entry at position skips navigation.
        fragment.viewModel.filteredBackups.value?.get(position)?.let {
            val photoDetail = ActionBackedUpPhotoToPhotoDetail(it)
            fragment.findNavController().navigate(photoDetail)
        }
    }
}
