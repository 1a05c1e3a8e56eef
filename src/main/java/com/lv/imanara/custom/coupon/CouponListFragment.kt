/*
 * Shows one category's coupons in a scrolling list and lets the user reserve or cancel them.
 * newInstance puts the category into the arguments, and onCreateView reads it back, loads the
 * section banner and that tab's coupons into couponList, and binds a CouponListAdapter whose row
 * taps go to a CouponReserveManager. The manager calls back here to show the SKU choice dialog,
 * whose pick returns through onClick, and to refresh the list and badge after a reservation
 * changes. The first visible row is captured in onPause and scrolled back to in onCreateView,
 * onViewCreated and onResume.
 */
package com.lv.imanara.custom.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.coupon.common.CouponCategory
import com.lv.imanara.custom.coupon.common.CustomCoupon
import com.lv.imanara.custom.coupon.common.CustomCouponSku
import com.lv.imanara.custom.coupon.common.CustomCouponUtil
import com.lv.imanara.custom.info.CustomReNUInfo
import com.dortalor.R
import com.dortalor.databinding.CustomFragmentCouponListBinding
import com.squareup.picasso.Picasso

/**
 * クーポン一覧画面
 */
class CouponListFragment : Fragment(), CouponSelectSkuDialog.OnClickListener {
    companion object {
        /**
         * The argument key and the saved state key share one string but live in different bundles,
         * so they never collide.
         */
        private const val ARG_CATEGORY = "custom_coupon_category"

        private const val STATE_CATEGORY = "custom_coupon_category"
        private const val STATE_RECYCLER_CURRENT = "custom_coupon_recycler_current"

        /**
         * The category travels in the arguments bundle, which the framework keeps when it
         * recreates the fragment through the no-argument constructor.
         */
        fun newInstance(category: CouponCategory): Fragment {

            LogUtil.d("CouponListFragment newInstance called category:${category.title}")

            val fragment = CouponListFragment()
            val args = Bundle()
            args.putParcelable(ARG_CATEGORY, category)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until onCreateView reads the arguments; a missing category then yields a null
     * tabId and a null section image.
     */
    private var couponCategory: CouponCategory? = null
    private var adapter: CouponListAdapter? = null

    private lateinit var binding: CustomFragmentCouponListBinding
    private var reserveManager: CouponReserveManager? = null
    /**
     * The adapter is built on this same list object, so removals in reload show up after
     * notifyDataSetChanged with no new adapter.
     */
    private val couponList: MutableList<CustomCoupon> = mutableListOf()
    /**
     * Starts at 0, the top row, when nothing has been captured or saved.
     */
    private var firstVisibleItemPosition: Int = 0

    init {
        LogUtil.d("CouponListFragment const called")
    }

    /**
     * Called by the SKU dialog, which has this fragment as its target; it always reserves one unit
     * of the chosen SKU and does nothing if no reserve manager was made.
     */
    override fun onClick(coupon: CustomCoupon, couponSku: CustomCouponSku) {
        reserveManager?.updateReserve(coupon, couponSku.skuCode, 1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        LogUtil.d("CouponListFragment onSaveInstanceState called")

        outState.putParcelable(STATE_CATEGORY, couponCategory)
        // Restored in onCreateView and onViewCreated; getInt gives 0 when the key is absent.
        outState.putInt(STATE_RECYCLER_CURRENT, firstVisibleItemPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogUtil.d("CouponListFragment onViewCreated called savedInstanceState:$savedInstanceState")

        if (savedInstanceState != null) {
            firstVisibleItemPosition = savedInstanceState.getInt(STATE_RECYCLER_CURRENT)
        }

        binding.recycler.scrollToPosition(firstVisibleItemPosition)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        // Assigns the lateinit binding; onViewCreated, onPause and onResume use it, so they depend
        // on this having run first.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_fragment_coupon_list,
            null,
            true
        )
        // Null when the host is not an MAActivity; then no reserve manager exists and the adapter
        // gets a null listener.
        val activity = this.activity as? MAActivity

        LogUtil.d("CouponListFragment onCreateView called savedInstanceState:$savedInstanceState")

        if (activity != null) {
            reserveManager = CouponReserveManager(activity, object : CouponReserveManager.CouponReserveManagerListener {
                override fun show(dialog: CouponSelectSkuDialog) {
                    // Request code 1 with this fragment as target lets the dialog's SKU choice
                    // reach onClick here.
                    dialog.setTargetFragment(this@CouponListFragment, 1)
                    dialog.show(activity.supportFragmentManager, CouponReserveManager.TAG_DIALOG)
                }

                override fun reload(coupon: CustomCoupon) {
                    // The reply can arrive after the fragment is detached, when context is null
                    // and no update is done.
                    if (context == null) return
                    // A coupon that is no longer valid is dropped from the list instead of just
                    // redrawn.
                    if (!coupon.isValid) {
                        couponList.remove(coupon)
                    }
                    adapter?.notifyDataSetChanged()

                    //予約済みクーポンバッジ更新
                    CouponMenuHelper.updateBadge(context!!)
                }

            })
        }

        // Read after the reserve manager is created but before the banner and list need it.
        couponCategory = arguments?.getParcelable<CouponCategory>(ARG_CATEGORY)

        LogUtil.d("CouponListFragment onCreateView category:${couponCategory?.title}")

        binding.root.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND))

        //セクションバナー
        Picasso.with(context).load(CustomCouponUtil.appendQueryTimeStamp(couponCategory?.sectionImage)).into(binding.sectionImage)

        //クーポン一覧
        if (context == null) return binding.root
        // A tab with no coupons gives an empty list instead of null, so the adapter always
        // receives a list. A view created again for the same fragment starts from an empty list.
        couponList.clear()
        // A null category passes a null tabId to the coupon lookup.
        couponList.addAll(CustomReNUInfo.getInstance(context!!).coupons(couponCategory?.tabId)
            ?: emptyList())

        // Row taps go to the reserve manager's onClick, which chooses reserve, cancel or the SKU
        // dialog.
        adapter = CouponListAdapter(context!!, couponList).apply {
            listener = reserveManager
        }
        // onPause casts this layout manager back to LinearLayoutManager to read the first visible
        // row.
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = adapter

        if (savedInstanceState != null) {
            firstVisibleItemPosition = savedInstanceState.getInt(STATE_RECYCLER_CURRENT)
        }
        binding.recycler.scrollToPosition(firstVisibleItemPosition)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The first visible row is kept for onResume and the saved state.
        firstVisibleItemPosition = (binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun onResume() {
        super.onResume()

        LogUtil.d("CouponListFragment onResume called:${couponCategory?.title}")

        // Redraws every row from couponList before scrolling back to the row captured in onPause.
        adapter?.notifyDataSetChanged()
        binding.recycler.scrollToPosition(firstVisibleItemPosition)
    }
}
