/*
 * Backs the main screen by registering the device with the server together with a push token,
 * loading the user data and the app config, and loading and showing rewarded ads. Each server call
 * goes through subscribe and posts its result to a LiveData. dataError is the failure signal
 * shared by all three calls. The ad flow runs in order: createAndLoadRewardedAd stores the
 * activity and posts the loaded ad, the screen passes that ad to showAd, and adCallback records
 * rewardEarned and posts adClosed.
 */
package com.almezo.android.modules.main

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.domain.config.models.Configuration
import com.domain.vpn.models.Data
import com.domain.vpn.models.Token
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.almezo.android.core.base.BaseViewModel
import com.almezo.android.utils.SingleLiveEvent

import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

class MainViewModel : BaseViewModel() {

    val data = MutableLiveData<Data>()
    /**
     * Receives the loaded ad, or null when loading failed, so observers must handle null.
     */
    val rewardedAdListener = SingleLiveEvent<RewardedAd>()
    val adClosed = SingleLiveEvent<Boolean>()
    val dataError = MutableLiveData<Boolean>()
    val token = MutableLiveData<Token>()
    val versionStatus = MutableLiveData<String>()
    /**
     * Reset to false by showAd before each show. It is set true by a reward and also by a failure
     * to show, so a failed show counts the same as an earned reward.
     */
    var rewardEarned = false

    lateinit var adId : String
    lateinit var activity: WeakReference<Activity>

    /**
     * Built once on first use and reused for every ad this view model shows.
     */
    val adCallback: RewardedAdCallback by lazy {
        object: RewardedAdCallback() {

            override fun onUserEarnedReward(reward: RewardItem) {
                rewardEarned = true
            }

            override fun onRewardedAdClosed() {
                adClosed.postValue(true)
            }

            override fun onRewardedAdFailedToShow(adError: AdError) {
                rewardEarned = true
            }

            override fun onRewardedAdOpened() {
            }
        }
    }

     fun initData(phoneId:String, country: String) {
         try {
             // The instance id arrives asynchronously, and registration waits for it so that the
             // push token can be sent along.
             FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(
                     object : OnCompleteListener<InstanceIdResult> {
                         override fun onComplete(task: Task<InstanceIdResult>) {
                             var token = ""
                             // task.result throws RuntimeExecutionException when the task failed.
                             // The device is then registered with an empty push token instead of
                             // not being registered at all.
                             try {
                                 token = task.result?.token ?: ""
                             } catch (e: RuntimeExecutionException) {
                                 e.printStackTrace()
                             }
                             sendDeviceInfo(phoneId, token, country)
                         }
                     }
                 )
         } catch (e: RuntimeExecutionException) {
             sendDeviceInfo(phoneId, "", country)
         }

    }

    fun sendDeviceInfo(phoneId: String, pushToken: String, country: String) {
        subscribe(
                dataManagerAccessor.register(phoneId, pushToken, country),
            Consumer {
                token.postValue(it)
            },
            Consumer {
                dataError.postValue(true)
            }
        )
    }

    fun loadData() {
        subscribe(
                dataManagerAccessor.getData(),
            Consumer {
                // Loading is switched off on both outcomes, so the indicator does not stay up
                // after an error.
                toggleLoading(false)
                data.postValue(it)
            },
            Consumer {
                toggleLoading(false)
                dataError.postValue(true)
            }
        )
    }

    fun getConfig() {
        subscribe(dataManagerAccessor.getConfig(), Consumer {
            versionStatus.postValue(it.androidVersion)
        },
                Consumer {
                    dataError.postValue(true)
                })
    }

    fun showAd(rewardedAd: RewardedAd) {
        rewardEarned = false
        // If the activity has already been collected, nothing is shown and no callback fires, so
        // adClosed is never posted for this call.
        activity.get()?.let { rewardedAd.show(it, adCallback) }
    }

    fun createAndLoadRewardedAd(activity: Activity, adId:String) {
        // Switched off again by whichever load callback fires.
        toggleLoading(true)
        // Kept for showAd, which needs an Activity to display the loaded ad; weakly, so that a
        // destroyed activity is not held by this view model.
        this.activity = WeakReference(activity)
        this.adId = adId
        val rewardedAd = RewardedAd(activity, this.adId)
        val adLoadCallback = object: RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                toggleLoading(false)
                rewardedAdListener.postValue(rewardedAd)
            }
            override fun onRewardedAdFailedToLoad(adError: LoadAdError) {
                toggleLoading(false)
                rewardedAdListener.postValue(null)
            }
        }
        rewardedAd.loadAd(AdRequest.Builder().build(), adLoadCallback)
    }

}
