package com.lv.imanara.module.basic;

import android.view.Menu;
import android.widget.TextView;

import com.lv.imanara.custom.core.extension.MultiPurpose1ActivityExtKt;
import com.lv.imanara.custom.coupon.CouponMenuHelper;

/**
 * 汎用1画面 (the coupon top)
 * Each time it is shown, check() refreshes the member status and the coupon tabs of the page.
 */
public class Multipurpose1Activity extends MultipurposeActivity {

    private TextView mBadge;

    @Override
    protected void onResume() {
        super.onResume();
        MultiPurpose1ActivityExtKt.check(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mBadge = CouponMenuHelper.Companion.setupOptionMenu(this, menu);
        setupBadge();
        return true;
    }

    /**
     * 予約済みクーポン数のバッジを更新する
     */
    public void setupBadge() {
        CouponMenuHelper.Companion.setupBadge(this, mBadge);
    }
}
