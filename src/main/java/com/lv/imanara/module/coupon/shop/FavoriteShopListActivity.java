package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * お気に入り店舗画面
 */
public class FavoriteShopListActivity extends ModuleHtmlActivity {

    public FavoriteShopListActivity() {
        super("header_favorite_shop");
    }
}
