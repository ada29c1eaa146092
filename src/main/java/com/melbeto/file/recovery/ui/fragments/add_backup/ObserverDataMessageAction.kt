/*
 * Lets a suspend caller make the fragment show its message.
 */
package com.melbeto.file.recovery.ui.fragments.add_backup

class ObserverDataMessageAction(private val fragment: AddPhotoVideoBackupFragment){
    suspend operator fun invoke(){
        fragment.showMessage()
    }
}
