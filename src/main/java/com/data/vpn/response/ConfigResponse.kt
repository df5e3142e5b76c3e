/*
 * Holds a configuration's servers, its default server and VPN settings as a Java-serializable
 * value.
 */
package com.data.vpn.response

import java.io.Serializable

data class ConfigResponse(
    val _id: String,
    val defaultServer: ServerResponse,
    val description: String,
    val name: String,
    val servers: List<ServerResponse>,
    val vpnConfig: VpnConfigResponse
): Serializable
