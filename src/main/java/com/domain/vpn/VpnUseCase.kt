/*
 * Passes each VPN call unchanged, with arguments in the same order, to the VpnRepository inherited
 * from BaseUseCase.
 */
package com.domain.vpn

import com.domain.base.BaseUseCase
import com.domain.vpn.models.CountryModel
import com.domain.vpn.models.Data
import com.domain.vpn.models.Token
import io.reactivex.Observable
import javax.inject.Inject

class VpnUseCase @Inject constructor() : BaseUseCase<VpnRepository>() {

    fun register(phoneId: String,pushToken: String,country: String): Observable<Token> {
        return repository.register(phoneId,pushToken,country)
    }

    fun getData(token: String,countries: List<CountryModel>): Observable<Data> {
        return repository.getData(token,countries)
    }

    fun sendCoupon(token: String,coupon: String): Observable<Any> {
        return repository.sendCoupon(token, coupon)
    }

    /**
     * Takes both the current token and the refresh token. The new Token only arrives through the
     * repository's Observable, and nothing here stores it.
     */
    fun refreshToken(token: String,refreshToken: String): Observable<Token> {
        return repository.refreshToken(token, refreshToken)
    }


}
