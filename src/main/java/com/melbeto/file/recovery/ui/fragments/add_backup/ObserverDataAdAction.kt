package com.melbeto.file.recovery.ui.fragments.add_backup

class ObserverDataAdAction(private val fragment: AddPhotoVideoBackupFragment){
    /**
     * Lets a suspend caller close the fragment's loading dialog.
     */
    suspend operator fun invoke(){
        fragment.hideLoading()
    }
}
