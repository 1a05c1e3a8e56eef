package com.lv.imanara.module.benefits;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 特典データリスト選択画面
 */
public class PickUpBenefitsListActivity extends ModuleHtmlActivity {

    public PickUpBenefitsListActivity() {
        super("header_pickup_benefits");
    }
}
