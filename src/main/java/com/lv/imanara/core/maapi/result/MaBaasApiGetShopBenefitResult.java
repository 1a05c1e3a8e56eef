/*
 * One result type serves two acts and wraps a list of BenefitData. benefitDataList is null rather
 * than empty when the response has no benefit_list.
 */
package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.BenefitData;

import org.simpleframework.xml.ElementList;

import java.util.List;

/**
 * 特典一覧取得 (act=get_shop_benefit, get_benefit_list) レスポンス
 */
public class MaBaasApiGetShopBenefitResult extends MaBaasApiBaseResult {

    @ElementList(name = "benefit_list", entry = "benefit", required = false)
    public List<BenefitData> benefitDataList;
}
