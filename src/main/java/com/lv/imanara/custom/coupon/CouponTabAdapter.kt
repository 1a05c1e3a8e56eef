/*
 * Supplies one CouponListFragment page per CouponCategory, in list order, with the category title
 * as the tab label. As a state pager adapter it drops the fragments of pages far from view.
 * destroyItem also removes those fragments from their FragmentManager, and getItemPosition marks
 * every page as changed, so notifyDataSetChanged rebuilds all of them through getItem.
 */
package com.lv.imanara.custom.coupon

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lv.imanara.custom.coupon.common.CouponCategory

class CouponTabAdapter(
    fm: FragmentManager,
    val categoryList: List<CouponCategory>
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return CouponListFragment.newInstance(categoryList[position])
    }

    override fun getCount(): Int {
        return categoryList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categoryList[position].title
    }

    /**
     * 破棄されたFragmentをFragmentManagerからもremoveする
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        if (position <= count) {
            // Removal is skipped for objects that are not fragments and for fragments with no
            // FragmentManager.
            val fm: FragmentManager? = (obj as? Fragment)?.fragmentManager
            if (fm != null) {
                fm.beginTransaction().let { trans ->
                    trans.remove(obj as Fragment)
                    trans.commit()
                }
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
