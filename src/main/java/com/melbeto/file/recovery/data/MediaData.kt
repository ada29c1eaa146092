/*
 * Reads one page of at most 300 audio, image, video or document rows from the external MediaStore
 * volume and turns each row into a BackupModel. Each getAll method sets a projection and gets a
 * cursor, through createCursor for media or a hand-built extension-filtered query for documents.
 * It then checks that every projected column exists, reads the rows into a list, closes the cursor
 * and re-sorts the page newest first. Paging is zero-based, so page n skips n × 300 rows. A
 * SecurityException is logged, and the method returns whatever rows were collected.
 */
package com.melbeto.file.recovery.data

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log

import androidx.annotation.RequiresApi

import utils.AppLogger

import java.util.ArrayList

/**
 * Has no instance state; all functions sit in the companion and work only on their arguments.
 */
class MediaData {
    companion object {
        private const val TAG = "MediaData"

        /**
         * Returns one page of audio entries, newest added first, with TITLE as name and the DATA
         * path as originPath. For example, page 1 skips the 300 newest rows and reads the next
         * 300.
         */
        @SuppressLint("Range", "Recycle")
        fun getAllAudio(context: Context, page: Int): ArrayList<BackupModel> {
            var audioModel: BackupModel
            var listAudio = ArrayList<BackupModel>()

            var id: Long
            var name: String?
            var data: String?
            var size: Long
            var dateAdded: Long

            // Every column listed here must exist in the cursor, or getColumnIndexIsNotNull
            // rejects it and the list stays empty.
            val projectionAudio = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_ADDED
            )

            val externalContentUriAudio: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            try {
                // An empty selection with no args, the default limit of 300 and an offset of page
                // × 300, e.g. page 2 gives offset 600. Pages above 7,158,278 overflow the Int
                // offset.
                val cursor = createCursor(
                    contentResolver = context.contentResolver,
                    uri = externalContentUriAudio,
                    projection = projectionAudio,
                    selection = "",
                    selectionArgs = arrayOf(),
                    sortColumn = MediaStore.Audio.Media.DATE_ADDED,
                    ascending = false,
                    offset = page * 300
                )

                // A null cursor skips reading and closing, so the method returns an empty list.
                cursor?.apply {
                    AppLogger.d(TAG, "sizeAudio = ${this.count}")
                    // If any projected column is missing, no rows are read, but the cursor is
                    // still closed below.
                    if (getColumnIndexIsNotNull(this, projectionAudio)) {
                        // The cursor starts before the first row, so the first moveToNext lands on
                        // row one and the loop ends after the last.
                        while (moveToNext()) {
                            id = this.getLong(this.getColumnIndex(MediaStore.Audio.Media._ID))
                            name = this.getString(this.getColumnIndex(MediaStore.Audio.Media.TITLE))
                            data = this.getString(this.getColumnIndex(MediaStore.Audio.Media.DATA))
                            size = this.getLong(this.getColumnIndex(MediaStore.Audio.Media.SIZE))
                            dateAdded =
                                this.getLong(this.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED))

                            // A null title or path throws NullPointerException. Only
                            // SecurityException is caught here, so that exception propagates to
                            // the caller.
                            audioModel =
                                BackupModel(
                                    name = name!!,
                                    originPath = data!!,
                                    size = size,
                                    date = dateAdded,
                                    type = TypeBackup.AUDIO
                                )

                            listAudio.add(audioModel)
                        }
                    }
                    // Closed inside apply after the loop, on both the read and the column-mismatch
                    // paths.
                    close()
                }
            } catch (e: SecurityException) {
                // Logs the denial and falls through, returning the rows read before the exception.
                AppLogger.e(e.message)
            }

