/*
 * Lists eight backup categories, and their declaration order fixes each constant's ordinal.
 */
package com.melbeto.file.recovery.data

enum class TypeBackup {
    IMAGE,
    VIDEO,
    AUDIO,
    WORD,
    EXCEL,
    PPT,
    PDF,
    TXT
}
