/*
 * Passes one string to the base page screen and adds no behaviour of its own.
 */
package com.lv.imanara.module.coupon.common;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 共通クーポン画面
 */
public class CommonCouponActivity extends ModuleHtmlActivity {

    public CommonCouponActivity() {
        super("header_common_coupon");
    }
}
