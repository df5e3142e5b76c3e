/*
 * Carries a token and refresh token pair as one Java-serializable value.
 */
package com.data.vpn.response

import java.io.Serializable

data class TokenResponse(val token: String, val refreshToken: String): Serializable
