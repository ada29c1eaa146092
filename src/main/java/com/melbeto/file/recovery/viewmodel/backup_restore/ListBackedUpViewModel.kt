/*
 * Keeps the backed-up file records from the database DAO, split by type, and hands the UI the list
 * for the currently selected type through LiveData. Two mediators combine selectedType with the
 * four per-type queries. filteredBackups feeds delete, check and sort actions. existingBackups
 * feeds selection and restore. Item flags isEdit and isSelect are changed in place on BackupModel
 * objects that both lists share, and then the LiveData is re-assigned to notify observers. Restore
 * and delete run on the IO dispatcher and report back through postValue.
 */
package com.melbeto.file.recovery.viewmodel.backup_restore

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.ui.BackupViewModel
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.data.TypeBackup.AUDIO
import com.melbeto.file.recovery.data.TypeBackup.IMAGE
import com.melbeto.file.recovery.data.TypeBackup.VIDEO
import config.RestoredFolders
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.AppLogger
import common.CommonUtils

class ListBackedUpViewModel(application: Application) : BackupViewModel(application) {

    /**
     * Starts at IMAGE. Changing it re-runs both mediators' observers. Any type other than IMAGE,
     * VIDEO or AUDIO selects the document list.
     */
    var selectedType = MutableLiveData(IMAGE)

    private val backupDao = database.dao()
    /**
     * Both mediators observe these same LiveData instances, so both receive the same list and
     * model objects. Documents come from their own query rather than a type name.
     */
    private val imageBackups = backupDao.getAllFileByType(IMAGE.name)
    private val videoBackups = backupDao.getAllFileByType(VIDEO.name)
    private val audioBackups = backupDao.getAllFileByType(AUDIO.name)
    private val documentBackups = backupDao.getAllDocument()

    /**
     * Each source gets its own FilteredBackupsObserver, but every observer reads all five sources,
     * so any change re-emits from the current values. Values written directly to filteredBackups
     * by the methods below are replaced whenever a source emits again.
     */
    var filteredBackups: MutableLiveData<MutableList<BackupModel>?> = MediatorLiveData<MutableList<BackupModel>?>().run {
        val sources = arrayOf<LiveData<*>>(
            selectedType,
            imageBackups,
            videoBackups,
            audioBackups,
            documentBackups
        )

        sources.forEachIndexed { _, source ->
            addSource(source, FilteredBackupsObserver(sources, this@run, this@ListBackedUpViewModel))
        }

        // distinctUntilChanged drops an emission equal to the previous value. Because
        // toEditableCopy builds a new list, equality here is by list contents.
        Transformations.distinctUntilChanged(this) as MutableLiveData<MutableList<BackupModel>?>
    }

    // Backups whose original file and restored copy are both missing
    var existingBackups: MutableLiveData<MutableList<BackupModel>?> = MediatorLiveData<MutableList<BackupModel>?>()
        .run {
            val sources = arrayOf<LiveData<*>>(
                selectedType,
                imageBackups,
                videoBackups,
                audioBackups,
                documentBackups
            )

            sources.forEachIndexed { _, source ->
                addSource(source, TypeBackupsObserver(sources, this@run))
            }

            Transformations.distinctUntilChanged(Transformations.map(this) { list ->
                list?.filterTo(ArrayList()) {
                    // The file name is taken after the last "/" and appended to the folder string
                    // with no separator added. For example, IMAGE with backupPath "/b/x.jpg" gives
                    // imageFolder + "x.jpg". With no "/", lastIndexOf gives -1, so the whole path
                    // is used.
                    val restoredPath = when (it.type) {
                        IMAGE -> "${RestoredFolders.imageFolder}${it.backupPath.substring(it.backupPath.lastIndexOf("/") + 1)}"
                        VIDEO -> "${RestoredFolders.videoFolder}${it.backupPath.substring(it.backupPath.lastIndexOf("/") + 1)}"
                        AUDIO -> "${RestoredFolders.audioFolder}${it.backupPath.substring(it.backupPath.lastIndexOf("/") + 1)}"
                        else -> "${RestoredFolders.otherFolder}${it.backupPath.substring(it.backupPath.lastIndexOf("/") + 1)}"
                    }

                    !File(it.originPath).exists() && !File(restoredPath).exists()
                }
            }) as MutableLiveData<MutableList<BackupModel>?>
        }

