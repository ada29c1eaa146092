/*
 * Handles the confirmation that follows picking a backup category on the home screen. It logs an
 * event for the chosen type and navigates with that type as the argument. Image and video go to
 * the visual backup destination, and audio and every other type go to the file backup destination.
 * Navigation is skipped when the fragment has no nav controller.
 */
package com.melbeto.file.recovery.ui.fragments

import callbacks.ConfirmationListener
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.data.TypeBackup
import directions.ToFileBackupAction
import directions.ToVisualBackupAction
import helpers.navigateSafely

class BackupTypeCallback(
    private val fragment: HomeFragment,
    private val backupType: TypeBackup
) : ConfirmationListener {

    override fun onConfirm(shown: Boolean) {
        // Loading is cancelled only when the ad was shown, but the logging and navigation below
        // run either way.
        if (shown) {
            fragment.cancelLoading()
        }
        when (backupType) {
            TypeBackup.IMAGE -> {
                fragment.logEvent(LogEvents.FN_HOME_PHOTO_BACKED_UP)
                fragment.getNavController()?.navigateSafely(ToVisualBackupAction(backupType))
            }

            TypeBackup.VIDEO -> {
                fragment.logEvent(LogEvents.FN_HOME_VIDEO_BACKED_UP)
                fragment.getNavController()?.navigateSafely(ToVisualBackupAction(backupType))
            }

            TypeBackup.AUDIO -> {
                fragment.logEvent(LogEvents.FN_HOME_AUDIO_BACKED_UP)
                fragment.getNavController()?.navigateSafely(ToFileBackupAction(backupType))
            }

            else -> {
                fragment.logEvent(LogEvents.FN_HOME_DOC_BACKED_UP)
                fragment.getNavController()?.navigateSafely(ToFileBackupAction(backupType))
            }
        }
    }
}
