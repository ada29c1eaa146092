/*
 * Turns remote-config JSON text into an Advertisement using Gson's field mapping.
 */
package utils

import com.bazooka.networklibs.core.model.Advertisement
import com.google.gson.Gson
import com.google.gson.JsonParseException

/** Reads an ad configuration from the JSON that remote config serves and SplashActivity caches. */
object AdvertisementParser {
    /** Null when the text is not such a JSON object. */
    fun parse(json: String?): Advertisement? = try {
        // Gson returns null for null or empty text without throwing.
        Gson().fromJson(json, Advertisement::class.java)
    } catch (e: JsonParseException) {
        null
    }
}
