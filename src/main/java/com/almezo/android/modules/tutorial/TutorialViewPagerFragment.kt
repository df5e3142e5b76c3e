/*
 * One tutorial page that reads its index from the arguments set by newInstance and shows the
 * matching image and text. The index is read in onViewCreated, after the layout views exist, so
 * both lookups use the same value.
 */
package com.almezo.android.modules.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.almezo.android.R
import kotlinx.android.synthetic.main.layout_tutorial.*

class TutorialViewPagerFragment : Fragment() {

    // Stays 0 when the arguments lack the key, so such a page shows the first image and text.
    var position = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (it.containsKey(FRAGMENT_POSITION))
                position = it.getInt(FRAGMENT_POSITION)
        }
        iv_tuto.setImageResource(
            when (position) {
                0 -> R.drawable.ic_tuto_1
                1 -> R.drawable.ic_tuto_2
                2 -> R.drawable.ic_tuto_3
                3 -> R.drawable.ic_tuto_4
                else -> R.drawable.ic_tuto_5
            }
        )
        tv_tuto.setText(
            when (position) {
                0 -> R.string.tuto_1
                1 -> R.string.tuto_2
                2 -> R.string.tuto_3
                3 -> R.string.tuto_4
                else -> R.string.tuto_5
            }
        )
    }


    companion object {

        /**
         * The same key is written by newInstance and read back in onViewCreated.
         */
        var FRAGMENT_POSITION = "FRAGMENT_POSITION"

        fun newInstance(position: Int) =
            TutorialViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putInt(FRAGMENT_POSITION, position)
                }
            }
    }
}
