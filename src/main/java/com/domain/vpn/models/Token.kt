/*
 * Keeps token and refreshToken together as two non-null strings fixed at construction.
 */
package com.domain.vpn.models

import java.io.Serializable

data class Token(val token: String, val refreshToken: String) : Serializable
