/*
 * Fragment that builds a five-page pager, one TutorialViewPagerFragment per index 0 to 4, and
 * keeps a row of five indicator views in step with the selected page. initView fills the lazily
 * made adapter once and registers a page callback. Each selection runs onTutorialselected, which
 * marks one indicator, shows tv_next only on the last page and records the index in
 * currentPosition. nextFragmentCLick asks the base activity to display the home fragment.
 */
package com.almezo.android.modules.tutorial

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.almezo.android.R
import com.almezo.android.core.base.BaseFragment
import com.almezo.android.databinding.FragmentTutorialBinding
import com.almezo.android.modules.tutorial.adapters.TutorialPagerAdapter
import kotlinx.android.synthetic.main.fragment_tutorial.*

class TutorialFragment : BaseFragment<FragmentTutorialBinding, TutorialViewModel>() {

    var currentPosition = 0

    // Built from the host activity, so the pages are held by the activity's fragment manager
    // rather than this fragment's.
    private val pagerAdapter by lazy { TutorialPagerAdapter(baseActivity) }

    override fun setViewModel(): TutorialViewModel =
        ViewModelProviders.of(this).get(TutorialViewModel::class.java)

    override fun initView() {
        // The binding keeps its view, so a view made again already holds the pager with its pages.
        if (vp_tutorial.adapter != null) return

        // The order of adding sets each page's index, which matches the position that page reads
        // back from its arguments.
        pagerAdapter.addFragment(TutorialViewPagerFragment.newInstance(0))
        pagerAdapter.addFragment(TutorialViewPagerFragment.newInstance(1))
        pagerAdapter.addFragment(TutorialViewPagerFragment.newInstance(2))
        pagerAdapter.addFragment(TutorialViewPagerFragment.newInstance(3))
        pagerAdapter.addFragment(TutorialViewPagerFragment.newInstance(4))
        vp_tutorial.adapter = pagerAdapter
        vp_tutorial.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onTutorialselected(position)
                super.onPageSelected(position)
            }
        })
    }


    fun onTutorialselected(position: Int) {

        // Example: position 4 gives v_5 the selected drawable and the other four the unselected
        // one, and makes tv_next visible.
        v_1.setBackgroundResource(if (position == 0) R.drawable.selected_tuto else R.drawable.unselected_tuto)
        v_2.setBackgroundResource(if (position == 1) R.drawable.selected_tuto else R.drawable.unselected_tuto)
        v_3.setBackgroundResource(if (position == 2) R.drawable.selected_tuto else R.drawable.unselected_tuto)
        v_4.setBackgroundResource(if (position == 3) R.drawable.selected_tuto else R.drawable.unselected_tuto)
        v_5.setBackgroundResource(if (position == 4) R.drawable.selected_tuto else R.drawable.unselected_tuto)
        tv_next.visibility = if (position == 4) View.VISIBLE else View.GONE
        currentPosition = position
    }

    override fun setBindingView(): Int = R.layout.fragment_tutorial

    companion object {
        fun newInstance(): TutorialFragment {
            return TutorialFragment()
        }
    }


    fun nextFragmentCLick() {
        baseActivity.displayView("HOME_FRAGMENT", true)
    }
}
