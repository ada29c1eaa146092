/*
 * Holds state for a backup screen: a DAO taken from the inherited database, a loading flag that
 * starts false, a fixed list of backup categories, and a deleted-files list assigned later.
 */
package ui.backup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.BackupViewModel as BaseViewModel
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.CategoryModel
import com.melbeto.file.recovery.data.TypeBackup

class BackupViewModel(application: Application) : BaseViewModel(application) {
    val repository = database.dao()

    val loading = MutableLiveData(false)

    /**
     * Four entries, one for each of IMAGE, VIDEO, AUDIO and WORD, each giving an icon, a title
     * string and an item background.
     */
    val categories = arrayListOf(
        CategoryModel(
            R.drawable.image,
            R.string.photo_backup,
            R.drawable.background_item_photo_backup,
            TypeBackup.IMAGE
        ),
        CategoryModel(
            R.drawable.video,
            R.string.video_backup,
            R.drawable.background_item_video_backup,
            TypeBackup.VIDEO
        ),
        CategoryModel(
            R.drawable.audio,
            R.string.audio_backup,
            R.drawable.background_item_audio_backup,
            TypeBackup.AUDIO
        ),
        CategoryModel(
            R.drawable.document,
            R.string.document_backup,
            R.drawable.background_item_document_backup,
            TypeBackup.WORD
        ),
    )

    /**
     * Reading this before some caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var listFileDeleted: MutableLiveData<MutableList<BackupModel>>

}
