package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetContactCodeResult;

import rx.Observer;

/**
 * 契約コードを取得する (act=get_contact_code)
 * メインスレッドでリスナーに渡す。取得できない場合はnull。
 */
public class ContactCodeFetcher {

    public interface ContactCodeListener {
        void onFetched(String contactCode);
    }

    private final MAActivity mMAActivity;
    private final ContactCodeListener mListener;

    public ContactCodeFetcher(MAActivity activity, ContactCodeListener listener) {
        mMAActivity = activity;
        mListener = listener;
    }

    public void start() {
        MaBaasApiUtil.execGetContactCode(mMAActivity.getWindowId(), CoreUtil.getUserAgent(mMAActivity),
                new Observer<MaBaasApiGetContactCodeResult>() {
                    @Override
                    public void onNext(MaBaasApiGetContactCodeResult result) {
                        mListener.onFetched(result.isSuccess() ? result.contactCode : null);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("ContactCodeFetcher error: " + e);
                        mListener.onFetched(null);
                    }
                });
    }
}
