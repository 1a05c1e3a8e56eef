/*
 * Stores, reads and removes CouponLog rows in a Realm instance obtained once at construction.
 * insert merges each displayed coupon into a row keyed by company, card, JST display date, coupon
 * and tab, updating a matching row or creating a new one. logs reads a bounded batch, and delete
 * removes the rows it is given. Every method does nothing, or returns null, when no Realm instance
 * was obtained.
 */
package com.lv.imanara.custom.realm

import android.content.Context
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.coupon.common.CustomCoupon
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.info.CustomReNUInfo
import io.realm.Realm

class CouponLogManager(private val context: Context) : RealmManager<CouponLog> {

    /**
     * Null when RealmUtil supplies no instance. Each method checks this before touching the
     * database.
     */
    val realm: Realm? = RealmUtil.getRealmInstance()

    /**
     * All coupons go through a single write transaction, so a row created earlier in the loop is
     * visible to later lookups. A coupon repeated in the list therefore updates the row just
     * created instead of adding another.
     */
    fun insert(coupons: List<CustomCoupon>?) {
        val realm = this.realm ?: return
        realm.executeTransaction {
            coupons?.forEach { coupon ->
                log(context, coupon)?.apply {
                    LogUtil.d("CouponLogManager:insert$this")
                    update(coupon)
                } ?: run {
                    realm.createObject(CouponLog::class.java).let { make(it, coupon) }?.apply {
                        LogUtil.d("CouponLogManager:insert$this")
                        realm.copyFromRealm(this)
                    }
                }
            }
        }
    }

    override fun logs(): List<CouponLog>? {
        // Caps the batch at RealmManager.SEND_LOG_LIMIT_SIZE. toList keeps the Realm-managed
        // objects, which deleteFromRealm in delete relies on.
        val results = realm?.where(CouponLog::class.java)?.limit(RealmManager.SEND_LOG_LIMIT_SIZE)?.findAll()
        LogUtil.d("CouponLogManager:logs:" + results?.asJSON())
        return results?.toList()
    }

    /**
     * Expects objects managed by this Realm, such as those returned by logs.
     */
    override fun delete(logs: List<CouponLog>?) {
        this.realm?.executeTransaction {
            logs?.forEach { log ->
                log.deleteFromRealm()
            }
        }
    }

    /**
     * Returns null both when no row matches and when the company code, card number, coupon ID or
     * tab ID is missing. The date key is today's JST yyyyMMdd, so showing the same coupon on a new
     * day starts a fresh row.
     */
    private fun log(context: Context, coupon: CustomCoupon): CouponLog? {
        val companyCode = CustomReNUInfo.getInstance(context).companyCode ?: return null
        val cardNo = CustomInfo.getInstance(context).formattedCardNo ?: return null
        val couponId = coupon.couponId ?: return null
        val tabId = coupon.tabId ?: return null
        val now = MADateTimeUtil.nowJSTDateTime()
        return realm?.where(CouponLog::class.java)
            ?.equalTo("companyCode", companyCode)
            ?.equalTo("cardNo", cardNo)
            ?.equalTo("displayDate", MADateTimeUtil.convertToJSTyyyyMMdd(now))
            ?.equalTo("couponId", couponId)
            ?.equalTo("tabId", tabId)
            ?.findFirst()
    }

    private fun make(log: CouponLog, coupon: CustomCoupon): CouponLog? {
        val companyCode = CustomReNUInfo.getInstance(context).companyCode ?: return null
        val cardNo = CustomInfo.getInstance(context).formattedCardNo ?: return null
        val couponId = coupon.couponId ?: return null
        val tabId = coupon.tabId ?: return null
        // One timestamp feeds both displayDate and update, so a row created just before midnight
        // gets a date that matches its first display time.
        val now = MADateTimeUtil.nowJSTDateTime()
        return log.apply {
            this.companyCode = companyCode
            this.cardNo = cardNo
            this.displayDate = MADateTimeUtil.convertToJSTyyyyMMdd(now)
            this.couponId = couponId
            this.tabId = tabId
            this.update(coupon, now)
        }
    }
}
