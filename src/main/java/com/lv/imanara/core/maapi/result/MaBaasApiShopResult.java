/*
 * Carries either a single shop or a list of shops. Which one is filled depends on the act, and the
 * other stays null.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.Shop;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import java.util.List;

/**
 * 店舗取得 (act=get_shop の shop, act=get_nearest_shop の shop_list) レスポンス
 */
public class MaBaasApiShopResult extends MaBaasApiBaseResult {

    /**
     * Null when the response has no shop element.
     */
    @Element(name = "shop", required = false)
    public Shop shop;

    /** 近い順 */
    @ElementList(name = "shop_list", entry = "shop", required = false)
    public List<Shop> shopList;
}
