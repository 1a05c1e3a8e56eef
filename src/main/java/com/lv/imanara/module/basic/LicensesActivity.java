/*
 * Legal notices screen, which is the parent HTML screen titled from the "header_licenses" literal.
 */
package com.lv.imanara.module.basic;

/**
 * 法的告知画面
 */
public class LicensesActivity extends ModuleHtmlActivity {

    public LicensesActivity() {
        super("header_licenses");
    }
}
