/*
 * A full-screen dialog base that inflates a data-binding layout from getViewId, shows the dialog
 * through that layout's view variable, and sets it as content in onCreate.
 */
package com.almezo.android.core.base

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.almezo.android.BR
import com.almezo.android.R

abstract class BaseDialog<out B : ViewDataBinding>(context: Context) : Dialog(context, R.style.AppTheme_NoActionBar) {

    abstract fun getViewId(): Int

    protected val binding: B by lazy {
        // Inflated without a parent on first access, which happens in onCreate, so getViewId must
        // already return a valid layout by then.
        DataBindingUtil.inflate<B>(layoutInflater, getViewId(), null, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is stretched to fill the screen in both directions.
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        // Layouts must declare a view variable to reach the dialog.
        binding.setVariable(BR.view, this)
        setContentView(binding.root)
    }

}
