/*
 * Lists the coupons of one category and lets the user reserve them. start() packs the category and
 * two flags into the intent, and onCreateCalled binds the layout and an adapter over couponList.
 * Each onResume with needRequest set fetches through CustomReNUInfo, refills that list in place
 * and writes operation and coupon logs. The adapter reports to reserveManager, which can show the
 * SKU dialog. The chosen SKU returns through onClick, and the reload callback prunes invalid
 * coupons and redraws the list and badge. A receiver registered along with the options menu keeps
 * the badge current until onDestroy.
 */
package com.lv.imanara.custom.coupon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.custom.core.extension.hideProgress
import com.lv.imanara.custom.core.extension.showProgress
import com.lv.imanara.custom.coupon.common.CouponCategory
import com.lv.imanara.custom.coupon.common.CustomCoupon
import com.lv.imanara.custom.coupon.common.CustomCouponSku
import com.lv.imanara.custom.coupon.common.CustomCouponUtil
import com.lv.imanara.custom.info.CustomReNUInfo
import com.lv.imanara.custom.realm.CouponLogManager
import com.lv.imanara.custom.realm.OperationLogManager
import com.lv.imanara.module.basic.Multipurpose1Activity
import com.dortalor.R
import com.dortalor.databinding.CustomActivityCouponListBinding
import com.squareup.picasso.Picasso

