// Stand-in for Google Mobile Ads' mediation interfaces that TaskRunner's kinds 4 and 5 name.
package com.google.android.gms.ads.mediation

import android.view.View
import com.google.android.gms.ads.AdError

interface MediationAdLoadCallback<A, C> {
    fun onSuccess(ad: A): C
    fun onFailure(error: AdError)
    fun onFailure(message: String)
}

interface MediationBannerAd { fun getView(): View }

open class UnifiedNativeAdMapper
