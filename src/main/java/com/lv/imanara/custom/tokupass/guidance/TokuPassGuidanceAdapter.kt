/*
 * Maps the five guidance pages to drawables for a ViewPager and wraps each in
 * TokuPassImageContainerFragment via newInstance; TokuPassGuidanceActivity reads count from here
 * for its page text and last-page checks.
 */
package com.lv.imanara.custom.tokupass.guidance

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lv.imanara.custom.tokupass.TokuPassImageContainerFragment
import com.dortalor.R

class TokuPassGuidanceAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return TokuPassImageContainerFragment.newInstance(
                when (position) {
                    0 -> R.drawable.intro_2000_1
                    1 -> R.drawable.intro_2000_2
                    2 -> R.drawable.intro_2000_3
                    3 -> R.drawable.intro_2000_4
                    else -> R.drawable.intro_2000_5
                }
        )
    }

    override fun getCount(): Int = MAX_GUIDANCE_SLIDE

    companion object {
        private const val MAX_GUIDANCE_SLIDE = 5
    }
}
