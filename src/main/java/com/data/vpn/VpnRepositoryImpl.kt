/*
 * Implements the domain VpnRepository on top of VpnApi. Inside each Observable's map step, network
 * responses are converted to domain models with VpnMapper. getData takes the caller's country
 * catalogue because the mapper looks up each server's country in it. sendCoupon passes its result
 * through unmapped.
 */
package com.data.vpn

import com.data.vpn.mappers.VpnMapper
import com.domain.vpn.VpnRepository
import com.domain.vpn.models.CountryModel
import com.domain.vpn.models.Data
import com.domain.vpn.models.Token
import io.reactivex.Observable
import javax.inject.Inject

open class VpnRepositoryImpl @Inject constructor(private val vpnApi: VpnApi) : VpnRepository {
    override fun register(
        phoneId: String,
        pushToken: String,
        country: String
    ): Observable<Token> {
        // register and refreshToken both end in map(TokenResponse), which copies only the two
        // token strings.
        return vpnApi.register(phoneId, pushToken, country).map { VpnMapper.map(it) }
    }

    override fun getData(token: String, countries: List<CountryModel>): Observable<Data> {
        return vpnApi.getData(token).map { VpnMapper.map(it, countries) }
    }


    override fun sendCoupon(token: String, coupon: String): Observable<Any> {
        return vpnApi.sendCoupon(token, coupon)
    }


    override fun refreshToken(token: String, refreshToken: String): Observable<Token> {
        return vpnApi.refreshToken(token, refreshToken).map { VpnMapper.map(it) }
    }

}
