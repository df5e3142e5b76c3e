/*
 * Fetches the FAQ list for an auth token by passing it unchanged to the inherited api.
 */
package com.data.faq

import com.data.base.BaseApi
import com.data.faq.response.FaqResponse

import io.reactivex.Observable

import javax.inject.Inject

class FaqApi @Inject constructor(): BaseApi() {
    fun getFaq(token: String): Observable<List<FaqResponse>> {
        return api.getFaq(token)
    }
}
