/*
 * Pager adapter that serves pages from a list filled by addFragment, so the list order is the page
 * order and the list size is the page count.
 */
package com.almezo.android.modules.tutorial.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {

    var fragments: MutableList<Fragment> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
}
