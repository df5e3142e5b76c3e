/*
 * Describes one server; every field except country is nullable, so callers must handle absent
 * values.
 */
package com.data.vpn.response

import java.io.Serializable

data class ServerResponse(
    val free: Boolean?,
    val active: Boolean?,
    val ca: String?,
    val country: String,
    val crl: String?,
    val crt: String?,
    val dh: String?,
    val ip: String?,
    val key: String?,
    val ta: String?
): Serializable
