/*
 * Implements the domain ConfigRepository on top of ConfigApi. Only getConfig transforms data,
 * turning each ConfigurationResponse into a Configuration, while pushConfig and contact return
 * ConfigApi's streams unchanged.
 */
package com.data.config

import com.data.config.mappers.ConfigMapper
import com.domain.config.ConfigRepository
import com.domain.config.models.Configuration

import io.reactivex.Observable

import javax.inject.Inject

class ConfigRepositoryImpl @Inject constructor(private val configApi: ConfigApi) : ConfigRepository {
  override fun getConfig(token: String): Observable<Configuration> {
    // If the mapper throws, RxJava turns the exception into an onError on the returned stream.
    return configApi.getConfig(token).map { ConfigMapper.map(it) }
  }

  override fun pushConfig(token: String, enabled: Boolean): Observable<Boolean> {
    return configApi.pushConfig(token, enabled)
  }

  override fun contact(token: String, name: String, subject: String, message: String): Observable<Any> {
    return configApi.contact(token, name, subject, message)
  }
}
