/*
 * Suspend extensions that forward to the fragment's showMessage and hideLoading.
 */
package com.melbeto.file.recovery.ui.fragments.add_backup

suspend fun AddFileBackupFragment.showMessageOnDataReady() {
    showMessage()
}

suspend fun AddFileBackupFragment.hideAdDialogOnDataReady() {
    hideLoading()
}
