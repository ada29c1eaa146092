/*
 * Declares Room access to backup_table. Reads return LiveData that Room re-emits when the table
 * changes, and insert and delete each act on one BackupModel row.
 */
package com.melbeto.file.recovery.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.melbeto.file.recovery.data.BackupModel

@Dao
interface BackupDAO {
    @Query("SELECT * FROM backup_table")
    fun getAllFile():LiveData<List<BackupModel>>

    @Query("SELECT * FROM backup_table WHERE type = :type")
    fun getAllFileByType(type: String):LiveData<List<BackupModel>>

    /**
     * Filters on the fixed value 4 rather than on a parameter.
     */
    @Query("SELECT * FROM backup_table WHERE type = 4")
    fun getAllDocument():LiveData<List<BackupModel>>

    @Insert
    fun insertBackupFile(backupModel: BackupModel)

    @Delete
    fun deleteBackedUpFile(backupModel: BackupModel)
}
