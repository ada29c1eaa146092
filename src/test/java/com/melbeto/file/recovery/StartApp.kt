// The README's start command (mvn test -Pstart; its name keeps it out of the plain test run):
// the host starts the launcher under GlobalApp, walks onboarding and the splash, prints each screen
// and saves the last one as a PNG.
package com.melbeto.file.recovery

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melbeto.file.recovery.ui.activities.MainActivity
import mediastore.MediaStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // The host's part: external storage, the all-files grant, the MediaStore stand-in.
        ShadowEnvironment.addExternalDir("storage")
        allowAllFilesAccess(true)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val app = RuntimeEnvironment.getApplication()
        // The launch intent names the first screen. Each pass builds the screen it names, then
        // follows whatever that screen started, so the loop walks the app's own start chain.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        lateinit var activity: Activity
        // The loop ends when intent is null: either MainActivity was reached or the screen started
        // nothing.
        while (intent != null) {
            // The class named in the intent is loaded by name and narrowed to Activity, so any
            // screen in the chain can be built and taken through setup().
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            idle()
            // MainActivity is printed only after the loop, once its waits have run, so its first
            // screen is not printed twice.
            if (activity !is MainActivity) show(activity)
            // As a user would: Next through the pages, then Start; the splash and main wait on their own.
            activity.findViewById<View>(R.id.next_tv)?.let { next ->
                while (next.isShown) { next.performClick(); idle(); show(activity) }
                // This is reached only on a screen that has next_tv, after Next has been clicked
                // until it is no longer shown. Such a screen must also have start_btn, or !! fails
                // the run.
                activity.findViewById<View>(R.id.start_btn)!!.performClick()
            }
            // Waits up to 50 rounds of 20 ms for the screen to finish on its own. A screen that
            // stays open just lets the time pass.
            repeat(50) { if (!activity.isFinishing) { Thread.sleep(20); idle(1) } }
            // nextStartedActivity is null when the screen launched nothing, which also ends the
            // loop.
            intent = if (activity is MainActivity) null else shadowOf(activity).nextStartedActivity
        }
        show(activity)
        // The path is relative to the working directory, so the PNG lands under target of wherever
        // the run starts.
        save(activity.window.decorView, File("target/start-screen.png"))
    }

    private fun show(activity: Activity) {
        // currentFragment is read only for MainActivity. For other screens fragment is null and
        // nothing is appended to the screen name.
        val fragment = (activity as? MainActivity)?.currentFragment?.javaClass?.simpleName
        println("== ${activity.javaClass.simpleName}${fragment?.let { " / $it" } ?: ""}: ${texts(activity.window.decorView)}")
        // Only the latest dialog is reported, and only while it is showing, so one dismissed
        // earlier is not printed again.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("   dialog ${it.javaClass.simpleName}: ${texts(it.window!!.decorView)}")
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view, or one with no on-screen rectangle, contributes nothing and neither do
        // its children. The list therefore holds only text a user could see.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        // Blank texts are dropped, so a TextView showing only spaces yields an empty list.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // Children are walked in index order and their lists are joined, so texts come out in
        // view-tree order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        try {
            // The bitmap takes the decor view's laid-out size. A zero width or height makes
            // createBitmap throw, which the catch below reports.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, so the quality of 100 has no effect. use closes the stream even if
            // compress throws.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${file.absolutePath}")
        } catch (e: Throwable) {
            println("No PNG saved: native graphics cannot run here ($e)")
        }
    }
}
