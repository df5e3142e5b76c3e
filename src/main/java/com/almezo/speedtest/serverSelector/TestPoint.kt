package com.almezo.speedtest.serverSelector

import org.json.JSONObject

/**
 * A server to measure against. The paths are relative to server, and server itself may be
 * relative to the API base URL.
 */
class TestPoint(json: JSONObject) {
    /**
     * getString throws JSONException when any of these keys is missing, so a partial entry is
     * never built.
     */
    val server: String = json.getString("server")
    val dlURL: String = json.getString("dlURL")
    val ulURL: String = json.getString("ulURL")
    val pingURL: String = json.getString("pingURL")
    val getIpURL: String = json.getString("getIpURL")
}
