/*
 * Supplies domain FAQ models by fetching response lists through FaqApi and converting each emitted
 * list with Faqmapper, while errors pass through unmapped.
 */
package com.data.faq

import com.data.faq.mappers.Faqmapper
import com.domain.faq.FaqRepository
import com.domain.faq.models.Faq

import io.reactivex.Observable

import javax.inject.Inject

open class FaqRepositoryImpl @Inject constructor(private val faqApi: FaqApi) :
    FaqRepository {
    override fun getFaq(token: String): Observable<List<Faq>> {
        return faqApi.getFaq(token).map { Faqmapper.map(it) }
    }

}
