/*
 * Turns VPN calls into HTTP requests on the api service inherited from BaseApi. register,
 * sendCoupon and refreshToken each put their string arguments into a map, serialise it with
 * JSONObject and wrap it as a UTF-8 JSON request body, while getData passes the token straight
 * through. Each method returns the service's Observable with no operators added, and no state is
 * kept between calls.
 */
package com.data.vpn

import android.util.ArrayMap
import com.data.base.BaseApi
import com.data.vpn.response.DataResponse
import com.data.vpn.response.TokenResponse
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Builds JSON request bodies for the VPN endpoints and passes them to the injected api service.
 */
class VpnApi @Inject constructor() : BaseApi() {

    fun register(
        phoneId: String,
        pushToken: String,
        country: String
    ): Observable<TokenResponse> {
        val json = ArrayMap<String, String>()
        json["deviceId"] = phoneId
        json["pushToken"] = pushToken
        json["country"] = country
        // deviceType is fixed on the client side; only the other three fields come from the
        // caller.
        json["deviceType"] = "android"
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        // JSONObject writes every value as a JSON string. The key order follows ArrayMap's hash
        // order, not the order the keys were set.
        val body = RequestBody.create(mediaType, JSONObject(json).toString())
        return api.register(body)
    }


    fun getData(
        token: String
    ): Observable<DataResponse> {
        return api.getData(token)
    }

    fun sendCoupon(
        token: String,
        coupon: String
    ): Observable<Any> {
        val json = ArrayMap<String, String>()
        json["coupon"] = coupon
        val mediaType = MediaType.parse("application/json; charset=utf-8")

        val body = RequestBody.create(mediaType, JSONObject(json).toString())
        // The token goes to the service as its own argument, apart from the body that holds the
        // coupon.
        return api.sendCoupon(token, body)
    }

    fun refreshToken(
        token: String,
        refreshToken: String
    ): Observable<TokenResponse> {
        val json = ArrayMap<String, String>()
        json["refreshToken"] = refreshToken
        val mediaType = MediaType.parse("application/json; charset=utf-8")

        val body = RequestBody.create(mediaType, JSONObject(json).toString())

        return api.refreshToken(token, body)
    }
}
