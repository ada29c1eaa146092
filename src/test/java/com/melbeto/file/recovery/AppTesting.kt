/*
 * A Robolectric harness that drives the app from start to finish. launchMain resets statics kept
 * across the process and starts MainActivity with a counting executor for Room. backUp seeds
 * backup files and their rows, and the tap helpers click views and then wait. idle is the point
 * where tests wait: it runs the main looper and waits for Room's background queries. Tests call
 * launchMain first, because the other helpers need its activity and executor.
 */
package com.melbeto.file.recovery

import android.app.AppOpsManager
import android.os.Looper
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.getBackupDirectory
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.data.dao.BackupDatabase
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import mediastore.MediaStoreProvider
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Room's queries run on the disk-IO threads of ArchTaskExecutor; this counts those still running. */
private object RoomQueries : TaskExecutor() {
    /**
     * Real background threads, so queries run at the same time as they do in the app; only how
     * many are running is tracked.
     */
    private val threads = DefaultTaskExecutor()
    val running = AtomicInteger()

    override fun executeOnDiskIO(runnable: Runnable) {
        // The count goes up before submission and down in finally, so a query that throws still
        // counts down and idle cannot hang on it.
        running.incrementAndGet()
        threads.executeOnDiskIO { try { runnable.run() } finally { running.decrementAndGet() } }
    }

    /**
     * Posts to the main thread land on the main looper, which runs them only when idle runs it.
     */
    override fun postToMainThread(runnable: Runnable) = threads.postToMainThread(runnable)

    /**
     * Delegates to the default executor, so Room's main-thread check sees Robolectric's real main
     * thread.
     */
    override fun isMainThread() = threads.isMainThread
}

/** Runs the main looper until nothing is due, or for [seconds] of scheduled time, and waits for Room's queries. */
fun idle(seconds: Long = 0) {
    // Advances the scheduler clock first; for example, idle(1) also runs a task posted with a 500
    // ms delay.
    if (seconds > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    // Repeats because main-thread work can start new queries, and finished queries post back to
    // the main thread. It stops once a looper pass leaves no query running.
    do {
        // Polls every 5 ms until the background queries finish.
        while (RoomQueries.running.get() > 0) Thread.sleep(5)
        // Runs every main-looper task now due, including LiveData posts from the queries that just
        // finished.
        shadowOf(Looper.getMainLooper()).idle()
    } while (RoomQueries.running.get() > 0)
}

/** The host's storage grant: all-files access (API 30+), as the settings screen sets it. */
fun allowAllFilesAccess(allowed: Boolean) {
    val app = RuntimeEnvironment.getApplication()
    // Environment.isExternalStorageManager reads this app op for the app's uid and package.
    // MODE_IGNORED makes it read as denied.
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED,
    )
}

/** The host's part: external storage, the MediaStore stand-in, then MainActivity on its home screen. */
fun launchMain(): MainActivity {
    // Gives Environment an external storage directory, so backup and restored-folder paths
    // resolve.
    ShadowEnvironment.addExternalDir("storage")
    // Registers MediaStoreProvider under "media", the authority of MediaStore's content URIs.
    Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    // Statics that outlive a test: the view-model factory keeps the first test's Application, the
    // default EventBus keeps earlier tests' screens subscribed, and the database and FileProvider's
    // roots belong to an earlier Application.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    // With defaultInstance cleared, EventBus.getDefault builds a new bus for this test.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    // The next getDatabase call builds a new database on this test's Application.
    BackupDatabase.INSTANCE = null
    // Set before the activity starts, so the first queries are already counted.
    ArchTaskExecutor.getInstance().setDelegate(RoomQueries)
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    // setup takes the activity through create, start, post-create, resume and visible.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Lets the first queries and navigation settle before the test looks at the screen.
    idle()
    return main
}

/**
 * The cast throws if nav_host_fragment is not a NavHostFragment.
 */
val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/**
 * The destination fragment the nav host now shows; null when there is no host or no destination
 * yet.
 */
val MainActivity.currentFragment: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

/** A backup the test makes: the file [name] in backup folder [folder] and its Room row; the original is gone. */
fun MainActivity.backUp(folder: String, name: String, type: TypeBackup, date: Long = 0): File {
    // The file holds its own name as text, so a test can check a restored copy's content; mkdirs
    // creates the backup folder first.
    val file = File(getBackupDirectory(this) + "$folder/$name").apply { parentFile!!.mkdirs(); writeText(name) }
    val row = BackupModel(name = name, originPath = "/gone/$name", backupPath = file.path, date = date, type = type)
    // The row's backupPath is the file just written, which links the database entry to it.
    BackupDatabase.getDatabase(this).dao().insertBackupFile(row)
    return file
}

/** Taps home's category at [position] (photos, videos, audios, documents); returns the list screen it opens. */
fun MainActivity.openCategory(position: Int): Fragment {
    (currentFragment as HomeFragment).mBinding.rcvCategories.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    // One second of scheduled time, so delayed work started by the click also runs.
    idle(1)
    // !! fails the test when no destination fragment is showing.
    return currentFragment!!
}

/** Taps the row at [position] and runs the main looper. */
fun RecyclerView.tap(position: Int) {
    // The row must be laid out; !! fails the test for a position that has no bound view holder,
    // such as a row off screen.
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** Taps this view and picks [itemId] in the popup menu it opens, then runs the main looper. */
fun View.pickFromPopup(itemId: Int) {
    // Clicking runs the view's own listener, which builds and shows the popup.
    performClick()
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    // Calls the popup's item listener directly, as a tap on that item would. findItem finds the
    // entry by its id.
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    idle()
}
