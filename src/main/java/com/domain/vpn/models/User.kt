/*
 * Holds an account record as an immutable, Java-serializable value with generated equality,
 * hashing and copy.
 */
package com.domain.vpn.models

import java.io.Serializable

/**
 * Only pushToken, deviceType, type, currentPlan, coupon and currentPlanEndDate may be null, and
 * the end date stays an unparsed string.
 */
data class User(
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
    val currentPlanEndDate:String? ,

    ): Serializable