class CouponListActivity : MAActivity(),
    CouponSelectSkuDialog.OnClickListener {
    private lateinit var binding: CustomActivityCouponListBinding
    private var category: CouponCategory? = null
    /**
     * True when the caller was a Multipurpose1Activity; onResume uses it to pick the back arrow
     * icon.
     */
    private var isCustomBack = false
    /**
     * Read only from the intent and never cleared here. Because start() sets it, every resume
     * refetches.
     */
    private var needRequest = false
    private var adapter: CouponListAdapter? = null
    private var badgeTextView: TextView? = null

    /**
     * The adapter is given this instance, so the code edits it in place with clear, addAll and
     * remove and never reassigns it.
     */
    private val couponList: MutableList<CustomCoupon> = mutableListOf()

    private val reserveManager =
        CouponReserveManager(this, object : CouponReserveManager.CouponReserveManagerListener {
            override fun show(dialog: CouponSelectSkuDialog) {
                dialog.show(supportFragmentManager, "CouponSelectSkuDialog")
            }

            // Runs after a reservation change. A coupon that is no longer valid is dropped before
            // the redraw, and then the badge is recomputed.
            override fun reload(coupon: CustomCoupon) {
                if (!coupon.isValid) {
                    couponList.remove(coupon)
                }

                adapter?.notifyDataSetChanged()

                CouponMenuHelper.updateBadge(this@CouponListActivity)
            }

        })

    /**
     * Every broadcast only redraws the badge into badgeTextView, which is still null if the
     * options menu was never set up.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            CouponMenuHelper.setupBadge(this@CouponListActivity, badgeTextView)
        }
    }

    /**
     * Each SKU picked in the dialog reserves a quantity of 1 for that coupon.
     */
    override fun onClick(coupon: CustomCoupon, couponSku: CustomCouponSku) {
        reserveManager.updateReserve(coupon, couponSku.skuCode, 1)
    }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView<CustomActivityCouponListBinding>(
            this,
            R.layout.custom_activity_coupon_list
        )
        // A missing extra leaves category null, so the title, the section image and the tab id all
        // pass on as null.
        category = intent.getParcelableExtra(INTENT_KEY_COUPON_CATEGORY)
        isCustomBack = intent.getBooleanExtra(INTENT_KEY_IS_CUSTOM_BACK, false)
        needRequest = intent.getBooleanExtra(INTENT_KEY_NEED_REQUEST, false)

        binding.toolBar.title = category?.title
        setToolbarTitleTextColor()
        addTabBar()

        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.root.setBackgroundColor(
            CoreUtil.createColorCode(
                ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND
            )
        )

        binding.recycler.setBackgroundColor(
            CoreUtil.createColorCode(
                ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND
            )
        )

        adapter = CouponListAdapter(this@CouponListActivity, couponList).apply {
            listener = reserveManager
        }
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = adapter

        // The section image URL goes through appendQueryTimeStamp before Picasso loads it into the
        // header view.
        Picasso.with(this)
            .load(CustomCouponUtil.appendQueryTimeStamp(category?.sectionImage))
            .into(binding.sectionImage)
    }

    override fun onResume() {
        super.onResume()

        // A flagged refresh closes this screen before any icon change or fetch.
        if (CustomReNUInfo.getInstance(this).needRefresh) {
            finish()
            return
        }

        if (isCustomBack) {
            binding.toolBar.setNavigationIcon(R.drawable.custom_ic_arrow_back)
        } else {
            binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        }

        // Without needRequest the list is only redrawn from what it already holds.
        if (!needRequest) {
            adapter?.notifyDataSetChanged()
            return
        }

        showProgress()
        val info = CustomReNUInfo.getInstance(this)
        // The first argument is true for every tab id other than "OO", including a null category.
        info.fetchDetail(
            (category?.tabId != "OO"),
            object : CustomReNUInfo.UpdateListener {
                override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                    // On error the progress goes and the list is left unchanged.
                    if (!errorMessage.isNullOrEmpty()) {
                        hideProgress()
                        DialogUtil.showOKDialog(
                            this@CouponListActivity,
                            errorMessage
                        ) { _, _ ->
                            if (needToTop) {
                                val logic = Logic(this@CouponListActivity)
                                logic.transTop(null)
                            }
                        }
                        return
                    }

                    // On success the list is rebuilt from the cached coupons of this tab, and a
                    // null result leaves it empty. For example, 3 old coupons and a null from
                    // coupons() give an empty screen.
                    hideProgress()
                    couponList.clear()
                    couponList.addAll((CustomReNUInfo.getInstance(this@CouponListActivity).coupons(category?.tabId)) ?: emptyList())
                    adapter?.notifyDataSetChanged()
                    CouponMenuHelper.setupBadge(
                        this@CouponListActivity,
                        badgeTextView
                    )

                    // 操作ログの記録
                    val operationLogManager = OperationLogManager(this@CouponListActivity)
                    operationLogManager.insertCouponList(category)

                    // クーポンログの記録
                    val couponLogManager = CouponLogManager(this@CouponListActivity)
                    // Logs the list just rebuilt, so the log matches what is now shown.
                    couponLogManager.insert(couponList)
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // For this fixed title no menu appears, so the receiver is never registered and
        // badgeTextView stays null.
        if ("予約済みクーポン" == binding.toolBar.title) {
            return false
        }
        badgeTextView = CouponMenuHelper.setupOptionMenu(this, menu)
        CouponMenuHelper.setupBadge(this, badgeTextView)
        // Registration happens each time the menu is created, and onDestroy unregisters it.
        CouponMenuHelper.register(this, receiver)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_reserve -> {
                val logic = Logic(this)
                // Opens the reserved coupon list, and any other item goes to the default handling.
                logic.transReserveCouponList(null)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        CouponMenuHelper.unregister(this, receiver)
        super.onDestroy()
    }

    companion object {
        private const val INTENT_KEY_COUPON_CATEGORY = "INTENT_KEY_COUPON_CATEGORY"
        private const val INTENT_KEY_IS_CUSTOM_BACK = "INTENT_KEY_IS_CUSTOM_BACK"
        private const val INTENT_KEY_NEED_REQUEST = "INTENT_KEY_NEED_REQUEST"

        /**
         * Always sets needRequest, so a screen opened here fetches on every resume, and it records
         * whether the caller is a Multipurpose1Activity.
         */
        fun start(activity: MAActivity, category: CouponCategory, param: HashMap<String, String>?) {
            val intent = Intent(activity, CouponListActivity::class.java).apply {
                putExtra(INTENT_KEY_COUPON_CATEGORY, category)
                putExtra(INTENT_KEY_IS_CUSTOM_BACK, (activity is Multipurpose1Activity))
                putExtra(INTENT_KEY_NEED_REQUEST, true)
            }
            activity.startActivity(intent)
            // Passing zero for both animations turns off the transition animation.
            activity.overridePendingTransition(0, 0)
        }
    }
}
