/*
 * Resolves a color resource id to a color int through ContextCompat.
 */
package com.almezo.android.utils

import android.content.Context
import androidx.core.content.ContextCompat

object ColorsUtils {
    fun getColor(context: Context, colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }
}
