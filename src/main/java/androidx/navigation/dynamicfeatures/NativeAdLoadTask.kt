/*
 * Defers a native ad load until AdLoader runs the task, then asks AdManager for a 300dp-high
 * native ad in the container under adKey.
 */
package androidx.navigation.dynamicfeatures

import android.app.Activity
import android.widget.LinearLayout
import ads.manager.AdManager
import callback.AdLoadCallback
import common.AdLoader
import lansatix.AdSizeAdvanced

/** Fills a dialog's ad container with a native ad under adKey (the exit dialog's). */
class NativeAdLoadTask(
    private val activity: Activity,
    private val container: LinearLayout,
    private val adKey: String,
    private val callback: AdLoadCallback?
) : AdLoader.TaskCallback {
    override fun execute() {
        // A null callback is replaced by an empty AdLoadCallback, so AdManager always receives
        // one.
        AdManager.getInstance().loadNativeAd(
            activity, container, null, null, AdSizeAdvanced.HEIGHT_300DP,
            callback ?: object : AdLoadCallback() {}, adKey
        )
    }
}
