/*
 * Holds the account screen's state as LiveData. data receives fresh Data after a coupon is
 * accepted, and planTitle receives the plan whose id matches the user's current plan. Each request
 * turns loading on and goes through the base subscribe. A failure posts its message to errorEvent
 * and turns loading off.
 */
package com.almezo.android.modules.account

import androidx.lifecycle.MutableLiveData
import com.domain.plan.models.Plan
import com.domain.vpn.models.Data
import com.almezo.android.core.base.BaseViewModel
import io.reactivex.functions.Consumer

class AccountViewModel : BaseViewModel(){

    val data = MutableLiveData<Data>()
    val planTitle = MutableLiveData<Plan>()


    fun sendCode( coupon: String){

        toggleLoading(true)
        // On success loading is left on, and fetchData turns it off once the refreshed Data
        // arrives.
        subscribe(dataManagerAccessor.sendCoupon( coupon), Consumer {
            fetchData()
        }, Consumer {
            errorEvent.postValue(it.message)
            toggleLoading(false)
        })
    }


    fun fetchData(){

        subscribe(dataManagerAccessor.getData(), Consumer {
            data.postValue(it)
            toggleLoading(false)
        }, Consumer {
            errorEvent.postValue(it.message)
            toggleLoading(false)
        })
    }


    fun getPlans(planId: String ){

        toggleLoading(true)
        subscribe(dataManagerAccessor.getPlans(), Consumer {
            toggleLoading(false)
            // Only the first plan whose _id equals planId is posted. If no plan matches, nothing
            // is posted and the observer never fires.
            for(plan in it){
                if(plan._id.equals(planId)){
                    planTitle.postValue(plan)
                    break
                }
            }
        }, Consumer {
            errorEvent.postValue(it.message)
            toggleLoading(false)
        })
    }

}
