/*
 * Stores and reads BackupModel rows in backup_table for the BackupDAO interface, on top of the
 * shared RoomDatabase. The constructor builds one insertion adapter and one deletion adapter, and
 * both are reused. Each write runs inside its own transaction. The three read methods each return
 * LiveData whose Callable reruns its query whenever the invalidation tracker reports a change to
 * backup_table. The type column holds the text names of TypeBackup constants, and two private
 * switch helpers convert between that text and the enum in each direction.
 */
package com.melbeto.file.recovery.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melbeto.file.recovery.data.BackupModel;
import com.melbeto.file.recovery.data.TypeBackup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BackupDAO_Impl implements BackupDAO {
    // Database shared by every statement here; transactions, the invalidation tracker and cursor
    // queries all go through it.
    private final RoomDatabase __db;

    // Holds the compiled INSERT built from createQuery, so each insert only rebinds the seven
    // placeholders.
    private final EntityInsertionAdapter<BackupModel> __insertionAdapterOfBackupModel;

    private final EntityDeletionOrUpdateAdapter<BackupModel> __deletionAdapterOfBackupModel;

    public BackupDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBackupModel = new EntityInsertionAdapter<BackupModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT key; e.g. a fresh BackupModel with id 0 gets a new key, while id 5
                // is inserted as 5 and, under OR ABORT, fails if row 5 already exists.
                return "INSERT OR ABORT INTO `backup_table` (`id`,`file_name`,`origin_path`,`backup_path`,`size`,`date`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BackupModel value) {
                // Placeholder positions 1 to 7 follow the column order written in the INSERT text,
                // so reordering either one means reordering both.
                stmt.bindLong(1, value.getId());
                // A null string is bound as SQL NULL, but BackupDatabase_Impl declares file_name,
                // origin_path, backup_path and type NOT NULL, so such an insert aborts with a
                // constraint error.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getOriginPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOriginPath());
                }
                if (value.getBackupPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBackupPath());
                }
                stmt.bindLong(5, value.getSize());
                stmt.bindLong(6, value.getDate());
                if (value.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    // Stored as the constant's text name, which is the value the type LIKE filters
                    // in the read queries compare against.
                    stmt.bindString(7, __TypeBackup_enumToString(value.getType()));
                }
            }
        };
        this.__deletionAdapterOfBackupModel = new EntityDeletionOrUpdateAdapter<BackupModel>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone; the other fields of the passed model play no part
                // in the delete.
                return "DELETE FROM `backup_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BackupModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insertBackupFile(final BackupModel backupModel) {
        // Blocking call; it is checked first so it is not run while a suspending transaction is in
        // progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the insert did not throw; otherwise
            // endTransaction in the finally block rolls the insert back.
            __insertionAdapterOfBackupModel.insert(backupModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBackedUpFile(final BackupModel backupModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which is discarded here, so an id with no
            // matching row deletes nothing and raises no error.
            __deletionAdapterOfBackupModel.handle(backupModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<BackupModel>> getAllFile() {
        // Newest first: a larger date value sorts earlier.
        final String _sql = "Select * from backup_table order by date DESC";
        // The statement is taken from Room's pool with no arguments and is kept for the LiveData's
        // lifetime, until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes only backup_table, so any insert or delete through this DAO makes the Callable
        // run again and push a fresh list to active observers.
        return __db.getInvalidationTracker().createLiveData(new String[]{"backup_table"}, false, new Callable<List<BackupModel>>() {
            @Override
            public List<BackupModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run; a missing column throws
                    // instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
                    final int _cursorIndexOfBackupPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_path");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Sized from the cursor's row count, so the list does not grow while rows are
                    // added.
                    final List<BackupModel> _result = new ArrayList<BackupModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BackupModel _item;
                        _item = new BackupModel();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpOriginPath;
                        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
                            _tmpOriginPath = null;
                        } else {
                            _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
                        }
                        _item.setOriginPath(_tmpOriginPath);
                        final String _tmpBackupPath;
                        if (_cursor.isNull(_cursorIndexOfBackupPath)) {
                            _tmpBackupPath = null;
                        } else {
                            _tmpBackupPath = _cursor.getString(_cursorIndexOfBackupPath);
                        }
                        _item.setBackupPath(_tmpBackupPath);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        _item.setSize(_tmpSize);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final TypeBackup _tmpType;
                        // No null check here: a NULL type gives a null enum, and text that matches
                        // no case in __TypeBackup_stringToEnum throws IllegalArgumentException,
                        // which fails the whole run.
                        _tmpType = __TypeBackup_stringToEnum(_cursor.getString(_cursorIndexOfType));
                        _item.setType(_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when a row conversion throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement is released only when the Callable is finalized; releasing
                // it sooner would break later reruns that still reuse it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<BackupModel>> getAllDocument() {
        // Selects a fixed set of five document types, oldest first, which is the reverse of
        // getAllFile. SQLite's LIKE without wildcards compares the whole text, ignoring ASCII
        // case, so a stored 'pdf' would also match 'PDF'.
        final String _sql = "Select * from backup_table where type like 'WORD' or type like 'EXCEL' or type like 'PPT' or type like 'PDF' or type like 'TXT' order by date";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"backup_table"}, false, new Callable<List<BackupModel>>() {
            @Override
            public List<BackupModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
                    final int _cursorIndexOfBackupPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_path");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<BackupModel> _result = new ArrayList<BackupModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BackupModel _item;
                        _item = new BackupModel();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpOriginPath;
                        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
                            _tmpOriginPath = null;
                        } else {
                            _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
                        }
                        _item.setOriginPath(_tmpOriginPath);
                        final String _tmpBackupPath;
                        if (_cursor.isNull(_cursorIndexOfBackupPath)) {
                            _tmpBackupPath = null;
                        } else {
                            _tmpBackupPath = _cursor.getString(_cursorIndexOfBackupPath);
                        }
                        _item.setBackupPath(_tmpBackupPath);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        _item.setSize(_tmpSize);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final TypeBackup _tmpType;
                        _tmpType = __TypeBackup_stringToEnum(_cursor.getString(_cursorIndexOfType));
                        _item.setType(_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<BackupModel>> getAllFileByType(final String type) {
        // The caller's text is the LIKE pattern, so % and _ act as wildcards: passing "%" returns
        // every row, and "P%" matches both PPT and PDF.
        final String _sql = "Select * from backup_table where type like ? order by date";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bound once when the method is called; every rerun of the LiveData uses this same
        // argument. A null argument makes the LIKE test NULL, so no row matches.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"backup_table"}, false, new Callable<List<BackupModel>>() {
            @Override
            public List<BackupModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_path");
                    final int _cursorIndexOfBackupPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_path");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<BackupModel> _result = new ArrayList<BackupModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BackupModel _item;
                        _item = new BackupModel();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpOriginPath;
                        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
                            _tmpOriginPath = null;
                        } else {
                            _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
                        }
                        _item.setOriginPath(_tmpOriginPath);
                        final String _tmpBackupPath;
                        if (_cursor.isNull(_cursorIndexOfBackupPath)) {
                            _tmpBackupPath = null;
                        } else {
                            _tmpBackupPath = _cursor.getString(_cursorIndexOfBackupPath);
                        }
                        _item.setBackupPath(_tmpBackupPath);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        _item.setSize(_tmpSize);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final TypeBackup _tmpType;
                        _tmpType = __TypeBackup_stringToEnum(_cursor.getString(_cursorIndexOfType));
                        _item.setType(_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Maps each listed TypeBackup constant to its text name and passes null through; any constant
    // not listed here throws IllegalArgumentException, which makes the insert fail.
    private String __TypeBackup_enumToString(TypeBackup _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case IMAGE:
                    return "IMAGE";
                case VIDEO:
                    return "VIDEO";
                case AUDIO:
                    return "AUDIO";
                case WORD:
                    return "WORD";
                case EXCEL:
                    return "EXCEL";
                case PPT:
                    return "PPT";
                case PDF:
                    return "PDF";
                case TXT:
                    return "TXT";
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    // Reverse of __TypeBackup_stringToEnum's partner: matching is exact and case-sensitive, unlike
    // the LIKE filters, so a row stored as "pdf" would be selected by getAllDocument and then
    // throw here.
    private TypeBackup __TypeBackup_stringToEnum(String _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case "IMAGE":
                    return TypeBackup.IMAGE;
                case "VIDEO":
                    return TypeBackup.VIDEO;
                case "AUDIO":
                    return TypeBackup.AUDIO;
                case "WORD":
                    return TypeBackup.WORD;
                case "EXCEL":
                    return TypeBackup.EXCEL;
                case "PPT":
                    return TypeBackup.PPT;
                case "PDF":
                    return TypeBackup.PDF;
                case "TXT":
                    return TypeBackup.TXT;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }

    // This DAO needs no type converters; BackupDatabase_Impl.getRequiredTypeConverters reports
    // this empty list under BackupDAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
