/*
 * Holds one user record as immutable fields that Java object serialization can write as a whole.
 */
package com.data.vpn.response

import java.io.Serializable

/**
 * Only pushToken, deviceType, type, currentPlan, coupon and currentPlanEndDate accept null.
 */
data class UserResponse(
    val __v: Int,
    val _id: String,
    val cert: String,
    val deviceId: String,
    val enabled: Boolean,
    val groupId: String,
    val key: String,
    val pushToken: String?,
    val deviceType: String?,
    val notifEnabled: Boolean,
    val type: String?,
    val currentPlan: String?,
    val coupon: String?,
    val currentPlanEndDate: String?
) : Serializable {
}
