package com.lv.imanara.module.member;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 顧客属性エディタ画面
 */
public class MemberAttributeEditorActivity extends ModuleHtmlActivity {

    public MemberAttributeEditorActivity() {
        super("header_member_attribute_editor");
    }
}
