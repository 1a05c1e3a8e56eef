package com.lv.imanara.module.basic;

/**
 * 汎用5画面
 */
public class Multipurpose5Activity extends MultipurposeActivity {
}
