/*
 * Holds the app-open ad unit id, builds the Facebook and AdMob id bundles from string resources,
 * and creates random UUID strings used as ad keys. Only init fills appOpenId, so anything that
 * reads it earlier sees its initial value.
 */
package ads

import android.app.Application
import android.content.Context
import com.melbeto.file.recovery.R
import lib.bazookastudio.admanager.KeyAdParameter
import java.util.UUID

/**
 * The app's ad unit ids, and fresh keys that name one screen's ads so that they can be freed later.
 */
object AdvertisementCache {
    var appOpenId = ""

    fun init(application: Application) {
        appOpenId = application.getString(R.string.admob_app_open_id)
    }

    @JvmStatic
    fun keyAdParameter(context: Context) = KeyAdParameter(
        KeyAdParameter.Keys(
            context.getString(R.string.facebook_interstitial_id), context.getString(R.string.facebook_banner_id),
            null, context.getString(R.string.facebook_native_banner_id)
        ),
        KeyAdParameter.Keys(
            context.getString(R.string.admob_interstitial_id), context.getString(R.string.admob_banner_id),
            context.getString(R.string.admob_native_id), null
        )
    )

    fun getRandomKey(): String = UUID.randomUUID().toString()

    /**
     * randomKey and randomCacheKey are aliases, and every call makes a new UUID, so each caller
     * gets its own key.
     */
    fun randomKey() = getRandomKey()

    fun randomCacheKey() = getRandomKey()
}
