package com.lv.imanara.module.basic;

/**
 * 汎用3画面
 */
public class Multipurpose3Activity extends MultipurposeActivity {
}
