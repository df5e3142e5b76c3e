/*
 * Shows the activity_update screen, bound to an UpdateViewModel obtained from ViewModelProviders,
 * and lets the user go back. openStore sends a view intent with a market: URI that names this
 * app's own package.
 */
package com.almezo.android.modules.update

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProviders
import com.almezo.android.R
import com.almezo.android.core.base.BaseActivity
import com.almezo.android.databinding.ActivityUpdateBinding

class UpdateActivity : BaseActivity<ActivityUpdateBinding, UpdateViewModel>() {

    override fun setBindingView(): Int = R.layout.activity_update

    override fun setViewModel(): UpdateViewModel =
        ViewModelProviders.of(this).get(UpdateViewModel::class.java)

    override fun canGoBack() = true

    // Opens the app's store page, where the new version is installed.
    fun openStore() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }
}
