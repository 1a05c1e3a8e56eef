package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiShopResult;
import com.lv.imanara.core.maapi.result.entity.Shop;

import rx.Observer;

/**
 * 店舗IDから店舗情報を取得する (act=get_shop)
 * 取得できた場合のみメインスレッドでリスナーを呼ぶ。
 */
public class ShopFetcher {

    public interface ShopFetchListener {
        void onShopFetched(Shop shop);
    }

    private final MAActivity mMAActivity;
    private final String mShopId;
    private ShopFetchListener mListener;

    public ShopFetcher(MAActivity activity, String shopId) {
        mMAActivity = activity;
        mShopId = shopId;
    }

    public void setShopFetchListener(ShopFetchListener listener) {
        mListener = listener;
    }

    public void fetch() {
        MaBaasApiUtil.execGetShop(mShopId, mMAActivity.getWindowId(), CoreUtil.getUserAgent(mMAActivity),
                new Observer<MaBaasApiShopResult>() {
                    @Override
                    public void onNext(MaBaasApiShopResult result) {
                        if (result.isSuccess() && result.shop != null && mListener != null) {
                            mListener.onShopFetched(result.shop);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("ShopFetcher error: " + e);
                    }
                });
    }
}
