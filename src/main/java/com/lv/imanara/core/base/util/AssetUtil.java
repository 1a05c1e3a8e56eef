/*
 * Reads an asset file completely and returns its text decoded as UTF-8. Open or read failures
 * propagate as IOException, and try-with-resources closes the stream on both paths.
 */
package com.lv.imanara.core.base.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * assetsファイル読み込みユーティリティ
 */
public class AssetUtil {

    public static String getAssetsFile(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // Decoding only after all bytes are collected keeps multi-byte characters intact when
            // they are split across 4096-byte reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
