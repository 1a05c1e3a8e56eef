/*
 * Addresses every file by a path relative to context.getFilesDir() and turns any IOException into
 * an unchecked IllegalStateException whose message is the path involved. installHtmlPages walks
 * the asset tree through the recursive copyAssets. All byte transfer, for assets and for readFile,
 * goes through the single buffered copy loop.
 */
package com.lv.imanara.core.base.device;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 端末内ファイル(files/ 以下)の読み書き。HTML画面は files/html/ に置かれ、
 * WebViewAssetLoader のオリジン https://appassets.androidplatform.net/html/ から読み込まれる。
 */
public class LocalStorage {
    private static final String HTML_DIR = "html";
    private static final String URI_PATH_TO_HTML = "https://appassets.androidplatform.net/html/";

    public static String getLocalStorageURIPathToHTML() {
        return URI_PATH_TO_HTML;
    }

    /**
     * isFile is false both for a missing path and for a directory.
     */
    public static boolean exists(final Context context, final String relPath) {
        return new File(context.getFilesDir(), relPath).isFile();
    }

    /** UTF-8として読む */
    public static String readFile(final Context context, final String relPath) {
        // A missing file raises FileNotFoundException, an IOException, so callers get
        // IllegalStateException rather than null. The whole file is held in memory before
        // decoding.
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), relPath))) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(relPath, e);
        }
    }

    public static void writeBinaryFile(final Context context, final byte[] data, final String fileName) {
        // FileOutputStream truncates an existing file, and a fileName containing a subdirectory
        // fails unless that directory already exists.
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(fileName, e);
        }
    }

    /**
     * APK同梱の assets/html/ 以下を files/html/ へコピーする(既存ファイルは上書き)
     */
    public static void installHtmlPages(final Context context) {
        try {
            copyAssets(context.getAssets(), HTML_DIR, new File(context.getFilesDir(), HTML_DIR));
        } catch (IOException e) {
            throw new IllegalStateException(HTML_DIR, e);
        }
    }

    /** path が空でないディレクトリなら中身を再帰的に、そうでなければファイルとしてコピーする */
    private static void copyAssets(final AssetManager assets, final String path, final File dest) throws IOException {
        // AssetManager.list gives an empty array for a plain file, so "html/css/a.css" skips the
        // loop and is copied to files/html/css/a.css. An empty asset directory also takes this
        // file branch.
        final String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            // Created before the children are written, because FileOutputStream cannot create
            // parent directories.
            dest.mkdirs();
            for (final String child : children) {
                copyAssets(assets, path + "/" + child, new File(dest, child));
            }
            return;
        }
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
        }
    }

    private static void copy(final InputStream in, final OutputStream out) throws IOException {
        final byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }
}
