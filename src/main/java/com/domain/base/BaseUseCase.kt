/*
 * Gives subclasses an injected repository field; reading it before injection throws.
 */
package com.domain.base

import javax.inject.Inject

abstract class BaseUseCase<U : BaseRepository> {

    @Inject
    lateinit var repository: U

}