    /**
     * Exposed read-only as isSorting, and set around each sort.
     */
    private val sortingInProgress = MutableLiveData(false)
    val isSorting: LiveData<Boolean> = sortingInProgress

    /**
     * Cleared and then posted as the new selectedBackups value once a restore finishes.
     */
    private val selectedItemsBuffer: MutableList<BackupModel> = mutableListOf()
    @JvmField val selectedBackups: MutableLiveData<MutableList<BackupModel>> = MutableLiveData(mutableListOf())
    val selectedBackupsLive: LiveData<MutableList<BackupModel>> = selectedBackups

    private val checkedBackups: MutableLiveData<MutableList<BackupModel>> = MutableLiveData(mutableListOf())
    val checkedBackupsLive: LiveData<MutableList<BackupModel>> = checkedBackups

    private val restoreComplete = MutableLiveData(false)
    @JvmField val restoreResult: LiveData<Boolean> = restoreComplete

    /**
     * Indexes existingBackups, not filteredBackups. Throws if that list is null or i is out of
     * range. contains and remove depend on BackupModel equality. The list is mutated in place, so
     * re-assigning its own value is what notifies observers.
     */
    fun toggleSelectedBackup(i: Int) {
        val contain = selectedBackups.value?.contains(existingBackups.value!![i])!!

        if (!contain) {
            selectedBackups.value?.add(existingBackups.value?.get(i)!!)
        } else {
            selectedBackups.value?.remove(existingBackups.value?.get(i)!!)
        }

        selectedBackups.value = selectedBackups.value
    }

    /**
     * Deletes the backup file and the database row of every item flagged isSelect in
     * filteredBackups, then posts the remaining items with their flags reset.
     */
    fun refresh() {
        var list = mutableListOf<BackupModel>()

        viewModelScope.launch(Dispatchers.IO) {
            filteredBackups.value?.let {
                // Removals go to this copy so that the list being iterated is not modified during
                // the loop.
                list = it.toMutableList()

                AppLogger.debug(TAG, "deleteFileBackedUp() called list = $list")
                it.forEach { file ->
                    if (file.isSelect) {
                        File(file.backupPath).delete()
                        list.remove(file)
                        backupDao.deleteBackedUpFile(file)
                    }
                }
            }

            // Runs even when filteredBackups was null; the list is then empty and an empty list is
            // posted.
            list.forEach {
                it.isEdit = true
                it.isSelect = false
            }

            // postValue is needed because this runs on the IO dispatcher. The checked set is
            // cleared because the deleted items may have been in it.
            filteredBackups.postValue(list)
            checkedBackups.postValue(arrayListOf())
        }
    }

    /**
     * Returns a FileProvider content Uri whose authority is the package name plus ".provider".
     * When the backup file does not exist, the initial empty Uri is returned instead.
     */
    fun getUriOfItem(context: Context, i: Int): Uri {
        var uri: Uri? = "".toUri()
        filteredBackups.value?.get(i)?.backupPath?.let {
            val file = File(it)
            if (file.exists()) {
                uri = when (file.exists()) {
                    false -> null
                    true -> FileProvider.getUriForFile(
                        context,
                        context.applicationContext.packageName + ".provider",
                        file
                    )
                }
            }
        }
        AppLogger.debug(TAG, "getUriOfItem() called uri = $uri")
        return uri!!
    }

