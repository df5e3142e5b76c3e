/*
 * Pairs a configuration with its user in one Java-serializable value.
 */
package com.data.vpn.response

import java.io.Serializable

data class DataResponse(
    val configuration: ConfigResponse,
    val user: UserResponse
): Serializable
