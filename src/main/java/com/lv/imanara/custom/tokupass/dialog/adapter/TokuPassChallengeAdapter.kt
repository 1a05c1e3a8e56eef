/*
 * Feeds a two-page ViewPager: getCount reports MAX_SLIDE, getItem turns each position into a
 * TokuPassImageContainerFragment built from one drawable, and only the page on screen is resumed.
 */
package com.lv.imanara.custom.tokupass.dialog.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lv.imanara.custom.tokupass.TokuPassImageContainerFragment
import com.dortalor.R

class TokuPassChallengeAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Position 1 gets the second image, and 0 or any unmatched value falls to else.
     */
    override fun getItem(position: Int): Fragment =
            when (position) {
                    1 -> TokuPassImageContainerFragment.newInstance(R.drawable.img_method_challenge02)
                    else -> TokuPassImageContainerFragment.newInstance(R.drawable.img_method_challenge01)
            }

    override fun getCount(): Int = MAX_SLIDE

    companion object {
        const val MAX_SLIDE = 2
    }
}
