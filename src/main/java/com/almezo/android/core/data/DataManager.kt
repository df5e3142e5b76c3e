/*
 * Routes the app's remote calls through lazily fetched use cases and attaches the stored session
 * token to every call except registration. Each token-bearing method builds a function from Token
 * to the use-case call and hands it to getStoredTokenAndPerformCall. That method chains it after
 * getToken and wraps the result in checkSessionExpired. On an HTTP 401 the wrapper runs
 * _refreshSession, which saves the new token, then resubscribes the same chain. Because that chain
 * starts at getToken, the stored token is read again.
 */
package com.almezo.android.core.data

import com.android.billingclient.api.Purchase
import com.domain.config.ConfigUseCase
import com.domain.config.models.Configuration
import com.domain.faq.FaqUseCase
import com.domain.faq.models.Faq
import com.domain.plan.PlanUseCase
import com.domain.plan.models.Plan
import com.domain.vpn.VpnUseCase
import com.domain.vpn.models.Data
import com.domain.vpn.models.Token
import com.almezo.android.NoyApplication
import com.almezo.android.core.base.BaseDataManager
import com.almezo.android.utils.Utils
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.HttpException

 open class DataManager : BaseDataManager() {

    /**
     * Each use case is taken from the application component on first access, not when the
     * DataManager is built.
     */
    val vpnUseCase: VpnUseCase by lazy { NoyApplication.component.vpnUseCase }
    val planUseCase: PlanUseCase by lazy { NoyApplication.component.planUseCase }
    val configUseCase: ConfigUseCase by lazy { NoyApplication.component.configUseCase }
    val faqUseCase: FaqUseCase by lazy { NoyApplication.component.faqUseCase }

    /**
     * Not wrapped in token lookup or 401 handling, since it is what yields a Token in the first
     * place; callers store it with _saveToken.
     */
    fun _register(phoneId: String, pushToken: String, country: String): Observable<Token>{
        return vpnUseCase.register(phoneId, pushToken, country);
    }

    fun _getData(): Observable<Data>{
        // Utils.getCountries() is read when the token arrives, not when this method is called.
        return getStoredTokenAndPerformCall(Function { t: Token ->
            vpnUseCase.getData(t.token, Utils.getCountries())
        })
    }


    /**
     * The session token goes first, then the billing purchaseToken, the Purchase object and the
     * plan id, forwarded unchanged.
     */
    fun _verifyPurchase(purchaseToken: String, data: Purchase, planID: String):Observable<Any>{
        return getStoredTokenAndPerformCall(Function { t: Token ->
            planUseCase.verifyPurchase(t.token, purchaseToken, data, planID);
        });
    }


    fun _getPlans():Observable<List<Plan>>{
        return getStoredTokenAndPerformCall(Function { t: Token ->
            planUseCase.getPlans(t.token);
        });
    }

    fun _sendCoupon(coupon: String):Observable<Any>{
        return getStoredTokenAndPerformCall(Function { t: Token ->
            vpnUseCase.sendCoupon(t.token, coupon);
        });
    }

    fun _getConfig():Observable<Configuration>{
        return getStoredTokenAndPerformCall(Function { t: Token ->
            configUseCase.getConfig(t.token);
        });
    }

    fun _pushConfig(enabled: Boolean):Observable<Boolean>{
        return getStoredTokenAndPerformCall(Function { t: Token ->
            configUseCase.pushConfig(t.token,enabled);
        });
    }


    fun _getFaq():Observable<List<Faq>>{
        return getStoredTokenAndPerformCall(Function { t: Token ->
            faqUseCase.getFaq(t.token);
        });
    }

    fun _contact(name: String, subject: String, message: String):Observable<Any>{
        return getStoredTokenAndPerformCall(Function { t: Token ->
            configUseCase.contact(t.token, name, subject, message);
        });
    }

    /**
     * Both normal calls and _refreshSession read the token here, so a token saved by a refresh is
     * what a retried call picks up.
     */
    protected fun getToken(): Observable<Token> {
        return NoyApplication.component.sharedPreferanceProvider.readSessionToken()
    }

    // On 401 refresh the session and retry the call; any other error is passed on without retry.
    protected open fun <R> checkSessionExpired(observable: Observable<R>): Observable<R> {
        return observable.onErrorResumeNext { error: Throwable ->
            if (error is HttpException && error.code() == 401) {
                // The resumed observable is the inner chain, which does not carry this handler. A
                // second 401 on the retry therefore reaches the caller, so each call refreshes at
                // most once.
                _refreshSession().flatMap { observable }
            } else {
                // Non-401 HTTP errors and non-HTTP errors (for example, network failures) pass
                // through unchanged.
                Observable.error(error)
            }
        }
    }

    protected open fun <R> getStoredTokenAndPerformCall(mFunc: Function<Token, Observable<R>>): Observable<R> {
        // mFunc runs once per token that getToken emits, and its observable is flattened into the
        // result.
        val observable = getToken().flatMap(mFunc)
        return checkSessionExpired(observable)
    }

    protected fun _saveToken(token: Token): Observable<Boolean> {
        return NoyApplication.component.sharedPreferanceProvider.saveSessionToken(token)
    }

    /**
     * Sends the current access token together with its refresh token and emits the replacement
     * Token.
     */
    protected fun _refreshSession(): Observable<Token> {
        return getToken().flatMap { t: Token ->
            vpnUseCase.refreshToken(t.token, t.refreshToken).flatMap { t1: Token ->
                _saveToken(t1).subscribe()
                return@flatMap Observable.just(t1)
            }
        }
    }


}
