/*
 * Builds the reserve coupon menu item and keeps its count badge current. setupOptionMenu inflates
 * the menu, shows the reserve item and returns the badge view from its action view, and setupBadge
 * fills that badge from the stored reserved count. updateBadge sends a local broadcast with a
 * fixed action, and receivers added through register get it so a screen can call setupBadge again;
 * unregister removes them.
 */
package com.lv.imanara.custom.coupon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Menu
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.common.isHidden
import com.lv.imanara.custom.info.CustomReNUInfo
import com.dortalor.R

/**
 * クーポンメニューヘルパー
 */
interface CouponMenuHelper {
    companion object {

        /**
         * The same action string is sent by updateBadge and matched by the filter in register.
         */
        private const val ACTION = "ACTION_UPDATE_COUPON_BADGE"

        fun setupOptionMenu(activity: MAActivity, menu: Menu?): TextView? {
            activity.menuInflater.inflate(R.menu.custom_menu_coupon, menu)

            var badge: TextView? = null
            val item = menu?.findItem(R.id.action_reserve)

            //メニュー表示
            item?.isVisible = true

            val actionView = item?.actionView
            badge = actionView?.findViewById<TextView>(R.id.badge)
            // Taps on the custom action view open the reserved coupon list.
            actionView?.setOnClickListener { Logic(activity).transReserveCouponList(null) }

            return badge
        }

        fun setupBadge(activity: MAActivity, badge: TextView?) {
            val reservedCount = CustomReNUInfo.getInstance(activity).reservedCouponCount
            // A count of 0 hides the badge; a count of 3 shows it with the text "3".
            badge?.isHidden(reservedCount == 0)
            badge?.text = reservedCount.toString()
        }

        fun updateBadge(context: Context) {
            val intent = Intent().apply {
                action = ACTION
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        fun register(context: Context, receiver: BroadcastReceiver) {
            val filter = IntentFilter().apply {
                addAction(ACTION)
            }
            // register and unregister must be given the same receiver object for it to be removed.
            LocalBroadcastManager.getInstance(context.applicationContext).registerReceiver(
                receiver, filter)
        }

        fun unregister(context: Context, receiver: BroadcastReceiver) {
            LocalBroadcastManager.getInstance(context.applicationContext).unregisterReceiver(
                receiver)
        }
    }
}
