/*
 * Feeds a ViewPager2 a fixed three TokuPassListFragment pages built from one list. Page 0 gets
 * every entry, page 1 those with isActiveTokuPass true and page 2 the rest, so pages 1 and 2
 * together hold page 0's entries. Any other position gets an empty list.
 */
package com.lv.imanara.custom.tokupass.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lv.imanara.custom.tokupass.api.result.CustomerTokuPassInfo

class TokuPassListPagerAdapter(
    private val list: List<CustomerTokuPassInfo>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    companion object {

        private const val TAB_COUNT = 3
    }

    override fun getItemCount() = TAB_COUNT

    override fun createFragment(position: Int): Fragment =
        TokuPassListFragment.newInstance(
            when (position) {
                0 -> list
                1 -> list.filter { it.isActiveTokuPass }
                2 -> list.filter { it.isActiveTokuPass.not() }
                else -> emptyList()
            }
        )
}
