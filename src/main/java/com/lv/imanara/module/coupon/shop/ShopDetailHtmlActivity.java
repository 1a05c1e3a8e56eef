package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 店舗詳細画面 (the shop selected on User before the screen is opened)
 */
public class ShopDetailHtmlActivity extends ModuleHtmlActivity {

    public ShopDetailHtmlActivity() {
        super("header_shop_detail", "shop");
    }

    @Override
    protected Object getSelection() {
        return User.getInstance().getSelectedShopEntity(this).toMap();
    }
}
