/*
 * Forwards plan listing and purchase verification to the PlanRepository inherited from
 * BaseUseCase, adding no logic. Results, errors and threading all come from the repository's
 * Observables.
 */
package com.domain.plan

import com.android.billingclient.api.Purchase
import com.domain.base.BaseUseCase
import com.domain.plan.models.Plan
import io.reactivex.Observable
import javax.inject.Inject

class PlanUseCase @Inject constructor() : BaseUseCase<PlanRepository>() {

    fun getPlans(token : String): Observable<List<Plan>> {
        return repository.getPlans(token)
    }

    fun verifyPurchase(token: String,purchaseToken: String,data: Purchase,planID:String): Observable<Any> {
        return repository.verifyPurchase(token,purchaseToken,data,planID)
    }


}
