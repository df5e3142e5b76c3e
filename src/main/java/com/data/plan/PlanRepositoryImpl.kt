/*
 * Exposes plans and purchase verification to the domain layer. Plan lists from PlanApi are
 * converted with PlanMapper, while verifyPurchase forwards its arguments unchanged and returns the
 * untyped server result.
 */
package com.data.plan

import com.android.billingclient.api.Purchase
import com.data.plan.mappers.PlanMapper
import com.domain.plan.PlanRepository
import com.domain.plan.models.Plan

import io.reactivex.Observable

import javax.inject.Inject

open class PlanRepositoryImpl @Inject constructor(private val planApi: PlanApi) :
    PlanRepository {
    override fun getPlans(token:String):Observable<List<Plan>>{
        return planApi.getPlans(token).map {PlanMapper.map(it)}
    }

     override fun verifyPurchase(token: String, purchaseToken: String, data: Purchase, planID: String): Observable<Any> {
         return planApi.verifyPurchase(token, purchaseToken,data,planID)
     }
}
