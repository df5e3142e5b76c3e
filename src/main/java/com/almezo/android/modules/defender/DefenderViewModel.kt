/*
 * Adds nothing, so the defender screen gets only BaseViewModel's behaviour.
 */
package com.almezo.android.modules.defender

import com.almezo.android.core.base.BaseViewModel

class DefenderViewModel : BaseViewModel()
