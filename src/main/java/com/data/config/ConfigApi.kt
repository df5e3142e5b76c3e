/*
 * Wraps the config-related ApiService calls, turning plain arguments into JSON request bodies
 * before delegating. Each builder puts named fields into a map, serializes it with JSONObject and
 * sends it as UTF-8 JSON. getConfig passes the token straight through.
 */
package com.data.config

import android.util.ArrayMap

import com.data.MESSAGE
import com.data.NAME
import com.data.NOTIF_ENABLED
import com.data.SUBJECT
import com.data.base.BaseApi
import com.data.config.response.ConfigurationResponse

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class ConfigApi  @Inject constructor() : BaseApi() {

  fun getConfig(token: String): Observable<ConfigurationResponse> {
    return api.getConfig(token)
  }

  fun pushConfig(token: String, enabled: Boolean): Observable<Boolean> {
    val json: MutableMap<String, Any> = ArrayMap()
    json[NOTIF_ENABLED] = enabled

    // For enabled = false this sends {"notifEnabled":false}.
    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(json).toString())
    return api.pushConfig(token, body)
  }

  fun contact(token: String, name: String, subject: String, message: String): Observable<Any> {
    val json: MutableMap<String, Any> = ArrayMap()
    json[NAME] = name
    json[SUBJECT] = subject
    json[MESSAGE] = message

    // The body carries three string fields keyed by name, subject and message, with key order not
    // fixed.
    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(json).toString())
    return api.contact(token, body)
  }
}
