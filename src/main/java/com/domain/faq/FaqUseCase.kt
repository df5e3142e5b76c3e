/*
 * Passes the token straight to the injected FaqRepository and returns its Observable unchanged.
 */
package com.domain.faq

import com.domain.base.BaseUseCase
import com.domain.faq.models.Faq
import io.reactivex.Observable
import javax.inject.Inject

class FaqUseCase @Inject constructor() : BaseUseCase<FaqRepository>() {

    fun getFaq(token: String): Observable<List<Faq>> {
        return repository.getFaq(token)
    }

}
