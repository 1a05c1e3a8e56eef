/*
 * Before the base screen is created, finds the benefit whose id equals the "benefit_id" extra in
 * the repository's cached list and stores it on User, and getSelection then reads that stored
 * benefit back.
 */
package com.lv.imanara.module.benefits;

import android.os.Bundle;

import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 特典データ画面 (the benefit selected on User; a "benefit_id" extra selects that benefit of the list)
 */
public class BenefitsDetailActivity extends ModuleHtmlActivity {

    public BenefitsDetailActivity() {
        super("header_benefits_detail", "benefit");
    }

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        // With no extra, benefitId is null and nothing matches, so the earlier selection stays;
        // the loop does not stop, so with duplicate ids the last match wins.
        String benefitId = getIntent().getStringExtra("benefit_id");
        for (BenefitData data : BenefitRepositoryImpl.getInstance(this).getAll()) {
            if (data.benefitId != null && data.benefitId.equals(benefitId)) {
                User.getInstance().setSelectedBenefitData(this, data);
            }
        }
        // Called last, so the selection is already stored when the base screen is created.
        super.onCreateCalled(savedInstanceState);
    }

    @Override
    protected Object getSelection() {
        return User.getInstance().getSelectedBenefitData(this);
    }
}
