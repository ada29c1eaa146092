// Stand-in for the ad SDK's shrunk utilities (zze logging, zzs URL opening) that TaskRunner's kinds 1 and 3 call: plain.
package com.google.android.gms.ads.internal.util

import android.content.Context
import android.util.Log

object zze {
    @JvmStatic fun zza(message: String) = Log.d("Ads", message)
}

object zzs {
    @JvmStatic fun zzN(context: Context, first: String?, second: String?) = Log.d("Ads", "Open $first $second")
}
