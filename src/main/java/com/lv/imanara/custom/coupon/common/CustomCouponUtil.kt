/*
 * Adds the value from getNowHour to a URL as the query parameter "t", returning the URL unchanged
 * when no value is available.
 */
package com.lv.imanara.custom.coupon.common

import android.net.Uri
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.core.extension.getNowHour

interface CustomCouponUtil {
    companion object {
        /**
         * 引数で渡されたURLに現在の時刻をクエリパラメータ t として追加
         */
        fun appendQueryTimeStamp(url: String?): String? {
            if(url    == null) return null
            // A null time leaves the URL as given.
            val now   = getNowHour() ?: return url
            val build = Uri.parse(url).buildUpon()
            // Appends rather than replaces, so a URL already carrying "t" ends up with two.
            build.appendQueryParameter("t", now)
            // Builds the Uri twice, once for the log and once for the result.
            LogUtil.d(build.build().toString())
            return build.build().toString()
        }
    }
}
