/*
 * Serializable configuration holding localized page texts as Language values, plus a current flag
 * and an Android version string.
 */
package com.domain.config.models

import com.domain.models.Language
import java.io.Serializable

data class Configuration(
        val aboutUs: Language,
        val current: Boolean,
        val termsOfUse: Language,
        val privacyPolicy: Language,
        val contactUs: Language,
        val androidVersion: String
) : Serializable
