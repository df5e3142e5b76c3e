/*
 * FAQ entry with an id and localized question and content texts.
 */
package com.domain.faq.models

import com.domain.models.Language

data class Faq(
        val _id: String,
        val content: Language,
        val question: Language
)
