/*
 * Maps each document kind to its lowercase file extension, including the leading dot.
 */
package com.melbeto.file.recovery.data

enum class FileTagType(val tag: String) {
    DOCX(".docx"),
    DOC(".doc"),
    XLSX(".xlsx"),
    XLS(".xls"),
    PPTX(".pptx"),
    PPT(".ppt"),
    PDF(".pdf"),
    TXT(".txt")

}
