/*
 * Serves seven image pages to a ViewPager: getItem chooses one drawable per position and passes it
 * to TokuPassImageContainerFragment.newInstance.
 */
package com.lv.imanara.custom.tokupass.dialog.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lv.imanara.custom.tokupass.TokuPassImageContainerFragment
import com.dortalor.R

class TokuPassHowToFindProductAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The when picks only the resource id, so one newInstance call covers every page; 1 to 6 give
     * search02 to search07, and 0 or any other value gives search01.
     */
    override fun getItem(position: Int): Fragment = TokuPassImageContainerFragment.newInstance(
            when (position) {
                1 -> R.drawable.img_method_search02
                2 -> R.drawable.img_method_search03
                3 -> R.drawable.img_method_search04
                4 -> R.drawable.img_method_search05
                5 -> R.drawable.img_method_search06
                6 -> R.drawable.img_method_search07
                else -> R.drawable.img_method_search01
            }
    )

    override fun getCount(): Int = MAX_SLIDE

    companion object {
        private const val MAX_SLIDE = 7
    }
}