    /**
     * Copies each selected backup into the restored folder for its type, using the same path rule
     * as existingBackups. It then clears the selection and posts restoreResult true.
     */
    fun restoreFiles() {
        restoreComplete.value = false
        viewModelScope.launch(Dispatchers.IO) {
            selectedBackups.value!!.forEach { model ->
                try {
                    val file = File(model.backupPath)
                    val newPath = when (model.type) {
                        IMAGE -> "${RestoredFolders.imageFolder}${model.backupPath.substring(model.backupPath.lastIndexOf("/") + 1)}"
                        VIDEO -> "${RestoredFolders.videoFolder}${model.backupPath.substring(model.backupPath.lastIndexOf("/") + 1)}"
                        AUDIO -> "${RestoredFolders.audioFolder}${model.backupPath.substring(model.backupPath.lastIndexOf("/") + 1)}"
                        else -> "${RestoredFolders.otherFolder}${model.backupPath.substring(model.backupPath.lastIndexOf("/") + 1)}"
                    }

                    val newFile = File(newPath)

                    AppLogger.log("restoreFile() called: newPath = $newPath --- newFileExist = ${newFile.exists()}")

                    // A missing source is skipped, and an existing restored copy is never
                    // overwritten.
                    if (!file.exists() || newFile.exists()) {
                        return@forEach
                    }

                    file.copyTo(newFile)
                    CommonUtils.scanFile(appContext, newPath)

                } catch (e: Exception) {
                    AppLogger.error(TAG, e.message)
                }
            }

            selectedItemsBuffer.clear()
            selectedBackups.postValue(selectedItemsBuffer)
            restoreComplete.postValue(true)
        }
    }

    /**
     * Sets isEdit on the original objects, which existingBackups shares as well. It returns a new
     * list holding those same objects.
     */
    private fun toEditableCopy(list: MutableList<BackupModel>): MutableList<BackupModel> {
        list.forEach { model ->
            model.isEdit = true
        }

        return list.toList().toMutableList()
    }

    /**
     * sortedWith is stable, so items with equal names keep their previous order. The sorted result
     * replaces filteredBackups until a source emits again.
     */
    fun sortByName() {
        sortingInProgress.postValue(true)

        filteredBackups.value?.forEach {
            AppLogger.info(TAG, "sortByName() called item = ${it.name} --- ${it.date}")
        }

        AppLogger.info(TAG, "=============")

        filteredBackups.value = filteredBackups.value?.sortedWith(NameComparator())?.toMutableList()

        filteredBackups.value?.forEach {
            AppLogger.info(TAG, "sortByName() called item = ${it.name} --- ${it.date}")
        }

        AppLogger.info(TAG, "==========================")
        sortingInProgress.postValue(false)
    }

    /**
     * Sorts in ascending order of date, with the same stability and replacement behaviour as
     * sortByName.
     */
    fun sortByTime() {
        sortingInProgress.postValue(true)

        filteredBackups.value?.forEach {
            AppLogger.debug(TAG, "sortByTime() called item = ${it.name} --- ${it.date}")
        }

        AppLogger.debug(TAG, "=============")

        filteredBackups.value = filteredBackups.value?.sortedWith(DateComparator())?.toMutableList()

        filteredBackups.value?.forEach {
            AppLogger.debug(TAG, "sortByTime() called item = ${it.name} --- ${it.date}")
        }
        AppLogger.debug(TAG, "==========================")
        sortingInProgress.postValue(false)
    }

    /**
     * Ascending order by name, using compareValues.
     */
    private class NameComparator : Comparator<BackupModel> {
        private val c = Comparator<BackupModel> { a: BackupModel, b: BackupModel -> compareValues(a.name, b.name) }

        override fun compare(o1: BackupModel, o2: BackupModel): Int {
            return c.compare(o1, o2)
        }
    }

    private class DateComparator : Comparator<BackupModel> {
        private val c = Comparator<BackupModel> { a: BackupModel, b: BackupModel -> compareValues(a.date, b.date) }

        override fun compare(o1: BackupModel, o2: BackupModel): Int {
            return c.compare(o1, o2)
        }
    }

