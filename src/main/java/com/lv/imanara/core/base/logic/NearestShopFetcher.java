package com.lv.imanara.core.base.logic;

import android.location.Location;

import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiShopResult;
import com.lv.imanara.core.maapi.result.entity.Shop;

import rx.Observer;
import rx.Subscription;

/**
 * 位置情報から最寄り店舗を取得する (act=get_nearest_shop)
 * メインスレッドでリスナーに最寄りの1件を渡す。見つからない・通信エラーの場合はnull。
 */
public class NearestShopFetcher {

    public interface ShopListFetcherListener {
        void onShopFetched(Shop shop);
    }

    private final MAActivity mMAActivity;
    private ShopListFetcherListener mListener;
    private Subscription mSubscription;

    public NearestShopFetcher(MAActivity activity) {
        mMAActivity = activity;
    }

    public void setShopListFetcherListener(ShopListFetcherListener listener) {
        mListener = listener;
    }

    public void fetch(Location location) {
        stop();
        mSubscription = MaBaasApiUtil.execGetNearestShop(location.getLatitude(), location.getLongitude(),
                mMAActivity.getWindowId(), CoreUtil.getUserAgent(mMAActivity),
                new Observer<MaBaasApiShopResult>() {
                    @Override
                    public void onNext(MaBaasApiShopResult result) {
                        boolean found = result.isSuccess() && result.shopList != null && !result.shopList.isEmpty();
                        notifyShop(found ? result.shopList.get(0) : null);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("NearestShopFetcher error: " + e);
                        notifyShop(null);
                    }
                });
    }

    public void stop() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private void notifyShop(Shop shop) {
        if (mListener != null) {
            mListener.onShopFetched(shop);
        }
    }
}
