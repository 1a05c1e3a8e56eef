/*
 * Gives a ViewPager two pages, each a TokuPassImageContainerFragment built from a single drawable,
 * with MAX_SLIDE as the count and only the visible fragment resumed.
 */
package com.lv.imanara.custom.tokupass.dialog.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lv.imanara.custom.tokupass.TokuPassImageContainerFragment
import com.dortalor.R

class TokuPassPointHistoryAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Position 1 yields point02, and 0 or any other value uses point01.
     */
    override fun getItem(position: Int): Fragment =
            when (position) {
                    1 -> TokuPassImageContainerFragment.newInstance(R.drawable.img_method_point02)
                    else -> TokuPassImageContainerFragment.newInstance(R.drawable.img_method_point01)
            }

    override fun getCount(): Int = MAX_SLIDE

    companion object {
        const val MAX_SLIDE = 2
    }
}
