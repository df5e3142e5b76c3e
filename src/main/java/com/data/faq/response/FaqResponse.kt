/*
 * Holds one FAQ entry as received, with localized question and content.
 */
package com.data.faq.response

import com.domain.models.Language

data class FaqResponse(
    val _id: String,
    val content: Language,
    val question: Language
)
