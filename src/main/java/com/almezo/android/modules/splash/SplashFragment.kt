/*
 * Fragment that hands its base class the fragment_splash layout and a SplashViewModel scoped to
 * itself, and does no view setup of its own.
 */
package com.almezo.android.modules.splash

import androidx.lifecycle.ViewModelProviders
import com.almezo.android.R
import com.almezo.android.core.base.BaseFragment
import com.almezo.android.databinding.FragmentSplashBinding

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>() {

    companion object {
        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }

    override fun setViewModel(): SplashViewModel {
        // Scoped to this fragment, so repeated calls return the same instance.
        return ViewModelProviders.of(this).get(SplashViewModel::class.java)
    }

    override fun initView() {
    }

    override fun setBindingView(): Int {
        return R.layout.fragment_splash
    }


}
