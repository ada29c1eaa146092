// Holds the app's remote config for the splash screen.
package config

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHolder private constructor() {
    /**
     * Taken from Firebase's default instance once, when the holder is built.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object {
        private var instance: RemoteConfigHolder? = null

        // The context is not used. The first call creates the holder, and every later call returns
        // that same one.
        @JvmStatic
        fun getInstance(context: Context): RemoteConfigHolder =
            instance ?: RemoteConfigHolder().also { instance = it }
    }
}
