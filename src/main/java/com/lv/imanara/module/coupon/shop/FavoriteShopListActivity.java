/*
 * Loads the full shop list through ShopListFetcher, keeps the shops whose ids are in the favourite
 * id list, and sends them to the page. showFavoriteShops is public and rebuilds the list from
 * scratch on each call.
 */
package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.core.base.logic.ShopListFetcher;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * お気に入り店舗画面
 * The page gets the favourite shops (ids stored by DialogUtil), in the order they were added, under "favorite_shop_list".
 */
public class FavoriteShopListActivity extends ModuleHtmlActivity {

    public FavoriteShopListActivity() {
        super("header_favorite_shop");
    }

    @Override
    protected void onAddingKeywords() {
        super.onAddingKeywords();
        showFavoriteShops();
    }

    public void showFavoriteShops() {
        new ShopListFetcher(this, shops -> {
            List<Shop> favorites = new ArrayList<>();
            // Looping over the favourite ids on the outside sets the output order; an id listed
            // twice yields its shop twice, and an id with no fetched shop is skipped.
            for (String shopId : DialogUtil.getFavoriteShopIds()) {
                for (Shop shop : shops) {
                    if (shopId.equals(shop.getShopId())) {
                        favorites.add(shop);
                    }
                }
            }
            executeJavaScriptFunction("favorite_shop_list", ShopListFetcher.toMaps(favorites));
        }).fetch(null);
    }
}
