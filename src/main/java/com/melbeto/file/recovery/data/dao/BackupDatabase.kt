/*
 * Builds one shared Room database for BackupModel rows and exposes its DAO, creating it lazily in
 * getDatabase under double-checked locking.
 */
package com.melbeto.file.recovery.data.dao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.melbeto.file.recovery.data.BackupModel

@Database(entities = [BackupModel::class], version = 1)
abstract class BackupDatabase : RoomDatabase() {

    abstract fun dao(): BackupDAO

    companion object {
        private const val DB_NAME = "backup_database"

        /**
         * Volatile lets a write made under the lock be seen by threads that read it on the
         * unlocked fast path.
         */
        @Volatile
        var INSTANCE: BackupDatabase? = null

        fun getDatabase(context: Context): BackupDatabase {
            // Fast path: returns the existing instance without taking the lock.
            if(INSTANCE != null) {
                return this.INSTANCE!!
            }

            synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                if(INSTANCE != null) {
                    return this.INSTANCE!!
                }
                // Passes the application context so the singleton holds no shorter-lived context.
                // Queries may run on the main thread, and a version change with no migration drops
                // and recreates the table, losing stored rows.
                this.INSTANCE = Room.databaseBuilder(context.applicationContext, BackupDatabase::class.java, DB_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                return this.INSTANCE!!
            }
        }
    }
}
