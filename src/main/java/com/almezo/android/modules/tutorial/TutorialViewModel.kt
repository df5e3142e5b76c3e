/*
 * View model for the tutorial module, with no state of its own.
 */
package com.almezo.android.modules.tutorial

import com.almezo.android.core.base.BaseViewModel

class TutorialViewModel : BaseViewModel() {
}
