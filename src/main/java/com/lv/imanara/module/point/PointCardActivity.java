package com.lv.imanara.module.point;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * ポイントカード画面
 */
public class PointCardActivity extends ModuleHtmlActivity {

    public PointCardActivity() {
        super("header_point_card");
    }
}
