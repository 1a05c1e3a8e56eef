package com.lv.imanara.module.coupon.common;

import android.content.Context;

/**
 * 共通クーポンのユーティリティ
 */
public class CommonCouponUtils {

    /**
     * The app keeps no common coupon on the device (no coupon table exists), so there is never an
     * unused one.
     */
    public static boolean existsUnusedCouponsInDB(Context context) {
        return false;
    }
}
