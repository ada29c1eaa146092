// Stand-in for the device's MediaStore (authority "media"), which Robolectric does not have. The
// start command and the tests register it; the app never does. It lists the real files under
// external storage and answers the images, video, audio and files tables through an in-memory
// SQLite table, so selection, sort, limit and offset work as the real provider's do.
package mediastore

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.CursorWrapper
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

class MediaStoreProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }, null)

    /**
     * Rebuilds the table from a fresh walk of external storage on every call and ignores
     * cancellationSignal, whereas the real MediaStore answers from its kept index.
     */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle()
        val db = SQLiteDatabase.create(null)
        // Only these columns exist here, so a projection or selection naming another real
        // MediaStore column fails with no such column.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT, _data TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, mime_type TEXT)")
        val kind = uri.pathSegments.getOrNull(1)
        Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile }.forEach { file ->
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: ""
            if (kind == "file" || mime.startsWith(kind.orEmpty().removeSuffix("s") + "/")) {
                db.insert("files", null, ContentValues().apply {
                    put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                    put(MediaStore.MediaColumns.DATA, file.absolutePath)
                    put(MediaStore.MediaColumns.SIZE, file.length())
                    put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000)
                    put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000)
                    put(MediaStore.MediaColumns.MIME_TYPE, mime)
                })
            }
        }
        val columns = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)
        val order = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER) ?: columns?.joinToString {
            if (args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) "$it DESC" else it
        }
        val limit = if (args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            "${args.getInt(ContentResolver.QUERY_ARG_LIMIT)} OFFSET ${args.getInt(ContentResolver.QUERY_ARG_OFFSET)}"
        } else null
        val cursor = db.query("files", projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)?.ifBlank { null },
            args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)?.takeIf { it.isNotEmpty() }, null, null, order, limit)
        return object : CursorWrapper(cursor) {
            override fun close() {
                super.close()
                db.close()
            }
        }
    }

    /**
     * getType, insert, delete and update do nothing here, unlike the real provider, which types,
     * adds, removes and edits rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
