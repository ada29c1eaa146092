/*
 * Describes one backed-up file as a Room entity; isSelect and isEdit are ignored by Room, so they
 * are not stored in the table. icon and getResource map the type and selection state to drawable
 * ids.
 */
package com.melbeto.file.recovery.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.TypeBackup.*
import java.io.Serializable

@Entity
data class BackupModel(
    @PrimaryKey var id: Long = 0,
    @ColumnInfo var name: String = "",
    @ColumnInfo var originPath: String = "",
    @ColumnInfo var backupPath: String = "",
    @ColumnInfo var size: Long = 0,
    @ColumnInfo var date: Long = 0,
    @ColumnInfo var type: TypeBackup = IMAGE,
    @Ignore var isSelect: Boolean = false,
    @Ignore var isEdit: Boolean = false
) : Serializable {

    /**
     * IMAGE, VIDEO and any type not listed get -1, which is not a drawable id.
     */
    val icon: Int
        get() = when (type) {
            AUDIO -> R.drawable.file_audio
            WORD -> R.drawable.file_docx
            EXCEL -> R.drawable.file_excel
            PPT -> R.drawable.file_ppt
            PDF -> R.drawable.file_pdf
            TXT -> R.drawable.file_txt
            else -> -1
        }

    fun getResource(): Int {
        return if (isSelect) R.drawable.checkbox_selected else {
            // An unselected IMAGE or VIDEO item gets the plain checkbox; every other type gets the
            // document variant.
            if (type == IMAGE || type == VIDEO) R.drawable.checkbox_unselected
            else R.drawable.checkbox_unselected_doc
        }
    }
}
