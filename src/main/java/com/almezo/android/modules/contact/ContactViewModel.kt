/*
 * Sends the contact form through dataManagerAccessor, with loading shown during the request.
 * Success posts true to messagestatus. Failure posts null to errorEvent instead of the error's
 * message.
 */
package com.almezo.android.modules.contact

import androidx.lifecycle.MutableLiveData
import com.almezo.android.core.base.BaseViewModel
import io.reactivex.functions.Consumer

class ContactViewModel : BaseViewModel(){

    /**
     * Only true is ever posted here.
     */
    val messagestatus = MutableLiveData<Boolean>()


    fun sendmessage( name: String, subject: String, message: String){

        toggleLoading(true)

        subscribe(dataManagerAccessor.contact(name, subject, message), Consumer {
            toggleLoading(false)
            messagestatus.postValue(true)
        }, Consumer {
            toggleLoading(false)
            errorEvent.postValue(null)
        })
    }
}
