/*
 * Contract returning the FAQ list for a token as an Observable.
 */
package com.domain.faq

import com.domain.base.BaseRepository
import com.domain.faq.models.Faq
import io.reactivex.Observable

interface FaqRepository : BaseRepository {

    fun getFaq(token: String): Observable<List<Faq>>

}
