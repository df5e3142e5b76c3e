/*
 * Base class for API wrappers that supplies the injected ApiService and a plain-text body helper.
 */
package com.data.base

import com.data.ApiService

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

open class BaseApi {

  /**
   * Field-injected, so reading it before injection throws.
   */
  @Inject
  lateinit var api: ApiService

  fun getTextRequestBody(value: String): RequestBody {
    return RequestBody.create(MediaType.get("text/plain"), value)
  }
}
