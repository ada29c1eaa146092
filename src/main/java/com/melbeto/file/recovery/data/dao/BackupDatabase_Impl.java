/*
 * Builds and opens the SQLite database behind BackupDatabase. On first open it creates
 * backup_table, and on later opens it checks that the stored table still has the expected columns
 * and constraints. RoomOpenHelper drives this with schema version 1 and the identity hashes, and
 * onOpen then starts the invalidation tracker, which the DAO's LiveData queries depend on. dao()
 * lazily creates a single BackupDAO_Impl that is shared by all callers, and clearAllTables empties
 * the table and then compacts the file.
 */
package com.melbeto.file.recovery.data.dao;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BackupDatabase_Impl extends BackupDatabase {
    // volatile so that a thread taking the unlocked fast path in dao() sees a fully constructed
    // instance.
    private volatile BackupDAO _backupDAO;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version that RoomOpenHelper compares with the version stored in the
        // database file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These column types and NOT NULL flags must match what onValidateSchema expects,
                // or every open after creation fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `backup_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT NOT NULL, `origin_path` TEXT NOT NULL, `backup_path` TEXT NOT NULL, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `type` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Saves this schema's identity hash under the fixed row id 42 so RoomOpenHelper
                // can compare it, on later opens, with the hash passed to its constructor.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3d994fa2295139d70a07e13a68dbfdc')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only backup_table; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `backup_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is assigned before the invalidation tracker starts and before
                // user callbacks run, so both see it as open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step, removing full-text-search sync triggers so they
                // cannot interfere with table changes.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsBackupTable = new HashMap<String, TableInfo.Column>(7);
                // Arguments are name, SQL type, notNull, primary-key position, default value and
                // creation source; only id has primary-key position 1, and every other column has
                // 0.
                _columnsBackupTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBackupTable.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
                _columnsBackupTable.put("origin_path", new TableInfo.Column("origin_path", "TEXT", true, 0, null, 1));
                _columnsBackupTable.put("backup_path", new TableInfo.Column("backup_path", "TEXT", true, 0, null, 1));
                _columnsBackupTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsBackupTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsBackupTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBackupTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBackupTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBackupTable = new TableInfo("backup_table", _columnsBackupTable, _foreignKeysBackupTable, _indicesBackupTable);
                // Reads the table's real shape from the database; any difference in columns,
                // types, nullability, keys or indices fails validation, and the message shows both
                // the expected and the found shapes.
                final TableInfo _existingBackupTable = TableInfo.read(db, "backup_table");
                if (!_infoBackupTable.equals(_existingBackupTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "backup_table(com.melbeto.file.recovery.data.BackupModel).\n"
                            + " Expected:\n" + _infoBackupTable + "\n"
                            + " Found:\n" + _existingBackupTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e3d994fa2295139d70a07e13a68dbfdc", "e355cc32da8e9ec1c12d8017df5100c8");
        final Context _context = configuration.context;
        final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = new SupportSQLiteOpenHelper.Configuration.Builder(_context);
        _configBuilder.name(configuration.name);
        _configBuilder.callback(_openCallback);
        // The configured factory opens the file named by configuration.name and attaches the
        // callback above, so creation, validation and onOpen all run through it.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_configBuilder.build());
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Tracks only backup_table, with no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "backup_table");
    }

    @Override
    public void clearAllTables() {
        // Blocking work; it throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `backup_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction has ended, so the write-ahead log is flushed into the
            // main file first; VACUUM cannot run inside a transaction, which is why it is guarded
            // by the inTransaction check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are defined for this schema.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
            ) {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BackupDAO.class, BackupDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public BackupDAO dao() {
        // Fast path without locking once the DAO exists.
        if (_backupDAO != null) {
            return _backupDAO;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads racing past the first check still
                // create only one instance.
                if(_backupDAO == null) {
                    _backupDAO = new BackupDAO_Impl(this);
                }
                return _backupDAO;
            }
        }
    }
}
