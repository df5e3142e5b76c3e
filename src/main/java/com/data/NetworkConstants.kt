/*
 * Holds the relative endpoint paths that ApiService binds to, and the JSON field names written
 * into request bodies. API_HEADER names the header that carries the token on every authenticated
 * call.
 */
package com.data

const val API_HEADER = "Authorization"

const val PLANS = "plans"
const val USER = "user"

const val REFRESH_TOKEN = "user/refresh"
const val REFRESH = "refreshToken"

const val REGISTER = "register"
const val COUNTRY = "country"

const val CONFIG = "config"
/**
 * Field key for the push-config body, e.g. {"notifEnabled":true}.
 */
const val NOTIF_ENABLED = "notifEnabled"
const val PUSH = "user/push"

const val ADD_COUPON = "user/coupon"
const val COUPON = "coupon"

const val BILLING = "billing"
const val PURCHASE_DATA = "data"
const val PLAN_ID = "plan"
const val PURCHASE_TOKEN = "token"

const val CONTACT = "contact"
const val NAME = "name"
const val MESSAGE = "message"
const val SUBJECT = "subject"

const val FAQ = "faq"
const val PUSH_TOKEN = "pushToken"
const val DEVICE_ID = "deviceId"
const val DEVICE_TYPE = "deviceType"
