/*
 * Passes one string to the base page screen and adds no behaviour.
 */
package com.lv.imanara.module.member;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * 会員証画面
 */
public class MembershipCardActivity extends ModuleHtmlActivity {

    public MembershipCardActivity() {
        super("header_membership_card");
    }
}
