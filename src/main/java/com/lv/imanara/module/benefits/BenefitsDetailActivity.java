package com.lv.imanara.module.benefits;

import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 特典データ画面 (the benefit selected on User)
 */
public class BenefitsDetailActivity extends ModuleHtmlActivity {

    public BenefitsDetailActivity() {
        super("header_benefits_detail", "benefit");
    }

    @Override
    protected Object getSelection() {
        return User.getInstance().getSelectedBenefitData(this);
    }
}
