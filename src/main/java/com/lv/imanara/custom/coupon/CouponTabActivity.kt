/*
 * Shows coupons as a row of category tabs over a ViewPager whose pages come from CouponTabAdapter,
 * and logs which category the user views. start opens the screen with a tab id. onCreateCalled
 * styles the TabLayout, ties it to the pager, jumps to that tab and logs the first view, then adds
 * the listeners. Tab selections and scroll state changes feed a PagingMachine, and onPageSelected
 * reads its state to log a page change as a tap or a swipe, or to skip logging. A broadcast
 * receiver, registered once the options menu is built and unregistered in onDestroy, keeps the
 * menu badge current.
 */
package com.lv.imanara.custom.coupon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.common.paging.PagingMachine
import com.lv.imanara.custom.info.CustomReNUInfo
import com.lv.imanara.custom.realm.CouponLogManager
import com.lv.imanara.custom.realm.OperationLogManager
import com.dortalor.R
import com.dortalor.databinding.CustomActivityCouponTabListBinding

class CouponTabActivity : MAActivity() {

    companion object {
        /**
         * Extra key under which start passes the tab id; onCreateCalled reads it back and cuts
         * setup short when it is absent.
         */
        private const val INTENT_KEY_TAB_ID = "INTENT_KEY_TAB_ID"

        /**
         * A null tabId opens the first tab, writes no initial log and adds no page or tab
         * listeners. CLEAR_TOP clears activities above an existing instance in the task, and the
         * zero transition turns off the open animation.
         */
        fun start(activity: MAActivity, tabId: String?) {
            Intent(activity, CouponTabActivity::class.java).let {
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                it.putExtra(INTENT_KEY_TAB_ID, tabId)
                activity.startActivity(it)
                activity.overridePendingTransition(0,0)
            }
        }
    }

    private lateinit var adapter: CouponTabAdapter
    private lateinit var binding: CustomActivityCouponTabListBinding
    /**
     * Shared by the tab listener and the page listeners: they feed it events, and onPageSelected
     * reads its state to choose the kind of log entry.
     */
    private val pagingMachine = PagingMachine()

    /**
     * Stays null until onCreateOptionsMenu builds the menu; the receiver passes it to setupBadge
     * as it is.
     */
    private var badgeTextView: TextView? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            CouponMenuHelper.setupBadge(this@CouponTabActivity, badgeTextView)
        }
    }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_coupon_tab_list)

        setToolbarTitleTextColor()
        addTabBar()
        val actionBar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(actionBar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        binding.tabs.apply {
            setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_BACKGROUND))
            setTabTextColors(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT_SUB),
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT)
            )
            setSelectedTabIndicatorColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT))
            tabMode = TabLayout.MODE_SCROLLABLE
            tabGravity = TabLayout.GRAVITY_CENTER
        }

        // The adapter is assigned only afterwards; TabLayout follows the pager's adapter change
        // and builds its tabs from getPageTitle.
        binding.tabs.setupWithViewPager(binding.container)

        val customReNUInfo = CustomReNUInfo.getInstance(this)

        adapter =
            CouponTabAdapter(supportFragmentManager, customReNUInfo.getCategory())
        binding.container.adapter = adapter

        // Without a tab id no initial log is written and no listeners are registered
        val tabId = intent.getStringExtra(INTENT_KEY_TAB_ID) ?: return
        // The index from tabIndex is used directly on categoryList, so it must lie in 0 until the
        // category count. The page listener is added only after this jump, so the jump never
        // reaches onPageSelected, and the first view is logged directly below.
        binding.container.currentItem = CustomReNUInfo.getInstance(this).tabIndex(tabId)
        adapter.categoryList[binding.container.currentItem].let { category ->
            OperationLogManager(this).insertCouponList(category)
            CouponLogManager(this).insert(CustomReNUInfo.getInstance(this).coupons(category.tabId))
        }

        binding.container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
                LogUtil.d("CouponTabActivity onPageScrollStateChanged called state:$state")
                pagingMachine.stateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                LogUtil.d("CouponTabActivity onPageSelected called position:$position")
                val category = adapter.categoryList[position]
                val operationLogManager = OperationLogManager(this@CouponTabActivity)
                val couponLogManager = CouponLogManager(this@CouponTabActivity)
                val coupons = CustomReNUInfo.getInstance(this@CouponTabActivity).coupons(category.tabId)
                // Tap and Swipe store the same coupons, but they write different operation
                // entries. Any other state returns without logging anything.
                when (pagingMachine.state) {
                    PagingMachine.State.Tap -> {
                        operationLogManager.insertCouponList(category)
                        couponLogManager.insert(coupons)
                    }
                    PagingMachine.State.Swipe -> {
                        operationLogManager.insertSwipeCouponList(category)
                        couponLogManager.insert(coupons)
                    }
                    else -> return
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

        })

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                LogUtil.d("CouponTabActivity onTabSelected called tab:$tab")
                // Tells pagingMachine that a tab was chosen, so that onPageSelected can class the
                // page change that follows by the machine's state.
                pagingMachine.selected()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // If CustomReNUInfo flags needRefresh, the activity closes itself when it returns to the
        // foreground and skips the icon setup.
        if (CustomReNUInfo.getInstance(this).needRefresh) {
            finish()
            return
        }

        binding.toolBar.setNavigationIcon(R.drawable.custom_ic_arrow_back)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The receiver is registered only after the badge view exists, so broadcasts sent before
        // the menu is built are not received here.
        badgeTextView = CouponMenuHelper.setupOptionMenu(this, menu)
        CouponMenuHelper.setupBadge(this, badgeTextView)
        CouponMenuHelper.register(this, receiver)
        return true
    }

    override fun onDestroy() {
        // Unregisters the receiver that onCreateOptionsMenu registered, before super tears the
        // activity down.
        CouponMenuHelper.unregister(this, receiver)
        super.onDestroy()
    }

}
