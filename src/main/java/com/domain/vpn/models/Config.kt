/*
 * Serializable settings bundle pairing a default CountryModel with the full country list and a
 * VpnConfig.
 */
package com.domain.vpn.models

import java.io.Serializable

data class Config(
    val _id: String,
    val defaultCountry: CountryModel,
    val description: String,
    val name: String,
    val countries: List<CountryModel>,
    val vpnConfig: VpnConfig
) : Serializable
