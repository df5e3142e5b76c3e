/*
 * Contract for fetching configuration, toggling push, and sending contact messages; each method
 * takes a token and returns an Observable.
 */
package com.domain.config

import com.domain.base.BaseRepository
import com.domain.config.models.Configuration
import io.reactivex.Observable

interface ConfigRepository : BaseRepository {

    fun getConfig(token: String): Observable<Configuration>

    fun pushConfig(token: String, enabled: Boolean): Observable<Boolean>

    fun contact(token: String, name: String, subject: String, message: String): Observable<Any>

}
