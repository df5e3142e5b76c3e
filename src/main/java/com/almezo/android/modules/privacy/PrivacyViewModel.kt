/*
 * Fetches the configuration through the shared data manager and exposes it as LiveData. Loading is
 * raised for the call and cleared on either outcome, and a failure posts its message to errorEvent
 * instead.
 */
package com.almezo.android.modules.privacy

import androidx.lifecycle.MutableLiveData
import com.domain.config.models.Configuration
import com.almezo.android.core.base.BaseViewModel
import io.reactivex.functions.Consumer

class PrivacyViewModel : BaseViewModel() {

    val configuration = MutableLiveData<Configuration>()

    fun getConfig(){
        toggleLoading(true)
        subscribe(dataManagerAccessor.getConfig(),
            Consumer {
                configuration.postValue(it)
                toggleLoading(false)
            },
            Consumer {
                errorEvent.postValue(it.message)
                toggleLoading(false)
            }
        )

    }

}
