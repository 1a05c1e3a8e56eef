package com.lv.imanara.module.basic;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 汎用HTML画面
 * The toolbar shows the literal of the title key; the page gets the intent extras under "extras"
 * and, for a screen showing a selection held on User, that selection under its key.
 */
public abstract class ModuleHtmlActivity extends MACommonResourceHtmlActivity {

    private final String mTitleKey;
    private final String mSelectionKey;

    protected ModuleHtmlActivity(String titleKey) {
        this(titleKey, null);
    }

    protected ModuleHtmlActivity(String titleKey, String selectionKey) {
        mTitleKey = titleKey;
        mSelectionKey = selectionKey;
    }

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(getScreenTitle());
    }

    protected String getScreenTitle() {
        return getStr(mTitleKey);
    }

    protected Object getSelection() {
        return null;
    }

    @Override
    protected void onAddingKeywords() {
        Map<String, Object> extras = new HashMap<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.put(key, bundle.get(key));
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("extras", extras);
        if (mSelectionKey != null) {
            data.put(mSelectionKey, getSelection());
        }
        executeJavaScriptFunction(data);
    }
}
