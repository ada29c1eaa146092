package app.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file. Every caller reads and writes it through this object, so a
 * value written under a key (REMOVE_ADS, installed_quantity, ...) is read back under it everywhere.
 */
object PrefsHelper {
    private const val PREFS_NAME = "file_recovery_prefs"

    lateinit var context: Context

    var sharedPreferences: SharedPreferences? = null

    /** The same preferences as [sharedPreferences], under the name some callers use. */
    var prefs: SharedPreferences?
        get() = sharedPreferences
        set(value) {
            sharedPreferences = value
        }

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        sharedPreferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences!!.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = sharedPreferences!!.getInt(key, defaultValue)

    fun getString(key: String, defaultValue: String): String =
        sharedPreferences!!.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        sharedPreferences!!.edit().putString(key, value).apply()
    }

    fun put(key: String, value: Any) {
        val editor = sharedPreferences!!.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
