/*
 * Serializable set of translations keyed by language code.
 */
package com.domain.models

import java.io.Serializable

/**
 * Only en and zh are non-null; every other translation may be null and must be checked before use.
 */
data class Language(
        val en: String,
        val ar: String?,
        val fr: String?,
        val es: String?,
        val it: String?,
        val de: String?,
        val fa: String?,
        val hi: String?,
        val he: String?,
        val ja: String?,
        val ko: String?,
        val pt: String?,
        val ru: String?,
        val th: String?,
        val tr: String?,
        val zh: String
) : Serializable
