/*
 * Fetches plans through the base subscribe helper with loading turned on, then posts either the
 * list to plans or the error's message to errorEvent, and turns loading off in both cases.
 */
package com.almezo.android.modules.plans

import androidx.lifecycle.MutableLiveData
import com.domain.plan.models.Plan
import com.almezo.android.core.base.BaseViewModel
import io.reactivex.functions.Consumer

class PlansViewModel : BaseViewModel() {
    val plans = MutableLiveData<List<Plan>>()

    fun getPlans() {
        toggleLoading(true)
        subscribe(dataManagerAccessor.getPlans(), Consumer {
            plans.postValue(it)
            toggleLoading(false)
        }, Consumer {
            errorEvent.postValue(it.message)
            toggleLoading(false)
        })
    }
}
