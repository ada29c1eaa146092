// Stand-in for the Firebase app (shrunk as appcore.AppInstance) that TaskRunner's kind 0 asks for its remote-config component.
package appcore

import remoteconfig.ConfigRegistry

class AppInstance private constructor() {
    @JvmField
    val components = Components()

    fun ensureReady() {}

    class Components {
        private val registered = mapOf<Class<*>, Any>(ConfigRegistry::class.java to ConfigRegistry())

        fun <T> get(type: Class<T>): T = type.cast(registered[type])!!
    }

    companion object {
        private val instance = AppInstance()

        /**
         * Unlike FirebaseApp, this never throws when no app was initialized.
         */
        @JvmStatic
        fun getInstance() = instance
    }
}