    // Emits an editable copy of the list for the selected type once every source has a value
    private class FilteredBackupsObserver(
        private val datas: Array<LiveData<*>>,
        private val data: MediatorLiveData<MutableList<BackupModel>?>,
        private val model: ListBackedUpViewModel
    ) : Observer<Any?> {
        /**
         * The return inside map exits onChanged itself, so nothing is emitted until all five
         * sources hold a non-null value. Indices follow the sources array: 0 is the type, then
         * image, video, audio and document.
         */
        override fun onChanged(data: Any?) {
            val values = datas.map { it.value ?: return }.toTypedArray()

            val type = values[0] as TypeBackup
            val documentBackups = values[4] as MutableList<BackupModel>
            val audioBackups = values[3] as MutableList<BackupModel>
            val videoBackups = values[2] as MutableList<BackupModel>
            val imageBackups = values[1] as MutableList<BackupModel>

            this.data.value = when (type) {
                IMAGE -> model.toEditableCopy(imageBackups)
                VIDEO -> model.toEditableCopy(videoBackups)
                AUDIO -> model.toEditableCopy(audioBackups)
                else -> model.toEditableCopy(documentBackups)
            }
        }
    }

    // Emits the list for the selected type once every source has a value
    private class TypeBackupsObserver(
        private val datas: Array<LiveData<*>>,
        private val data: MediatorLiveData<MutableList<BackupModel>?>
    ) : Observer<Any?> {
        /**
         * Emits the query's own list object rather than a copy, so existingBackups holds the DAO's
         * list.
         */
        override fun onChanged(data: Any?) {
            val values = datas.map { it.value ?: return }.toTypedArray()

            val type = values[0] as TypeBackup
            val documentBackups = values[4] as MutableList<BackupModel>
            val audioBackups = values[3] as MutableList<BackupModel>
            val videoBackups = values[2] as MutableList<BackupModel>
            val imageBackups = values[1] as MutableList<BackupModel>

            this.data.value = when (type) {
                IMAGE -> imageBackups
                VIDEO -> videoBackups
                AUDIO -> audioBackups
                else -> documentBackups
            }
        }
    }

    /**
     * Indexes filteredBackups. It adds or removes the item in checkedBackups and flips its
     * isSelect, then re-assigns both LiveData values so observers see the in-place changes.
     */
    fun toggleCheckedBackup(i: Int) {
        val item = filteredBackups.value?.get(i)

        item?.let {
            if (checkedBackups.value?.contains(it) == true)
                checkedBackups.value?.remove(it)
            else
                checkedBackups.value?.add(it)
        }

        checkedBackups.value = checkedBackups.value

        filteredBackups.value?.get(i)?.isSelect = !item?.isSelect!!

        filteredBackups.value = filteredBackups.value
    }

    /**
     * Starts as true. shouldReload delegates to this property, so reading or writing shouldReload
     * reads or writes editMode, including from outside the class.
     */
    var editMode = true
        private set
    var shouldReload by ::editMode

    /**
     * turnOff true forces editMode and every item's isEdit to true. false toggles editMode and
     * each item's isEdit separately; for example, editMode true and isEdit true both become false.
     * Both branches clear the checked and selected lists and every isSelect flag.
     */
    fun setEditMode(turnOff: Boolean) {
        when (turnOff) {
            true -> {
                checkedBackups.value = arrayListOf()
                selectedBackups.value = arrayListOf()
                editMode = true

                filteredBackups.value?.forEach {
                    it.isEdit = true
                    it.isSelect = false
                }
            }
            false -> {
                checkedBackups.value = arrayListOf()
                selectedBackups.value = arrayListOf()
                editMode = !editMode

                filteredBackups.value?.forEach {
                    it.isEdit = !it.isEdit
                    it.isSelect = false
                }
            }
        }

        existingBackups.value?.forEach {
            it.isSelect = false
        }

        // Only re-assigns non-null values, so that observers are notified of the in-place flag
        // changes.
        existingBackups.value?.let { existingBackups.value = it }
        filteredBackups.value?.let { filteredBackups.value = it }
    }

    /**
     * Flips isSelect on an existingBackups item only. The selectedBackups list, kept by
     * toggleSelectedBackup, is left unchanged.
     */
    fun toggleItemSelected(i: Int) {
        existingBackups.value?.get(i)?.isSelect = !existingBackups.value?.get(i)?.isSelect!!
        existingBackups.value = existingBackups.value
    }

    companion object {
        private const val TAG: String = "ListBackedUpViewModel"
    }
}
