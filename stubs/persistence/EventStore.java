// Stand-in for a crash-log transport internal merged into BackupTabBinder: the event store's database.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import runtime.EventContext;
import transport.PayloadEncoding;

public class EventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding();
    private final SQLiteDatabase database;

    public interface DatabaseFunction {
        Object apply(Object database);
    }

    public EventStore(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Always null here, and hasPendingEvents always false, with none of the real event store's
     * database lookups.
     */
    public Long findContextId(SQLiteDatabase database, EventContext context) {
        return null;
    }

    public Boolean hasPendingEvents(EventContext context) {
        return Boolean.FALSE;
    }

    public static Object readCursor(Cursor cursor, CursorReaders reader) {
        try {
            return reader.read(cursor);
        } finally {
            cursor.close();
        }
    }
}
