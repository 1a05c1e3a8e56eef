/*
 * Introduction screen, which is the parent HTML screen with its toolbar title read from the
 * "header_introduction" literal.
 */
package com.lv.imanara.module.basic;

/**
 * イントロ画面
 */
public class IntroductionActivity extends ModuleHtmlActivity {

    public IntroductionActivity() {
        super("header_introduction");
    }
}
