package ads

import com.bazooka.networklibs.core.model.Advertisement

/** The ad configuration used when neither remote config nor the cache has one. */
object AdDefaults {
    /** Both networks, AdMob first, no country yet. */
    fun defaultAdvertisement() = Advertisement(true, true, false, "", "")
}
