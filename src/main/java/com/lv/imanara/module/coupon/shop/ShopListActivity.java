package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 店舗一覧画面
 */
public class ShopListActivity extends ModuleHtmlActivity {

    public ShopListActivity() {
        super("header_shop_list");
    }
}
