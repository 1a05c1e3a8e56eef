package com.lv.imanara.module.point;

import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.module.basic.ModuleHtmlActivity;
import com.lv.imanara.module.basic.TopActivity;

/**
 * ポイントカード画面
 * The page gets the member's points under "point_card", as the home page does; nothing without a member.
 */
public class PointCardActivity extends ModuleHtmlActivity {

    public PointCardActivity() {
        super("header_point_card");
    }

    @Override
    public void onCurrentPointFetched(MaBaasApiGetPointHistoryTotalResult result) {
        if (result != null) {
            executeJavaScriptFunction("point_card", TopActivity.pointCardData(result));
        }
    }
}
