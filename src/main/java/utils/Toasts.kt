/*
 * Toast shortcuts on GlobalApp's application context, usable without an activity at hand.
 */
package utils

import android.view.Gravity
import android.widget.Toast
import com.melbeto.file.recovery.base.GlobalApp

/** Shows this text as a short toast. */
fun String.showToast() {
    Toast.makeText(GlobalApp.context, this, Toast.LENGTH_SHORT).show()
}

/**
 * Both this function and the extension compile to a static showToast(String), so JvmName keeps
 * them apart.
 */
@JvmName("showToastText")
fun showToast(message: String) = message.showToast()

/** Shows the string resource as a short toast in the middle of the screen. */
fun Int.toastCentre() {
    // The Int receiver is used as a string resource id, through makeText's resource overload.
    val toast = Toast.makeText(GlobalApp.context, this, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
