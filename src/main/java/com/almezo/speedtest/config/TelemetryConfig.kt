package com.almezo.speedtest.config

import org.json.JSONObject

/**
 * Telemetry settings, read from TelemetryConfig.json; "disabled" is the only level this engine
 * knows, so no results leave the device.
 */
class TelemetryConfig(json: JSONObject) {
    /**
     * Falls back to "disabled" when the key is absent.
     */
    val telemetryLevel: String = json.optString("telemetryLevel", "disabled")
}
