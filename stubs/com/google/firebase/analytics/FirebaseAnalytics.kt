// Stand-in for Firebase Analytics: each logged event is written to android.util.Log (tag FA); nothing is uploaded.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /**
     * In this stub the event only goes to Logcat under tag FA; the real Firebase Analytics queues
     * it for upload.
     */
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FA", "Logging event: $name $params")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
