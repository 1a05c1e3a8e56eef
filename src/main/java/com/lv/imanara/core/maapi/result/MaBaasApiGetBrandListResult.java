/*
 * Adds a list of brand entries to the shared response fields. brandList stays null when the
 * response has no brand_list element.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.Brand;

import org.simpleframework.xml.ElementList;

import java.util.List;

/**
 * ブランドマスタ取得 (act=get_brand_list) レスポンス
 */
public class MaBaasApiGetBrandListResult extends MaBaasApiBaseResult {

    @ElementList(name = "brand_list", entry = "brand", required = false)
    public List<Brand> brandList;
}
