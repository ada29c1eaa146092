// Stand-in for the maker's app library start-up: nothing to start here.
package utils

import android.app.Application

object AppInitializer {
    fun init(application: Application) {}
}
