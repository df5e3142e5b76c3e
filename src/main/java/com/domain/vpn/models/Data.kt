/*
 * Joins a Config and a User so both move together as one Serializable value.
 */
package com.domain.vpn.models

import java.io.Serializable

data class Data(val config: Config, val user: User): Serializable
