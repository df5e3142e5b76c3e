/*
 * Serializable server entry with seven nullable strings, ip among them, followed by state that can
 * change later.
 */
package com.domain.vpn.models

import java.io.Serializable

data class Server(
    val ca: String?,
    val crl: String?,
    val crt: String?,
    val dh: String?,
    val ip: String?,
    val key: String?,
    val ta: String?,
    var selected: Boolean,
    var active: Boolean?,
    var free: Boolean,
    var ping: Double
) : Serializable
