/*
 * Sends the push-notification choice to the server and publishes the outcome through pushEnabled,
 * which the settings screen observes to set its switch. Loading is raised for the call and cleared
 * on both outcomes.
 */
package com.almezo.android.modules.settings

import androidx.lifecycle.MutableLiveData
import com.almezo.android.core.base.BaseViewModel
import io.reactivex.functions.Consumer

class SettingsViewModel : BaseViewModel() {
    val pushEnabled = MutableLiveData<Boolean>()

    fun pushConfig(enabled:Boolean){
        toggleLoading(true)
        subscribe(dataManagerAccessor.pushConfig(enabled),
            Consumer {
                toggleLoading(false)
                // The value the server returns, not the one requested, becomes the switch state.
                pushEnabled.postValue(it)
            },
            Consumer {
                toggleLoading(false)
                // Re-post the previous value so observers reset the switch
                pushEnabled.postValue(pushEnabled.value)
            }
        )
    }
}
