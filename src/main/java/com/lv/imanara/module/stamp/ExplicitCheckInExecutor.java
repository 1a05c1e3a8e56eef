package com.lv.imanara.module.stamp;

import android.widget.Toast;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.util.LogUtil;

/**
 * Stand-in: explicit check-in listens for a beacon (BLE) or a sound code (DSD), devices this build
 * does not have. It only tells the user that no check-in point was found, letting the calling code
 * run.
 */
public class ExplicitCheckInExecutor {

    private final MAActivity mActivity;

    public ExplicitCheckInExecutor(MAActivity activity) {
        mActivity = activity;
    }

    public void startCheckInWithBeacon() {
        LogUtil.d("ExplicitCheckInExecutor startCheckInWithBeacon: no beacon or sound receiver");
        MAToast.makeText(mActivity, "チェックインポイントが見つかりません", Toast.LENGTH_SHORT).show();
    }
}
