package com.lv.imanara.module.basic;

import com.lv.imanara.custom.core.HtmlInfoHelperKt;

/**
 * 汎用4画面 (the member barcode shown at the till)
 */
public class Multipurpose4Activity extends MultipurposeActivity {

    @Override
    protected void onAddingKeywords() {
        super.onAddingKeywords();
        executeJavaScriptFunction(HtmlInfoHelperKt.makeInfo(this));
    }
}
