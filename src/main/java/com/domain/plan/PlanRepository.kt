/*
 * Declares the plan data contract: fetching available plans and verifying a billing-library
 * Purchase against a plan ID, each returned as an RxJava Observable.
 */
package com.domain.plan

import com.android.billingclient.api.Purchase
import com.domain.base.BaseRepository
import com.domain.plan.models.Plan
import io.reactivex.Observable

interface PlanRepository : BaseRepository {
    fun getPlans(token : String): Observable<List<Plan>>
    fun verifyPurchase(token: String,purchaseToken: String,data: Purchase,planID:String): Observable<Any>
}
