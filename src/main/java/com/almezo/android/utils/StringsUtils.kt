/*
 * Stateless string helpers that parse numbers out of text with fallback values, trim and format
 * ids and speeds, and pick a translation by the stored language. They also read an asset file into
 * one string and build an OpenVPN client configuration from config, server and user values.
 * LANGUAGES is the shared table for both language lookups, and its first entry is the default.
 */
package com.almezo.android.utils

import android.content.Context
import com.domain.models.Language
import com.domain.vpn.models.Config
import com.domain.vpn.models.Server
import com.domain.vpn.models.User
import com.kolyom.coronacheck.utils.LANGUAGES
import com.almezo.android.NoyApplication
import java.io.BufferedReader
import java.io.EOFException
import java.io.InputStreamReader
import java.util.Locale

object StringsUtils {

    fun removeSpaces(string: String): String {
        return string.replace("\\s+".toRegex(), "")
    }

    /**
     * Any text that isn't a plain integer, such as "" or "12.5", gives 0.
     */
    fun getIntFromString(string: String): Int {
        try {
            return string.toInt()
        } catch (e: NumberFormatException) {
            return 0
        }
    }

    /**
     * "12345678" gives "5678"; input shorter than four characters gives an empty string.
     */
    fun getLastFourCharecter(string: String): String {
        if (string.length >= 4) {
            return string.substring(string.length - 4)
        }
        return ""
    }

    /**
     * Builds OpenVPN client configuration text. Directives come from config.vpnConfig, the remote
     * address from the server, and ping timings are fixed at 10 and 60 seconds. The user's key and
     * cert and the server's CA and tls-auth key are inlined as blocks.
     */
    fun getVpnString(config: Config, server: Server, user: User): String {
        return """client
dev ${config.vpnConfig.dev}
proto ${config.vpnConfig.proto}
remote ${server.ip}
ping 10
ping-restart 60
port ${config.vpnConfig.port}
resolv-retry ${config.vpnConfig.resolv_retry}
cipher ${config.vpnConfig.cipher}
tun-mtu ${config.vpnConfig.tun_mtu}
fragment ${config.vpnConfig.fragment}
mssfix ${config.vpnConfig.mssfix}
redirect-gateway ${config.vpnConfig.redirect_gateway}
key-direction ${config.vpnConfig.key_direction}
remote-cert-tls ${config.vpnConfig.remote_cert_tls}
auth-user-pass ${config.vpnConfig.auth_user_pass}
nobind ${config.vpnConfig.nobind}
persist-key ${config.vpnConfig.persist_key}
persist-tun ${config.vpnConfig.persist_tun}
comp-lzo ${config.vpnConfig.comp_lzo}
verb ${config.vpnConfig.verb}
<key>
${user.key}
</key>
<cert>
${user.cert}
</cert>
<ca>
${server.ca}
</ca>
<tls-auth>
${server.ta}
</tls-auth>
"""

    }

    /**
     * The stored CURRENT_LANGUAGE value is matched against entries 1 to 15 of LANGUAGES. Entry 0
     * or any unknown value picks English, and a null translation for the chosen language also
     * falls back to English.
     */
    fun getString(language: Language): String {
        val key = NoyApplication.component.vpnSharedPreferancesHelper.readField("CURRENT_LANGUAGE", LANGUAGES[0].first)
        return when(key) {
            LANGUAGES[1].first -> language.ar
            LANGUAGES[2].first -> language.fr
            LANGUAGES[3].first -> language.es
            LANGUAGES[4].first -> language.it
            LANGUAGES[5].first -> language.de
            LANGUAGES[6].first -> language.fa
            LANGUAGES[7].first -> language.hi
            LANGUAGES[8].first -> language.he
            LANGUAGES[9].first -> language.ja
            LANGUAGES[10].first -> language.ko
            LANGUAGES[11].first -> language.pt
            LANGUAGES[12].first -> language.ru
            LANGUAGES[13].first -> language.th
            LANGUAGES[14].first -> language.tr
            LANGUAGES[15].first -> language.zh
            else -> language.en
        }?:language.en
    }

    fun readFileFromAssets(context: Context, name: String): String {
        val reader = BufferedReader(
            InputStreamReader(context.assets.open(name))
        )

        // Lines are appended with no separator, so the asset's line breaks are dropped; when
        // readLine returns null at end of stream, the text built so far is returned.
        var text = ""

        try {
            while (true) {
                val line = reader.readLine() ?: return text
                text += line
            }
        } catch (e: EOFException) {

        } finally {
            reader.close()
        }

        return text
    }

    fun format(context: Context, d:Double): String {
        // Keeps roughly three significant digits: 3.14159 gives "3.14", 42.5 gives "42.5", 123.6
        // gives "124". Formatted with Western digits and a dot whatever the UI language, since
        // the speed test reads the text back as a number.
        return if (d < 10) {  //need 2 decimal points
            String.format(Locale.US, "%.2f", d).replace(",", ".")
        } else if (d < 100) { //need 1 decimal points
            String.format(Locale.US, "%.1f", d).replace(",", ".")
        } else { //no need for decimal points
            Math.round(d).toString().replace(",", ".")

        }
    }

    /**
     * Takes the four characters that end one before the last: "abcdefgh" gives substring(3, 7) =
     * "defg", so the result is "Noydefg". Ids of four characters or fewer are used whole.
     */
    fun getIdtoShow(id: String):String {
        var shown = id

        if (id.length > 4) {
            shown = id.substring(id.length - 5, id.length - 1)
        }
        return "Noy$shown"
    }
    fun getFloatFromString(input:String):Float {

        // Drops every character that is not a digit or a dot, so "12.5 Mbps" gives 12.5; if
        // nothing remains, toFloat throws NumberFormatException.
        return input.replace("[^\\d.]".toRegex(),"").toFloat()
    }

    /**
     * Matches local against each pair's first element ignoring case, so "EN" equals "en"; with no
     * match, LANGUAGES[0] is returned.
     */
    fun getDefaultLanguage(local:String):Pair<String,String> {

        LANGUAGES.forEach {
            if ( it.first.toLowerCase() == local.toLowerCase()) {
                return it
            }
        }
        return LANGUAGES[0]

    }
}
