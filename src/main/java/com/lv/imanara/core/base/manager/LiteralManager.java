package com.lv.imanara.core.base.manager;

import android.content.Context;

import com.lv.imanara.core.base.util.AssetUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * 画面表示用の文言テーブル(assets/literal.json)
 */
public class LiteralManager {
    private static final String LITERAL_FILE = "literal.json";
    private static final LiteralManager sInstance = new LiteralManager();
    private JSONObject mLiterals = new JSONObject();

    public static LiteralManager getInstance() {
        return sInstance;
    }

    public static void initialize(final Context context) {
        try {
            sInstance.mLiterals = new JSONObject(AssetUtil.getAssetsFile(context, LITERAL_FILE));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(LITERAL_FILE, e);
        }
    }

    /** 未定義のキーはキー名をそのまま返す */
    public String getStr(final String key) {
        return mLiterals.optString(key, key);
    }
}
