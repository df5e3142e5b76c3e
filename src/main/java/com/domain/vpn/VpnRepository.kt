/*
 * Declares the VPN data contract as Observables: registering a device for a Token, fetching Data
 * for a country list, refreshing a Token, and sending a coupon.
 */
package com.domain.vpn

import com.domain.base.BaseRepository
import com.domain.vpn.models.CountryModel
import com.domain.vpn.models.Data
import com.domain.vpn.models.Token
import io.reactivex.Observable

interface VpnRepository : BaseRepository {

    fun register(phoneId: String,pushToken: String,country:String): Observable<Token>
    fun getData(token : String,countries : List<CountryModel>): Observable<Data>
    fun refreshToken(token: String,refreshToken : String): Observable<Token>
    fun sendCoupon(token : String,coupon : String): Observable<Any>

}
