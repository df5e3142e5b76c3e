/*
 * Converts VPN server responses into domain models. map(DataResponse, countries) maps the
 * configuration and the user. The configuration's server list is grouped by country code: each
 * code is looked up in the caller's catalogue, and a copy of the matching entry collects the
 * mapped Server objects. Servers whose code has no catalogue match are dropped. A smart connect
 * country built from the default server is put at index 0, and Config takes that entry as its
 * default country.
 */
package com.data.vpn.mappers

import com.data.vpn.response.ConfigResponse
import com.data.vpn.response.DataResponse
import com.data.vpn.response.ServerResponse
import com.data.vpn.response.TokenResponse
import com.data.vpn.response.UserResponse
import com.data.vpn.response.VpnConfigResponse
import com.domain.vpn.models.Config
import com.domain.vpn.models.CountryModel
import com.domain.vpn.models.Data
import com.domain.vpn.models.Server
import com.domain.vpn.models.Token
import com.domain.vpn.models.User
import com.domain.vpn.models.VpnConfig

object VpnMapper {

    fun map(input: DataResponse, countries: List<CountryModel>): Data? {
        val config = map(input = input.configuration, countries = countries)
        if (config != null)
            return Data(config = config, user = map(input.user))
        else
            return null
    }

    /**
     * The country's single server comes from mapSmartConnectServer, so it is built from whatever
     * server the caller passes in, here the configuration's default server.
     */
    fun getSmartConnectCountry(serverResponse: ServerResponse): CountryModel {
        return CountryModel(
            "smart_connect",
            "الإتصال الذكي",
            "Smart connect",
            "ic_smart_connect.webp",
            "ic_smart_connect.webp",
            "SMARTCONNECT",
            "SMARTCONNECT",
            "SMARTCONNECT",
            "0.0",
            "0.0",
            mutableListOf(mapSmartConnectServer(serverResponse)),
            true
        )
    }

    fun map(input: ConfigResponse, countries: List<CountryModel>): Config {
        val servers = map(
            input = input.servers,
            countries = countries,
            defaultServer = input.defaultServer
        )
        // servers[0] cannot fail, because the list mapper always inserts the smart connect entry
        // at index 0. That makes the default country always the smart connect entry.
        return Config(
            _id = input._id,
            defaultCountry = servers[0],
            description = input.description,
            name = input.name,
            countries = servers,
            vpnConfig = map(input.vpnConfig)
        )
    }

    fun map(input: UserResponse): User {
        return User(
            __v = input.__v,
            _id = input._id,
            cert = input.cert,
            deviceId = input.deviceId,
            enabled = input.enabled,
            groupId = input.groupId,
            key = input.key,
            pushToken = input.pushToken,
            deviceType = input.deviceType,
            notifEnabled = input.notifEnabled,
            type = input.type,
            currentPlan = input.currentPlan,
            coupon = input.coupon,
            currentPlanEndDate = input.currentPlanEndDate
        )
    }

    /**
     * Returns null when the server's country code is not in the catalogue, so that server is left
     * out.
     */
    fun map(input: ServerResponse, countries: List<CountryModel>): CountryModel? {
        val country = getCountry(input = input.country, countries = countries)
        if (country != null) {
            country.servers.add(map(input))
            // Index 0 is the appended server only when the catalogue entry had no servers of its
            // own. Otherwise the catalogue's first server is the one marked selected.
            country.servers[0].selected = true
            return country
        } else
            return null
    }

    /**
     * Matching ignores case and the first match wins. For example, "DE" matches a catalogue entry
     * with codeISO2l "de". The copy has its own server list, so the catalogue is left as it was.
     */
    fun getCountry(input: String, countries: List<CountryModel>): CountryModel? {
        for (country in countries) {
            if (country.codeISO2l.toLowerCase() == input.toLowerCase())
                return country.copy(servers = country.servers.toMutableList())
        }
        return null
    }

    fun map(input: TokenResponse): Token {
        // The arguments are positional: the access token first, then the refresh token.
        return Token(input.token, input.refreshToken)
    }


    fun map(input: VpnConfigResponse): VpnConfig {
        return VpnConfig(
            auth_user_pass = input.auth_user_pass,
            cipher = input.cipher,
            client = input.client,
            comp_lzo = input.comp_lzo,
            dev = input.dev,
            key_direction = input.key_direction,
            nobind = input.nobind,
            persist_key = input.persist_key,
            persist_tun = input.persist_tun,
            port = input.port,
            proto = input.proto,
            redirect_gateway = input.redirect_gateway,
            remote_cert_tls = input.remote_cert_tls,
            resolv_retry = input.resolv_retry,
            verb = input.verb,
            tun_mtu = input.tun_mtu,
            fragment = input.fragment,
            mssfix = input.mssfix
        )
    }

    /**
     * Every mapped server starts unselected. A missing free flag counts as false.
     */
    fun map(input: ServerResponse): Server {
        return Server(
            input.ca,
            input.crl,
            input.crt,
            input.dh,
            input.ip,
            input.key,
            input.ta,
            false,
            input.active,
            input.free ?: false,
            0.0
        )
    }

    /**
     * Differs from map(ServerResponse) only in passing true where that method passes false and
     * input.free.
     */
    fun mapSmartConnectServer(input: ServerResponse): Server {
        return Server(
            input.ca,
            input.crl,
            input.crt,
            input.dh,
            input.ip,
            input.key,
            input.ta,
            true,
            input.active,
            true,
            0.0
        )
    }

    /**
     * Example: a server list de, de, fr with a catalogue that holds only de. The first de copies
     * the catalogue entry and selects its server. The second de is found in countryList and
     * appended unselected. fr has no match and is dropped. The result is [smart connect, de with
     * two servers].
     */
    fun map(
        input: List<ServerResponse>,
        countries: List<CountryModel>,
        defaultServer: ServerResponse
    ): List<CountryModel> {
        val countryList = mutableListOf<CountryModel>()
        for (server in input) {
            // Servers of an already listed country are grouped under that country
            val countryModel = countryList.firstOrNull {
                it.codeISO2l.toLowerCase() == server.country.toLowerCase()
            }
            // servers is null only when no country with this code is listed yet. In that case the
            // catalogue lookup runs, and it runs again for every later server of an unmatched
            // code.
            val servers = countryModel?.servers
            if (servers != null)
                servers.add(map(server))
            else {
                val country = map(server, countries)
                if (country != null)
                    countryList.add(country)
            }
        }
        // The smart connect entry always comes first
        countryList.add(0, getSmartConnectCountry(defaultServer))
        // The list is never empty, since the smart connect entry is always added.
        return countryList
    }
}
