/*
 * Supplies six pages to a ViewPager, each a TokuPassImageContainerFragment made by newInstance
 * from one drawable; the pager reads the page total from getCount, asks getItem for each position
 * and resumes only the visible fragment.
 */
package com.lv.imanara.custom.tokupass.dialog.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lv.imanara.custom.tokupass.TokuPassImageContainerFragment
import com.dortalor.R

class TokuPassChooseAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Positions 1 to 5 map to the select02 to select06 images, while position 0 and anything
     * outside that range reach else and get select01.
     */
    override fun getItem(position: Int) : Fragment =
            when (position) {
                        1 ->  TokuPassImageContainerFragment.newInstance(R.drawable.img_method_select02)
                        2 ->  TokuPassImageContainerFragment.newInstance(R.drawable.img_method_select03)
                        3 ->  TokuPassImageContainerFragment.newInstance(R.drawable.img_method_select04)
                        4 ->  TokuPassImageContainerFragment.newInstance(R.drawable.img_method_select05)
                        5 ->  TokuPassImageContainerFragment.newInstance(R.drawable.img_method_select06)
                        else ->  TokuPassImageContainerFragment.newInstance(R.drawable.img_method_select01)
                }

    override fun getCount(): Int = MAX_SLIDE

    companion object {
        private const val MAX_SLIDE = 6
    }
}
