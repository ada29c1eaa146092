// Stand-in for Firebase Remote Config's component (shrunk as remoteconfig.ConfigRegistry): the config of a namespace.
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ConfigRegistry {
    /**
     * Ignores namespace and always gives the default instance, whereas Firebase's component keeps
     * a separate config per namespace.
     */
    fun get(namespace: String) = FirebaseRemoteConfig.getInstance()
}
