/*
 * Gives the base page screen one string and adds nothing.
 */
package com.lv.imanara.module.eventlist;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * カレンダー画面
 */
public class CalendarActivity extends ModuleHtmlActivity {

    public CalendarActivity() {
        super("header_calendar");
    }
}
