/*
 * Holds a registration reply's fields, including access and refresh tokens; unlike the sibling
 * classes, it does not implement Serializable.
 */
package com.data.vpn.response

data class RegisterResponse(
    val __v: Int,
    val _id: String,
    val cert: String,
    val coupon: String,
    val currentPlan: String,
    val deviceId: String,
    val deviceType: String,
    val enabled: Boolean,
    val groupId: String,
    val key: String,
    val notifEnabled: Boolean,
    val pushToken: String,
    val refreshToken: String,
    val token: String,
    val type: String
)
