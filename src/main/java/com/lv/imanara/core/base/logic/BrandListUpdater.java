package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.base.device.db.dao.MemberAttributeBrandMasterDao;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetBrandListResult;

import rx.Observer;

/**
 * ブランドマスタをサーバーから取得し端末内DBを更新する (act=get_brand_list)
 * 成功・失敗に関わらず、終了後メインスレッドでリスナーを呼ぶ。
 */
public class BrandListUpdater {

    public interface BrandListUpdateListener {
        void onUpdated();
    }

    private final MAActivity mMAActivity;
    private BrandListUpdateListener mListener;

    public BrandListUpdater(MAActivity activity) {
        mMAActivity = activity;
    }

    public void setBrandListUpdateListener(BrandListUpdateListener listener) {
        mListener = listener;
    }

    public void update() {
        MaBaasApiUtil.execGetBrandList(mMAActivity.getWindowId(), CoreUtil.getUserAgent(mMAActivity),
                new Observer<MaBaasApiGetBrandListResult>() {
                    @Override
                    public void onNext(MaBaasApiGetBrandListResult result) {
                        if (result.isSuccess() && result.brandList != null) {
                            new MemberAttributeBrandMasterDao(mMAActivity).replaceAll(result.brandList);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        notifyUpdated();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("BrandListUpdater error: " + e);
                        notifyUpdated();
                    }
                });
    }

    private void notifyUpdated() {
        if (mListener != null) {
            mListener.onUpdated();
        }
    }
}
