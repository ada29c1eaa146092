package config

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Holds the app's remote config, which the splash sets up and reads the ad settings from. */
class RemoteConfigHolder private constructor() {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object {
        private var instance: RemoteConfigHolder? = null

        fun getInstance(context: Context): RemoteConfigHolder =
            instance ?: RemoteConfigHolder().also { instance = it }
    }
}
