package com.almezo.android.utils

import android.view.animation.Interpolator

/**
 * Runs an animation backwards: 0 maps to 1 and 1 to 0.
 */
class ReverseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        // Example: an input of 0.25 gives 0.75.
        return 1f - input
    }
}
