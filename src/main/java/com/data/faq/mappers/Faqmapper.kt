/*
 * Converts FAQ responses to domain Faq models field by field; the list overload keeps input order
 * and returns empty for empty input.
 */
package com.data.faq.mappers

import com.data.faq.response.FaqResponse
import com.domain.faq.models.Faq

object Faqmapper {
    fun map(input: FaqResponse): Faq {
        return Faq(input._id, input.content, input.question)
    }

    fun map(input: List<FaqResponse>): List<Faq> {
        val output = mutableListOf<Faq>()
        input.forEach {
            output.add(map(it))
        }
        return output
    }
}
