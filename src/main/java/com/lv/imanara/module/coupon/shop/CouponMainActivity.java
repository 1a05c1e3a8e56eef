package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * マップ画面
 */
public class CouponMainActivity extends ModuleHtmlActivity {

    public CouponMainActivity() {
        super("header_shop_search");
    }
}
