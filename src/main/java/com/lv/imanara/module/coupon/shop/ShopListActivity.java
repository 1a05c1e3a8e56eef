package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.core.base.logic.ShopListFetcher;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 店舗一覧画面
 * The page gets the shops under "shop_list"; with EXTRA_KEY_BENEFIT_ID only the shops of that benefit.
 */
public class ShopListActivity extends ModuleHtmlActivity {

    public ShopListActivity() {
        super("header_shop_list");
    }

    @Override
    protected void onAddingKeywords() {
        super.onAddingKeywords();
        new ShopListFetcher(this, shops -> executeJavaScriptFunction("shop_list", ShopListFetcher.toMaps(shops)))
                .fetch(getIntent().getStringExtra("EXTRA_KEY_BENEFIT_ID"));
    }
}
