// Stand-in for the Google Mobile Ads SDK's rewarded ads (its served versions have another API): a
// load gives a blank ad; showing it reports opened, reward earned and closed. Callbacks come on the
// main looper, as the SDK's do.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class RewardedAd(context: Context, adUnitId: String) {
    fun loadAd(request: AdRequest, callback: RewardedAdLoadCallback) {
        // Loading always succeeds here and onRewardedAdFailedToLoad is never called, while the
        // SDK's network load can fail.
        Handler(Looper.getMainLooper()).post { callback.onRewardedAdLoaded() }
    }

    fun show(activity: Activity, callback: RewardedAdCallback) {
        Handler(Looper.getMainLooper()).post {
            callback.onRewardedAdOpened()
            callback.onUserEarnedReward(RewardItem())
            callback.onRewardedAdClosed()
        }
    }
}

class RewardItem

abstract class RewardedAdLoadCallback {
    open fun onRewardedAdLoaded() {}
    open fun onRewardedAdFailedToLoad(adError: LoadAdError) {}
}

abstract class RewardedAdCallback {
    open fun onRewardedAdOpened() {}
    open fun onRewardedAdClosed() {}
    abstract fun onUserEarnedReward(reward: RewardItem)
    open fun onRewardedAdFailedToShow(adError: AdError) {}
}
