/*
 * Runs the base creation first, then sets a preferences flag that the member-attribute
 * registration screen has been shown, depending on the opening module setting.
 */
package com.lv.imanara.module.member;

import android.os.Bundle;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 顧客属性エディタ画面
 */
public class MemberAttributeEditorActivity extends ModuleHtmlActivity {

    public MemberAttributeEditorActivity() {
        super("header_member_attribute_editor");
    }

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        // With the opening's member-attribute registration on, this screen being shown is what marks it displayed.
        ModuleSettingData opening = ModuleSettingManager.getInstance().getOpening();
        // A missing opening setting counts as off and records nothing; this code only ever sets
        // the flag to true and never clears it.
        if (opening != null && opening.getBoolean("regist_member_attribute")) {
            PreferencesManager.setIsRegisterMemberAlreadyDisplayed(true);
        }
    }
}
