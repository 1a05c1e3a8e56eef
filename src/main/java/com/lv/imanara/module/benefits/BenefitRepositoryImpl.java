/*
 * Process-wide in-memory cache of benefits. fetchAll requests the benefit list through
 * MaBaasApiUtil and, on a successful result, replaces the held list that getAll returns. Observer
 * events drive it: onNext stores the data, and onCompleted or onError runs the optional callback.
 * The callback therefore also runs after an error, with the previous list still in place.
 */
package com.lv.imanara.module.benefits;

import android.content.Context;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult;
import com.lv.imanara.core.maapi.result.entity.BenefitData;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 特典一覧のリポジトリ
 * サーバー (act=get_benefit_list) から全特典を取得し、端末内 (メモリ) の一覧を更新する。
 */
public class BenefitRepositoryImpl {

    private static BenefitRepositoryImpl sInstance;

    private List<BenefitData> mBenefits = new ArrayList<>();

    /**
     * The context is not used. The first call creates the single instance and later calls return
     * that same one.
     */
    public static synchronized BenefitRepositoryImpl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BenefitRepositoryImpl();
        }
        return sInstance;
    }

    /**
     * @return 最後に取得できた特典一覧
     */
    public List<BenefitData> getAll() {
        // Returns the held list object itself rather than a copy. It stays empty until a fetch
        // succeeds.
        return mBenefits;
    }

    /**
     * 特典一覧を取得してローカルの一覧を更新する。
     *
     * @param callback 終了後 (失敗時も) メインスレッドで呼ぶ。null可
     */
    public void fetchAll(Runnable callback, MAActivity activity) {
        MaBaasApiUtil.execGetBenefitList(activity.getWindowId(), CoreUtil.getUserAgent(activity),
                new Observer<MaBaasApiGetShopBenefitResult>() {
                    @Override
                    public void onNext(MaBaasApiGetShopBenefitResult result) {
                        if (result.isSuccess()) {
                            // A successful result without a list clears the cache to empty, while
                            // an unsuccessful one leaves the last list untouched.
                            mBenefits = result.benefitDataList != null ? result.benefitDataList : new ArrayList<>();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        finish(callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("BenefitRepositoryImpl fetchAll error: " + e);
                        finish(callback);
                    }
                });
    }

    /**
     * Null-tolerant runner shared by the completion and error paths.
     */
    private void finish(Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }
}
