/*
 * Persists a boolean shown flag for each showcase id in a private SharedPreferences file, opened
 * through the application context.
 */
package lanvenix.state

import android.content.Context

class SharedPrefsShownStore(context: Context) : ShownStateStore {

    private val prefs = context.applicationContext.getSharedPreferences("PrefShowCaseView", Context.MODE_PRIVATE)

    override fun isShown(showcaseID: String?): Boolean {
        return prefs.getBoolean(showcaseID ?: "", false)
    }

    override fun markShown(showcaseID: String?) {
        val editor = prefs.edit()
        editor.putBoolean(showcaseID ?: "", true)
        // apply() stores the change without blocking the caller.
        editor.apply()
    }
}
