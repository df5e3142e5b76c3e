// Stand-in for the Google Mobile Ads SDK (its served versions have another API): an ad service
// with nothing to set up; see rewarded/RewardedAd.kt for the ads.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun initialize(context: Context) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError

class LoadAdError : AdError()
