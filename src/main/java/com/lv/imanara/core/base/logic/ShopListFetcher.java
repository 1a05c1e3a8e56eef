package com.lv.imanara.core.base.logic;

import android.text.TextUtils;

import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopResult;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observer;

/**
 * 全店舗を取得する (act=get_shop_list)
 * 特典IDを渡すと、その特典の店舗 (act=get_shop_benefit の shop_id) だけに絞る。
 * 取得できた場合のみメインスレッドでリスナーを呼ぶ。
 */
public class ShopListFetcher {

    public interface ShopListFetchListener {
        void onShopListFetched(List<Shop> shops);
    }

    private final MAActivity mMAActivity;
    private final ShopListFetchListener mListener;

    public ShopListFetcher(MAActivity activity, ShopListFetchListener listener) {
        mMAActivity = activity;
        mListener = listener;
    }

    /** 店舗ごとの Shop#toMap (ページへ送る形) */
    public static List<Map<String, Object>> toMaps(List<Shop> shops) {
        List<Map<String, Object>> maps = new ArrayList<>();
        for (Shop shop : shops) {
            maps.add(shop.toMap());
        }
        return maps;
    }

    /** @param benefitId 特典ID (null: 絞り込みなし) */
    public void fetch(String benefitId) {
        if (TextUtils.isEmpty(benefitId)) {
            fetchShops(null);
            return;
        }
        MaBaasApiUtil.execGetShopBenefit(null, null, 0, 0, benefitId, mMAActivity.getWindowId(),
                CoreUtil.getUserAgent(mMAActivity), new Observer<MaBaasApiGetShopBenefitResult>() {
                    @Override
                    public void onNext(MaBaasApiGetShopBenefitResult result) {
                        if (!result.isSuccess()) {
                            return;
                        }
                        Set<String> shopIds = new HashSet<>();
                        if (result.benefitDataList != null) {
                            for (BenefitData benefit : result.benefitDataList) {
                                shopIds.add(benefit.shopId);
                            }
                        }
                        fetchShops(shopIds);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("ShopListFetcher get_shop_benefit error: " + e);
                    }
                }, null);
    }

    private void fetchShops(Set<String> shopIds) {
        MaBaasApiUtil.execGetShopList(mMAActivity.getWindowId(), CoreUtil.getUserAgent(mMAActivity),
                new Observer<MaBaasApiShopResult>() {
                    @Override
                    public void onNext(MaBaasApiShopResult result) {
                        if (!result.isSuccess()) {
                            return;
                        }
                        List<Shop> shops = new ArrayList<>();
                        if (result.shopList != null) {
                            for (Shop shop : result.shopList) {
                                if (shopIds == null || shopIds.contains(shop.getShopId())) {
                                    shops.add(shop);
                                }
                            }
                        }
                        mListener.onShopListFetched(shops);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("ShopListFetcher get_shop_list error: " + e);
                    }
                });
    }
}
