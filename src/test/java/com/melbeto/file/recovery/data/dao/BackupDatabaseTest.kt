/*
 * Checks the backup table's dao and the BackupDatabase singleton. Rows go in through the dao and
 * reads come back as LiveData, which the tests wait on with awaitValue. Each test clears INSTANCE
 * first so getDatabase builds a fresh database.
 */
package com.melbeto.file.recovery.data.dao

import org.robolectric.RuntimeEnvironment
import com.melbeto.file.recovery.awaitValue
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.TypeBackup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BackupDatabaseTest {

    @Before
    fun resetSingleton() {
        BackupDatabase.INSTANCE = null
    }

    @Test
    fun insertsReadsByTypeAndDeletes() {
        val dao = BackupDatabase.getDatabase(RuntimeEnvironment.getApplication()).dao()
        dao.insertBackupFile(BackupModel(name = "a.jpg", originPath = "/a.jpg", backupPath = "/b/a.jpg", size = 10, date = 1, type = TypeBackup.IMAGE))
        dao.insertBackupFile(BackupModel(name = "b.pdf", originPath = "/b.pdf", backupPath = "/b/b.pdf", size = 20, date = 2, type = TypeBackup.PDF))

        val all = dao.getAllFile().awaitValue { it.size == 2 }
        // The expected order puts b.pdf (date 2) before a.jpg (date 1), so getAllFile must list
        // the newest date first.
        assertEquals(listOf("b.pdf", "a.jpg"), all.map { it.name })
        val pdfs = dao.getAllFileByType(TypeBackup.PDF.name).awaitValue()
        assertEquals(listOf(TypeBackup.PDF), pdfs.map { it.type })

        dao.deleteBackedUpFile(pdfs[0])
        // The wait is for size 1, because a read issued right after the delete may first emit the
        // old list.
        assertEquals(listOf("a.jpg"), dao.getAllFile().awaitValue { it.size == 1 }.map { it.name })
    }

    /** Two screens asking for the database at once get the same one, so both see each other's rows. */
    @Test
    fun callersThatWaitedForTheLockShareOneDatabase() {
        val found = arrayOfNulls<BackupDatabase>(2)
        // Holding the BackupDatabase monitor starts both threads while they cannot proceed. The
        // loop waits until each thread is BLOCKED with getDatabase on top of its stack, so both
        // contend for the lock together when this block exits.
        val callers = synchronized(BackupDatabase) {
            val callers = (0..1).map { i -> thread { found[i] = BackupDatabase.getDatabase(RuntimeEnvironment.getApplication()) } }
            while (callers.any { it.state != Thread.State.BLOCKED || it.stackTrace.firstOrNull()?.methodName != "getDatabase" }) Thread.sleep(10)
            callers
        }
        callers.forEach { it.join() }
        // The same instance for both callers is required. Two separate databases would leave each
        // caller with its own rows.
        assertSame(found[0], found[1])
    }
}
