/*
 * Carries a set of OpenVPN client options in an immutable Serializable data class, with one
 * non-null String per option, so even port and flag-like options hold text. The property names use
 * underscores, so a custom toString replaces the generated one and lists every value under its
 * option name.
 */
package com.data.vpn.response

import java.io.Serializable

/**
 * equals and hashCode still come from the data class and compare all eighteen fields; only
 * toString is overridden.
 */
data class VpnConfigResponse(
    val auth_user_pass: String,
    val cipher: String,
    val client: String,
    val comp_lzo: String,
    val dev: String,
    val key_direction: String,
    val nobind: String,
    val persist_key: String,
    val persist_tun: String,
    val port: String,
    val proto: String,
    val redirect_gateway: String,
    val remote_cert_tls: String,
    val resolv_retry: String,
    val verb: String,
    val tun_mtu:String,
    val fragment:String,
    val mssfix:String

) : Serializable {

    // Option names are printed in their OpenVPN form, with hyphens
    override fun toString(): String =
        "VpnConfigResponse(auth-user-pass=$auth_user_pass, cipher=$cipher, client=$client" +
            ", comp-lzo=$comp_lzo, dev=$dev, key-direction=$key_direction, nobind=$nobind" +
            ", persist-key=$persist_key, persist-tun=$persist_tun, port=$port, proto=$proto" +
            ", redirect-gateway=$redirect_gateway, remote-cert-tls=$remote_cert_tls" +
            ", resolv-retry=$resolv_retry, verb=$verb, tun-mtu=$tun_mtu, fragment=$fragment" +
            ", mssfix=$mssfix)"
}
