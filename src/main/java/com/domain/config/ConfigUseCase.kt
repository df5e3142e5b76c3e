/*
 * Forwards each call unchanged to the injected ConfigRepository, adding no logic of its own.
 */
package com.domain.config

import com.domain.base.BaseUseCase
import com.domain.config.models.Configuration
import io.reactivex.Observable
import javax.inject.Inject

class ConfigUseCase @Inject constructor() : BaseUseCase<ConfigRepository>() {

    fun getConfig(token: String): Observable<Configuration> {
        return repository.getConfig(token)
    }

    fun pushConfig(token: String, enabled: Boolean): Observable<Boolean> {
        return repository.pushConfig(token, enabled)
    }

    fun contact(token: String, name: String, subject: String, message: String): Observable<Any> {
        return repository.contact(token, name, subject, message)
    }

}
