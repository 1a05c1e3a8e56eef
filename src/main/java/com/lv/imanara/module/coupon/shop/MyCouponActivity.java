/*
 * Passes one string to the base page screen and adds nothing else.
 */
package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * マイクーポン画面
 */
public class MyCouponActivity extends ModuleHtmlActivity {

    public MyCouponActivity() {
        super("header_my_coupon");
    }
}
