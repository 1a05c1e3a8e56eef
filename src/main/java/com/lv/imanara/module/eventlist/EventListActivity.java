/*
 * Passes one string to the base page screen and adds no behaviour.
 */
package com.lv.imanara.module.eventlist;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * イベント一覧画面
 */
public class EventListActivity extends ModuleHtmlActivity {

    public EventListActivity() {
        super("header_event_list");
    }
}