            AppLogger.d(TAG, "listAudioSize = ${listAudio.size}")
            // The query already orders by date_added descending, so this re-applies the same order
            // in memory. sortByDescending is stable, so rows with equal dates keep their query
            // order, and lists of zero or one item are already sorted.
            if (listAudio.size > 1) listAudio.sortByDescending { it.date }
            return listAudio
        }

        /**
         * Same flow as getAllAudio for images, tagging each entry TypeBackup.IMAGE and returning
         * it as a List.
         */
        @SuppressLint("Range", "Recycle")
        fun getAllPhoto(context: Context, page: Int): List<BackupModel> {
            var photoModel: BackupModel
            var listPhoto = ArrayList<BackupModel>()

            var id: Long
            var name: String?
            var data: String?
            var size: Long
            var dateAdded: Long

            val externalContentUriImage: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val projectionImage = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_ADDED
            )

            try {
                val cursor = createCursor(
                    contentResolver = context.contentResolver,
                    uri = externalContentUriImage,
                    projection = projectionImage,
                    selection = "",
                    selectionArgs = arrayOf(),
                    sortColumn = MediaStore.Images.Media.DATE_ADDED,
                    ascending = false,
                    offset = page * 300
                )

                cursor?.apply {
                    if (getColumnIndexIsNotNull(this, projectionImage)) {
                        // The count is logged only once the column check has passed.
                        AppLogger.d(TAG, "sizePhoto = ${this.count}")
                        while (moveToNext()) {
                            id = this.getLong(this.getColumnIndex(MediaStore.Images.Media._ID))
                            name = this.getString(this.getColumnIndex(MediaStore.Images.Media.TITLE))
                            data = this.getString(this.getColumnIndex(MediaStore.Images.Media.DATA))
                            size = this.getLong(this.getColumnIndex(MediaStore.Images.Media.SIZE))
                            dateAdded =
                                this.getLong(this.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))

                            photoModel =
                                BackupModel(
                                    name = name!!,
                                    originPath = data!!,
                                    size = size,
                                    date = dateAdded,
                                    type = TypeBackup.IMAGE
                                )
                            // Logs every built model, so each row of a full page writes one log
                            // line.
                            Log.d(TAG, "getAllPhoto() called itemPhoto = $photoModel")

                            listPhoto.add(photoModel)
                        }
                    }
                    // Runs on both branches of the column check, like the other media readers.
                    close()
                }
            } catch (e: SecurityException) {
                AppLogger.e(e.message)
            }

            AppLogger.d(TAG, "listPhotoSize = ${listPhoto.size}")
            // Stable in-memory re-sort, newest date first. It is skipped for zero or one item.
            if (listPhoto.size > 1) listPhoto.sortByDescending { it.date }
            return listPhoto
        }

        /**
         * Same flow as getAllAudio for videos, tagging each entry TypeBackup.VIDEO.
         */
        @SuppressLint("Range", "Recycle")
        fun getAllVideo(context: Context, page: Int): ArrayList<BackupModel> {
            var videoModel: BackupModel
            var listVideo = ArrayList<BackupModel>()

            var id: Long
            var name: String?
            var data: String?
            var size: Long
            var dateAdded: Long

            val projectionVideo = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED
            )

            val externalContentUriVideo: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            try {
                val cursor = createCursor(
                    contentResolver = context.contentResolver,
                    uri = externalContentUriVideo,
                    projection = projectionVideo,
                    selection = "",
                    selectionArgs = arrayOf(),
                    sortColumn = MediaStore.Video.Media.DATE_ADDED,
                    ascending = false,
                    offset = page * 300
                )
                cursor?.apply {
                    AppLogger.d(TAG, "sizeVideo = ${this.count}")
                    if (getColumnIndexIsNotNull(this, projectionVideo)) {
                        while (moveToNext()) {
                            id = this.getLong(this.getColumnIndex(MediaStore.Video.Media._ID))
                            name = this.getString(this.getColumnIndex(MediaStore.Video.Media.TITLE))
                            data = this.getString(this.getColumnIndex(MediaStore.Video.Media.DATA))
                            size = this.getLong(this.getColumnIndex(MediaStore.Video.Media.SIZE))
                            dateAdded =
                                this.getLong(this.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))

                            videoModel =
                                BackupModel(
                                    name = name!!,
                                    originPath = data!!,
                                    size = size,
                                    date = dateAdded,
                                    type = TypeBackup.VIDEO
                                )

                            listVideo.add(videoModel)
                        }
                    }
                    close()
                }
            } catch (e: SecurityException) {
                AppLogger.e(e.message)
            }

            AppLogger.d(TAG, "listVideoSize = ${listVideo.size}")
            if (listVideo.size > 1) listVideo.sortByDescending { it.date }
            return listVideo
        }

        /**
         * Queries the external Files table for paths ending in one of eight document extensions.
         * It then rechecks the extension in Kotlin and sets TypeBackup from it: WORD, EXCEL, PPT,
         * PDF or TXT.
         */
        @SuppressLint("Range", "Recycle")
        fun getAllDoc(context: Context, page: Int): ArrayList<BackupModel> {
            var docModel: BackupModel
            var listDoc = ArrayList<BackupModel>()

            var id: Long
            var name: String?
            var data: String?
            var extension: String
            var size: Long
            var dateAdded: Long

            // The Files content URI for the external volume covers all files, not just media, so
            // the extension filter below does the narrowing.
            val externalContentUriDoc: Uri = MediaStore.Files.getContentUri("external")

            val projectionDoc = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED
            )

            // The leading % in each LIKE pattern matches any prefix, so each one selects paths
            // ending in that extension. There are eight patterns for the eight "like ?"
            // placeholders joined by "or", and the two counts must stay equal. SQLite LIKE ignores
            // ASCII case, so ".PDF" paths match too.
            val arrayExtensionDocument =
                arrayOf("%.doc", "%.docx", "%.xlsx", "%.xls", "%.pptx", "%.ppt", "%.pdf", "%.txt");

            try {
                var cursor: Cursor? = null
                // Android R and newer pass limit, offset, selection and sort as query arguments.
                // Older versions append LIMIT and OFFSET to the sort-order string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Sorts with a raw SQL order string rather than the sort-column keys that
                    // createSelectionBundle uses. Video.Media.DATE_ADDED is the shared date_added
                    // column name, so it also applies to the Files table.
                    val queryArgs = Bundle().apply {
                        // Limit & Offset
                        putInt(ContentResolver.QUERY_ARG_OFFSET, page * 300)
                        putInt(ContentResolver.QUERY_ARG_LIMIT, 300)

                        // Selection
                        putString(
                            ContentResolver.QUERY_ARG_SQL_SELECTION,
                            "${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? "
                        )
                        putStringArray(
                            ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                            arrayExtensionDocument
                        )

                        // Sort function
                        putString(
                            ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                            "${MediaStore.Video.Media.DATE_ADDED} DESC"
                        )
                    }

                    // The last argument is the cancellation signal, passed as null.
                    cursor = context.contentResolver.query(
                        externalContentUriDoc, projectionDoc,
                        queryArgs, null
                    )
                } else {
                    // Appends paging to the sort string, e.g. page 1 gives "date_added DESC LIMIT
                    // 300 OFFSET 300".
                    val order =
                        "${MediaStore.Video.Media.DATE_ADDED} DESC LIMIT 300 OFFSET ${page * 300}"
                    cursor = context.contentResolver.query(
                        externalContentUriDoc,
                        projectionDoc,
                        "${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? or ${MediaStore.Files.FileColumns.DATA} like ? ",
                        arrayExtensionDocument,
                        order
                    )
                }

                // A null cursor skips everything and returns an empty list.
                cursor?.apply {
                    AppLogger.d(TAG, "sizeDoc = ${this.count}")
                    // All five projected columns must resolve before any row is read.
                    if (getColumnIndexIsNotNull(this, projectionDoc)) {
                        while (moveToNext()) {
                            // The path is read first because its extension decides whether the
                            // other columns are read at all.
                            data = this.getString(this.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                            // For example, "/docs/Report.v2.PDF" gives ".PDF". A path with no dot
                            // returns the whole path, e.g. ".//docs/readme", which then fails
                            // isDocumentFile.
                            extension =
                                ".${data!!.substringAfterLast(delimiter = ".")}"

                            // A case-insensitive match against every FileTagType tag, so ".PDF"
                            // passes.
                            if (isDocumentFile(extension)) {
                                AppLogger.d(TAG, extension)
                                id = this.getLong(this.getColumnIndex(MediaStore.Files.FileColumns._ID))
                                // The name is the title column plus the extension in its original
                                // case, e.g. ".PDF" stays upper case.
                                name = this.getString(
                                    this.getColumnIndex(
                                        MediaStore.Files.FileColumns.TITLE
                                    )
                                ) + extension
                                size = this.getLong(this.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                                dateAdded = this.getLong(
                                    this.getColumnIndex(
                                        MediaStore.Files.FileColumns.DATE_ADDED
                                    )
                                )
                                var typeBackup: TypeBackup
                                // Lowercased because the FileTagType tags are lowercase, e.g.
                                // ".DOCX" becomes ".docx" and maps to WORD.
                                extension = extension.lowercase()
                                if (extension == FileTagType.DOC.tag || extension == FileTagType.DOCX.tag) {
                                    typeBackup = TypeBackup.WORD
                                } else if (extension == FileTagType.XLS.tag || extension == FileTagType.XLSX.tag) {
                                    typeBackup = TypeBackup.EXCEL
                                } else if (extension == FileTagType.PPT.tag || extension == FileTagType.PPTX.tag) {
                                    typeBackup = TypeBackup.PPT
                                } else if (extension == FileTagType.PDF.tag) {
                                    typeBackup = TypeBackup.PDF
                                } else {
                                    typeBackup = TypeBackup.TXT
                                }

                                // The path was already used with !! above, so only a null name
                                // could still throw here.
                                docModel =
                                    BackupModel(
                                        name = name!!,
                                        originPath = data!!,
                                        size = size,
                                        date = dateAdded,
                                        type = typeBackup
                                    )
                                AppLogger.d(TAG, docModel.toString())
                                listDoc.add(docModel)
                            }
                        }
                    }
                    // Closed after every row is read, whether or not the column check passed.
                    close()
                }
            } catch (e: SecurityException) {
                // A SecurityException is logged, and the rows collected so far are returned.
                AppLogger.e(e.message)
            }
            AppLogger.d(TAG, "listDocSize = ${listDoc.size}")
            // The page is re-sorted newest first in memory, matching the query's date_added DESC
            // order.
            if (listDoc.size > 1) listDoc.sortByDescending { it.date }
            return listDoc
        }

        /**
         * Queries one page of up to limit rows after skipping offset rows, sorted by sortColumn.
         * API 30 and newer pass these through a Bundle. Older versions append them to the sort
         * order, e.g. "date_added DESC LIMIT 300 OFFSET 600".
         */
        private fun createCursor(
            contentResolver: ContentResolver,
            uri: Uri,
            projection: Array<String>,
            selection: String,
            selectionArgs: Array<String>,
            sortColumn: String,
            ascending: Boolean,
            limit: Int = 300,
            offset: Int = 0
        ) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The null argument is the cancellation signal.
                contentResolver.query(
                    uri,
                    projection,
                    createSelectionBundle(
                        whereCondition = selection,
                        selectionArgs = selectionArgs,
                        orderBy = sortColumn,
                        ascending = ascending,
                        limit = limit,
                        offset = offset
                    ),
                    null
                )
            } else {
                // For example, ascending = false with column date_added and page 0 gives
                // "date_added DESC LIMIT 300 OFFSET 0".
                val order = "$sortColumn ${if (ascending) "ASC" else "DESC"}"

                contentResolver.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    "$order LIMIT $limit OFFSET $offset"
                )
            }

        /**
         * Needs API 26 for the ContentResolver QUERY_ARG keys. createCursor calls it only on API
         * 30 and newer. It expresses the sort as a single column plus a direction constant instead
         * of an SQL string, and stores the selection and args as given.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun createSelectionBundle(
            whereCondition: String,
            selectionArgs: Array<String>,
            orderBy: String,
            ascending: Boolean,
            limit: Int = 300,
            offset: Int = 0
        ) = Bundle().apply {
            putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
            putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(orderBy))
            val direction =
                if (ascending) ContentResolver.QUERY_SORT_DIRECTION_ASCENDING else ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, direction)
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, whereCondition)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
        }

        /**
         * Returns false at the first projected column that getColumnIndex reports as -1, and true
         * when all resolve. An empty projection returns true.
         */
        private fun getColumnIndexIsNotNull(cursor: Cursor, projection: Array<String>): Boolean {
            for (s in projection) {
                if (cursor.getColumnIndex(s) == -1) return false
            }
            return true
        }

        /**
         * Uppercases both sides, so ".Pdf" matches the PDF tag. The argument must include the
         * leading dot, because every tag does.
         */
        private fun isDocumentFile(fileTag: String): Boolean {
            for (value in FileTagType.values()) {
                if (value.tag.uppercase() == fileTag.uppercase()) return true
            }
            return false
        }

        private const val DOT_CHARACTER = "."
    }
}
