/*
 * Serializable country record with names, flags, codes and coordinates held as strings, plus its
 * own server list.
 */
package com.domain.vpn.models

import java.io.Serializable

data class CountryModel(
    val id: String,
    val nameAR: String,
    val nameEN: String,
    val flag32: String,
    val flag128: String,
    val codeISO2l: String,
    val codeISO3l: String,
    val codeISD: String,
    val latitude: String,
    val longitude: String,
    val servers: MutableList<Server>,
    var selected: Boolean
) : Serializable
