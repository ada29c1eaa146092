/*
 * Loads audio or document entries from MediaData page by page into one LiveData list, lets the UI
 * toggle entries, and copies the chosen files into a backup directory while recording each in the
 * database. Entries flow from loadFiles into _fileList, onItemChecked moves them into
 * _selectedFiles, and backupFile reads that selection, sets each backupPath, copies and inserts,
 * then clears the selection and posts backupState true. Several public LiveData fields share the
 * same two backing objects.
 */
package com.melbeto.file.recovery.viewmodel.add_backup

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.BackupViewModel
import app.ui.buildBackupName
import app.ui.getBackupDirectory
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.MediaData
import com.melbeto.file.recovery.data.TypeBackup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.AppLogger
import common.CommonUtils
import java.io.File

class AddFileBackupViewModel(application: Application) : BackupViewModel(application) {
    /**
     * Page number passed to MediaData, starting at 0 and increased after every completed load.
     */
    private var page = 0
    private var endReached = false
    private val _fileList = MutableLiveData<List<BackupModel>>(arrayListOf())
    val itemsLiveData: LiveData<List<BackupModel>> = _fileList
    @JvmField val itemsListFilteredLiveData: LiveData<List<BackupModel>> = _fileList

    var loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val statusLiveData: LiveData<Boolean> get() = loading
    val isLoading: Boolean get() = loading.value == true

    val selectedList = ArrayList<BackupModel>()
    private val _selectedFiles = MutableLiveData<MutableList<BackupModel>>(arrayListOf())
    val selectedFiles: LiveData<MutableList<BackupModel>> = _selectedFiles
    @JvmField val itemsListSelectedLiveData: LiveData<MutableList<BackupModel>> = _selectedFiles

    private val _backupDone = MutableLiveData(false)
    val backupState: LiveData<Boolean> = _backupDone

    fun onItemChecked(index: Int) {
        // Index refers to the currently loaded _fileList, so it must come from that list.
        if (selectedFiles.value!!.contains(_fileList.value!![index]))
            _selectedFiles.value?.remove(_fileList.value!![index])
        else
            _selectedFiles.value?.add(_fileList.value!![index])
        // The list was changed in place, so reassigning the same object is what notifies
        // observers.
        _selectedFiles.value = _selectedFiles.value
    }


    fun loadFiles(category: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val list = withContext(Dispatchers.IO) {
                if (category == R.string.audios)
                    MediaData.getAllAudio(getApplication(), page)
                else
                    MediaData.getAllDoc(getApplication(), page)
            }

            // plus builds a new list, with the fetched page appended after the entries already
            // loaded.
            _fileList.postValue(_fileList.value?.plus(list))
            // A page shorter than 300 items means there is nothing more to load
            if (list.size < 300)
                endReached = true
            page++
            loading.postValue(false)
        }
    }

    fun onItemSelected(index: Int) {
        itemsLiveData.value?.get(index)?.apply {
            // The flag lives on the shared model object, so the same change shows in _fileList and
            // in any selection holding it.
            isSelect = !isSelect
        }
        _fileList.value = _fileList.value
    }

    fun backupFile() = viewModelScope.launch(Dispatchers.IO) {
        val time = System.currentTimeMillis()
        for (model in _selectedFiles.value!!) {
            try {
                val currentFile = File(model.originPath)
                // Must run before the next line, because it fills in the model's backupPath.
                setBackupPath(this@AddFileBackupViewModel, model)
                val newFile = File(model.backupPath)

                // If the target already exists the copy is skipped, but the database insert below
                // still runs.
                if (!newFile.exists()) {
                    currentFile.copyTo(newFile)
                    CommonUtils.scanFile(getApplication(), model.backupPath)
                }
                database.dao().insertBackupFile(model)
            } catch (e: Exception) {
                AppLogger.warning(
                    "AddFileBackupViewModel",
                    "backupFile: EXCEPTION - ${e.message}"
                )
            }

        }
        selectedList.clear()
        // The emptied selectedList becomes the new selection value.
        _selectedFiles.postValue(selectedList)
        // Let the backup take at least 3 seconds before reporting it done
        if (System.currentTimeMillis() - time < 3000)
            delay(3000)
        _backupDone.postValue(true)
    }

    companion object {
        private fun setBackupPath(viewModel: AddFileBackupViewModel, model: BackupModel) {
            // AUDIO models go to RestoredAudios, and every other type goes to RestoredDocuments,
            // each under the backup directory with a name built from originPath.
            if (model.type == TypeBackup.AUDIO)
                model.backupPath =
                    getBackupDirectory(viewModel.getApplication()) + "RestoredAudios/" + buildBackupName(
                        model.originPath
                    )
            else
                model.backupPath = getBackupDirectory(viewModel.getApplication()) +
                        "RestoredDocuments/" + buildBackupName(model.originPath)
        }
    }
}
