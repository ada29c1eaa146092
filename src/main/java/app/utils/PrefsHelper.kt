/*
 * Every preference read and write goes through one private preferences file reached from a stored
 * application context. init must run before any getter or put, because every access goes through
 * context. Writes use apply, so readers in this process see a value at once, while the disk write
 * finishes later.
 */
package app.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file. Every caller reads and writes it through this object, so a
 * value written under a key (REMOVE_ADS, installed_quantity, ...) is read back under it everywhere.
 */
object PrefsHelper {
    private const val PREFS_NAME = "file_recovery_prefs"

    /**
     * lateinit: any access before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /** The file of the context given to [init]; Android keeps one instance per file name. */
    val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The same preferences as [sharedPreferences], under the name some callers use. */
    val prefs: SharedPreferences
        get() = sharedPreferences

    fun init(context: Context) {
        // Storing the application context keeps the object from holding a screen. The passed
        // context is kept only when that one is null.
        this.context = context.applicationContext ?: context
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * The stored type follows the runtime type of the value. Anything else is saved as text, so a
     * Double 1.5 is stored as the string "1.5" and must be read back with getString.
     */
    fun put(key: String, value: Any) {
        val editor = sharedPreferences.edit()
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
