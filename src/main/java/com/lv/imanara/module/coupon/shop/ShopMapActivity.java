package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 店舗マップ画面
 * No map is drawn: the page shows the map target (the selected shop or the shop of the selected
 * downloaded coupon; a check point has no shop).
 */
public class ShopMapActivity extends ModuleHtmlActivity {

    public ShopMapActivity() {
        super("header_shop_map", "map_target");
    }

    @Override
    protected Object getSelection() {
        String target = getIntent().getStringExtra(Logic.PARAM_KEY_SHOW_MAP_TARGET);
        Shop shop = null;
        if ("SHOW_MAP_TARGET_SELECTED_SHOP".equals(target)) {
            shop = User.getInstance().getSelectedShopEntity(this);
        } else if ("SHOW_MAP_TARGET_SELECTED_DOWNLOADED_COUPON".equals(target)) {
            shop = User.getInstance().getSelectedDownloadedCoupon(this);
        }
        return shop == null ? null : shop.toMap();
    }
}
