/*
 * Backs a screen that pages photos or videos from the device, lets the user pick some, and copies
 * the picked files into backup folders. loadMedia appends each page to _mediaItems and advances
 * pageIndex. addToSelection copies items by position from that list into _selectedItems.
 * backupFile copies each selected file, records it through database.dao(), clears the selection
 * and then signals backupResult.
 */
package com.melbeto.file.recovery.viewmodel.add_backup

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.MediaData
import com.melbeto.file.recovery.data.TypeBackup
import utils.showToast
import app.ui.BackupViewModel
import app.ui.buildBackupName
import app.ui.getBackupDirectory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.AppLogger
import common.CommonUtils
import app.util.getString
import java.io.File

class AddPhotoVideoBackupViewModel(application: Application) : BackupViewModel(application) {

    /**
     * Set once a page returns fewer than 300 items and never reset here. loadMedia itself never
     * reads it.
     */
    var endReached = false
    private var pageIndex = 0
    private val _mediaItems = MutableLiveData<List<BackupModel>>(mutableListOf())
    val mediaItemsLiveData: LiveData<List<BackupModel>> = _mediaItems
    val backupFiles: MutableLiveData<List<BackupModel>> get() = _mediaItems
    var loading = MutableLiveData(false)
    /**
     * type is a string resource id: R.string.photos selects photos, and any other value selects
     * videos.
     */
    fun loadMedia(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val itemList = withContext(Dispatchers.IO) {
                if (type == R.string.photos) {
                    MediaData.getAllPhoto(getApplication(), pageIndex)
                } else {
                    MediaData.getAllVideo(getApplication(), pageIndex)
                }
            }
            // Appends rather than replaces: with 300 items loaded and a new page of 120, the
            // posted list holds 420. postValue is used because this runs on an IO thread.
            _mediaItems.postValue(_mediaItems.value?.plus(itemList))
            // A short page marks the end: 120 items sets endReached, while exactly 300 keeps
            // paging.
            if (itemList.size < 300) {
                endReached = true
            }

            pageIndex++
            loading.postValue(false)
        }
    }

    fun selectItem(position: Int) {
        // Marks the model selected in place. Reassigning the same list re-notifies observers,
        // since the mutation alone emits nothing. setValue means this must run on the main thread.
        _mediaItems.value?.get(position)?.isSelect = true
        this._mediaItems.value = this._mediaItems.value
    }

    /**
     * Images go under RestoredPhotos/ and every other type under RestoredVideos/. Both sit below
     * getBackupDirectory's result, with the name from buildBackupName.
     */
    private fun assignBackupPath(model: BackupModel) {
        if (model.type == TypeBackup.IMAGE) {
            model.backupPath =
                getBackupDirectory(getApplication()) + "RestoredPhotos/" + buildBackupName(model.originPath)
        } else {
            model.backupPath =
                getBackupDirectory(getApplication()) + "RestoredVideos/" + buildBackupName(model.originPath)
        }
    }

    /**
     * A list apart from _selectedItems' value. backupFile clears it and posts it, so after a
     * backup the selection is this list.
     */
    private val selectedItems = mutableListOf<BackupModel>()
    private val _selectedItems = MutableLiveData<MutableList<BackupModel>>(mutableListOf())
    val selectedItemsLiveData: LiveData<MutableList<BackupModel>> = _selectedItems
    val selectedFiles: MutableLiveData<MutableList<BackupModel>> get() = _selectedItems
    fun addToSelection(position: Int) {
        // contains uses BackupModel equality. An item already present is not added again, and a
        // toast shows instead.
        if (_selectedItems.value?.contains(_mediaItems.value!![position]) != true) {
            _selectedItems.value!!.add(_mediaItems.value!![position])
            _selectedItems.value = _selectedItems.value
        } else {
            showToast(getString(this, R.string.selected))
        }
    }

    private val backupDone = MutableLiveData(false)
    @JvmField val backupResult: LiveData<Boolean> = backupDone
    fun backupFile() {
        viewModelScope.launch(Dispatchers.IO) {
            val startSystemTimeMillis = System.currentTimeMillis()
            // A failure is logged and the loop moves on, so one bad file does not stop the rest.
            _selectedItems.value!!.forEach { backupModel ->
                try {
                    val sourceFile = File(backupModel.originPath)
                    assignBackupPath(backupModel)
                    val destFile = File(backupModel.backupPath)
                    // An existing destination is neither overwritten nor rescanned, but the model
                    // is still inserted into the database.
                    if (!destFile.exists()) {
                        sourceFile.copyTo(destFile)
                        CommonUtils.scanFile(
                            getApplication(),
                            backupModel.backupPath
                        )
                    }
                    database.dao().insertBackupFile(backupModel)
                } catch (ex: Exception) {
                    AppLogger.e(
                        "AddPhotoVideoBackupViewModel",
                        "backupFile: EXCEPTION - ${ex.message}"
                    )
                }
            }
            selectedItems.clear()
            _selectedItems.postValue(selectedItems)

            //make sure the backup takes at least 3s
            val costTimed = System.currentTimeMillis() - startSystemTimeMillis
            // The delay is a full 3000 ms, not the remainder: a 1200 ms backup ends after about
            // 4200 ms.
            if (costTimed < 3000) {
                delay(3000)
            }

            backupDone.postValue(true)
        }
    }
}
