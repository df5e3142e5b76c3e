/*
 * Adds no state or behavior beyond BaseViewModel, which the speed test fragment obtains.
 */
package com.almezo.android.modules.speed_test

import com.almezo.android.core.base.BaseViewModel

public class SpeedTestViewModel: BaseViewModel() {
}
