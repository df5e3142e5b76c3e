/*
 * Loads the FAQ list through the data manager and exposes it as LiveData, with the loading flag
 * set while the request runs.
 */
package com.almezo.android.modules.faq

import androidx.lifecycle.MutableLiveData
import com.domain.faq.models.Faq
import com.almezo.android.core.base.BaseViewModel
import io.reactivex.functions.Consumer

class FaqViewModel : BaseViewModel() {
    val faqs = MutableLiveData<List<Faq>>()

    fun getFaq() {
        toggleLoading(true)
        subscribe(dataManagerAccessor.getFaq(),
            Consumer {
                // postValue works from any thread. The loading flag is cleared on both success and
                // error, so the spinner never sticks.
                faqs.postValue(it)
                toggleLoading(false)
            }, Consumer<Throwable> {
                errorEvent.postValue(it.message)
                toggleLoading(false)
            })
    }
}
