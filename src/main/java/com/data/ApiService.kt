/*
 * Declares the Retrofit endpoints, each bound to a relative path constant and returning an RxJava
 * Observable of the parsed response. Every method except register sends the caller's token in the
 * Authorization header. Callers build request bodies themselves as RequestBody, so this interface
 * fixes no content type.
 */
package com.data

import com.data.config.response.ConfigurationResponse
import com.data.faq.response.FaqResponse
import com.data.plan.response.PlanResponse
import com.data.vpn.response.DataResponse
import com.data.vpn.response.TokenResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {

  @GET(PLANS)
  fun getPlans(@Header(API_HEADER) token: String): Observable<List<PlanResponse>>

  @GET(USER)
  fun getData(@Header(API_HEADER) token: String): Observable<DataResponse>

  @POST(REFRESH_TOKEN)
  fun refreshToken(@Header(API_HEADER) token: String, @Body body: RequestBody): Observable<TokenResponse>

  /**
   * Register is the only call sent without a token header, and it returns a TokenResponse, as
   * refreshToken does.
   */
  @POST(REGISTER)
  fun register(@Body payload: RequestBody): Observable<TokenResponse>

  @GET(CONFIG)
  fun getConfig(@Header(API_HEADER) token: String): Observable<ConfigurationResponse>

  @POST(PUSH)
  fun pushConfig(@Header(API_HEADER) token: String, @Body payload: RequestBody): Observable<Boolean>

  /**
   * These calls are typed Observable<Any>, so callers get no typed result beyond success or error.
   */
  @POST(BILLING)
  fun verifypurchase(@Header(API_HEADER) token: String, @Body payload: RequestBody): Observable<Any>

  @POST(CONTACT)
  fun contact(@Header(API_HEADER) token: String, @Body payload: RequestBody): Observable<Any>

  @POST(ADD_COUPON)
  fun sendCoupon(@Header(API_HEADER) token: String, @Body payload: RequestBody): Observable<Any>

  @GET(FAQ)
  fun getFaq(@Header(API_HEADER) token: String): Observable<List<FaqResponse>>
}
