/*
 * Wraps the plan requests. getPlans passes the auth token straight to the inherited api.
 * verifyPurchase turns a Play Billing purchase into a JSON request body and sends it with the auth
 * token to the verifypurchase endpoint.
 */
package com.data.plan

import android.util.ArrayMap

import com.android.billingclient.api.Purchase
import com.data.base.BaseApi
import com.data.plan.response.PlanResponse

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class PlanApi @Inject constructor() : BaseApi() {

    fun getPlans(token: String): Observable<List<PlanResponse>> {
        return api.getPlans(token)
    }

    fun verifyPurchase(
        token: String,
        purchaseToken: String,
        data: Purchase,
        planID: String
    ): Observable<Any> {
        // The purchase token goes in the body under "token", separate from the auth token that is
        // passed as the call's first argument.
        val json = ArrayMap<String, Any>()
        json["token"] = purchaseToken
        json["plan"] = planID
        // JSONObject turns this nested map into a nested object, so the body reads {token, plan,
        // data: {acknowledged, autoRenewing, ...}}.
        val purchaseMap = ArrayMap<String, Any>()
        purchaseMap["acknowledged"] = data.isAcknowledged
        purchaseMap["autoRenewing"] = data.isAutoRenewing
        purchaseMap["orderId"] = data.orderId
        purchaseMap["packageName"] = data.packageName
        // The server field is named "productId", but its value is taken from the purchase's first
        // sku.
        purchaseMap["productId"] = data.skus[0]
        purchaseMap["purchaseState"] = data.purchaseState
        purchaseMap["purchaseTime"] = data.purchaseTime
        purchaseMap["purchaseToken"] = data.purchaseToken
        json["data"] = purchaseMap
        val jsonObject = JSONObject(json)
        // The body is sent with an explicit JSON media type and a UTF-8 charset.
        val jsonRequestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        return api.verifypurchase(token, jsonRequestBody)
    }
}
