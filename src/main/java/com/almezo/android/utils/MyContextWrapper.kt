package com.almezo.android.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class MyContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        /**
         * The configuration gets the language's locale and its layout direction, so resources and
         * views follow the stored language.
         */
        fun wrap(context: Context, language: String): ContextWrapper {
            // A copy, so the base context's own configuration is left unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale(language))
            // The new context carries resources for that configuration; the base context's
            // resources are untouched.
            return MyContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
