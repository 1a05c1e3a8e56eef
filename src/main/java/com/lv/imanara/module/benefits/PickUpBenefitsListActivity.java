/*
 * Refreshes the benefit repository asynchronously, and in the completion callback filters the
 * repository's cached list before pushing it to the page.
 */
package com.lv.imanara.module.benefits;

import android.text.TextUtils;

import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 特典データリスト選択画面
 * The page gets the benefits (only the one of the "benefitID" extra when given) under "benefits".
 */
public class PickUpBenefitsListActivity extends ModuleHtmlActivity {

    public PickUpBenefitsListActivity() {
        super("header_pickup_benefits");
    }

    @Override
    protected void onAddingKeywords() {
        super.onAddingKeywords();
        // Read once before the fetch, so the callback sees a fixed value.
        final String benefitId = getIntent().getStringExtra("benefitID");
        BenefitRepositoryImpl.getInstance(this).fetchAll(() -> {
            List<BenefitData> benefits = new ArrayList<>();
            for (BenefitData data : BenefitRepositoryImpl.getInstance(this).getAll()) {
                // An empty or missing extra keeps every benefit; otherwise equals is called on the
                // extra, so entries whose id is null are dropped rather than failing.
                if (TextUtils.isEmpty(benefitId) || benefitId.equals(data.benefitId)) {
                    benefits.add(data);
                }
            }
            // If no benefit matches, the page receives an empty list.
            executeJavaScriptFunction("benefits", benefits);
        }, this);
    }
}
