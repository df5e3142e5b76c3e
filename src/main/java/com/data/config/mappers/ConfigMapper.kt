/*
 * Copies a ConfigurationResponse into a domain Configuration by passing its six fields
 * positionally.
 */
package com.data.config.mappers

import com.data.config.response.ConfigurationResponse
import com.domain.config.models.Configuration

object ConfigMapper {

  fun map(input: ConfigurationResponse): Configuration {
    // Argument order must match Configuration's constructor, because each argument is passed by
    // position.
    return Configuration(input.aboutUs, input.current, input.termsOfUse, input.privacyPolicy, input.contactUs, input.androidVersion)
  }
}
