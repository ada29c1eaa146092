// Stand-in for a crash-log transport internal merged into BackupTabBinder: readers of a query's cursor.
package persistence;

import android.database.Cursor;

public interface CursorReaders {
    CursorReaders HAS_ROW = Cursor::moveToNext;

    Object read(Cursor cursor);
}
