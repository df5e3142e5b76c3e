/*
 * View model for the update module, with no state or behaviour.
 */
package com.almezo.android.modules.update

import com.almezo.android.core.base.BaseViewModel

class UpdateViewModel : BaseViewModel() {
}
