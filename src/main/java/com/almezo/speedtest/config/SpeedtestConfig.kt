package com.almezo.speedtest.config

import org.json.JSONObject

/**
 * Settings of a run, read from SpeedtestConfig.json. Times are in seconds, dl_ckSize in MiB per
 * download request and ul_ckSize in KiB per upload request.
 */
class SpeedtestConfig(json: JSONObject) {
    /**
     * Missing keys take these defaults. Example: the default dl_ckSize of 8 asks for 8 MiB per
     * download request.
     */
    val pingCount = json.optInt("ping_count", 10)
    val timeDlMax = json.optDouble("time_dl_max", 4.0)
    val timeUlMax = json.optDouble("time_ul_max", 4.0)
    val dlCkSize = json.optInt("dl_ckSize", 8)
    val ulCkSize = json.optInt("ul_ckSize", 512)
}
