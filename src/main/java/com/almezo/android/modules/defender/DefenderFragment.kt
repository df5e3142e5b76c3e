/*
 * Shows three stored counters on the defender screen, read through the VPN shared-preferences
 * helper. BaseFragment gets its layout and view model from the two overrides, and initView reads
 * each counter once into its text view. Nothing in this class updates them later.
 */
package com.almezo.android.modules.defender

import androidx.lifecycle.ViewModelProviders
import com.almezo.android.NoyApplication
import com.almezo.android.R
import com.almezo.android.core.base.BaseFragment
import com.almezo.android.databinding.FragmentDefenderBinding
import kotlinx.android.synthetic.main.fragment_defender.*

class DefenderFragment : BaseFragment<FragmentDefenderBinding, DefenderViewModel>() {
    override fun setBindingView(): Int = R.layout.fragment_defender
    override fun setViewModel(): DefenderViewModel =
        ViewModelProviders.of(this).get(DefenderViewModel::class.java)

    override fun initView() {
        // The second argument, 0, is passed as the fallback for a counter that has no stored
        // value. The number is shown as plain text.
        tv_attacks_value.text =
            NoyApplication.component.vpnSharedPreferancesHelper
                .readField("ATTACKS_COUNTER", 0).toString()
        tv_spy_value.text =
            NoyApplication.component.vpnSharedPreferancesHelper
                .readField("SPY_COUNTER", 0).toString()
        tv_tracking_value.text =
            NoyApplication.component.vpnSharedPreferancesHelper
                .readField("TRACKING_COUNTER", 0).toString()
    }

    companion object {
        fun newInstance(): DefenderFragment = DefenderFragment()
    }
}
