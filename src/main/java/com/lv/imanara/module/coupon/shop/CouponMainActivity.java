package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.core.base.logic.ShopListFetcher;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * マップ画面
 * The page gets the shops with their positions under "shop_list".
 */
public class CouponMainActivity extends ModuleHtmlActivity {

    public CouponMainActivity() {
        super("header_shop_search");
    }

    @Override
    protected void onAddingKeywords() {
        super.onAddingKeywords();
        new ShopListFetcher(this, shops -> executeJavaScriptFunction("shop_list", ShopListFetcher.toMaps(shops))).fetch(null);
    }
}
