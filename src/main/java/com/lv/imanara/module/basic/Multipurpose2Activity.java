package com.lv.imanara.module.basic;

/**
 * 汎用2画面
 */
public class Multipurpose2Activity extends MultipurposeActivity {
}
