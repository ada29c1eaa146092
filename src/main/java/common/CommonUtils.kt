/*
 * Stateless helpers, made callable as statics from Java through @JvmStatic; each one wraps a
 * single platform call.
 */
package common

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

/**
 * Small shared helpers: network state, activity state, colours and sizes, media scanning.
 */
object CommonUtils {
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        // A null context, a service that is not a ConnectivityManager, or no active network all
        // give false. The deprecation is suppressed for activeNetworkInfo.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Multiplies by the screen density; for example, 16 dp at density 2.0 gives 32 px.
     */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

    /**
     * True for both null and "".
     */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** Asks the media scanner to index one file, so that a copied file shows in galleries. */
    @JvmStatic
    fun scanFile(context: Context, path: String) {
        // With a null MIME type the scanner infers one from the file extension. With a null
        // callback nothing reports when the scan finishes.
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
