/*
 * Holds the parsed configuration response: four Language texts, the current flag and the Android
 * version string. It is Serializable, but serializing succeeds only if Language is also
 * Serializable.
 */
package com.data.config.response

import com.domain.models.Language

import java.io.Serializable

data class ConfigurationResponse(val aboutUs: Language,
                                 val current: Boolean,
                                 val termsOfUse: Language,
                                 val privacyPolicy: Language,
                                 val contactUs: Language,
                                 val androidVersion: String) : Serializable
