/*
 * Exposes DataManager's operations under names without the underscore, passing each result through
 * io(). The token lookup, 401 handling and session refresh inside DataManager stay protected and
 * are reached only through these methods.
 */
package com.almezo.android.core.data

import com.android.billingclient.api.Purchase
import com.domain.config.models.Configuration
import com.domain.faq.models.Faq
import com.domain.plan.models.Plan
import com.domain.vpn.models.Data
import com.domain.vpn.models.Token
import io.reactivex.Observable

public class DataManagerAccessor : DataManager() {


    /**
     * Registration is not token-wrapped, so it works before any session token is stored.
     */
    fun register(phoneId: String, pushToken: String, country: String): Observable<Token> {
        return _register(phoneId, pushToken, country).compose(io());
    }

    /**
     * Lets callers persist the Token returned by register, which later calls then read.
     */
    fun saveToken(sessionTokenModel: Token): Observable<Boolean> =
        _saveToken(sessionTokenModel).compose(io())

    fun getPlans(): Observable<List<Plan>> {
        return _getPlans().compose(io());
    }

    fun getData(): Observable<Data> {
        return _getData().compose(io());
    }

    fun getConfig(): Observable<Configuration> {
        return _getConfig().compose(io());
    }

    fun getFaq(): Observable<List<Faq>>{
        return _getFaq().compose(io());
    }



    fun pushConfig(enabled: Boolean): Observable<Boolean> {
        return _pushConfig(enabled).compose(io());
    }

    fun sendCoupon(coupon: String): Observable<Any>{
        return _sendCoupon(coupon).compose(io());
    }


    fun verifyPurchase(purchaseToken: String, data: Purchase, planId: String): Observable<Any>{
        return _verifyPurchase(purchaseToken, data, planId).compose(io());
    }

    fun contact(name: String, subject: String,message: String) : Observable<Any> {
        return _contact(name, subject,message).compose(io());
    }


}
