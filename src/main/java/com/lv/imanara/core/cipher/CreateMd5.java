/*
 * Turns strings into lowercase hex in two ways: an MD5 digest of the UTF-8 bytes, or a byte-wise
 * XOR against a repeating int key. Both paths end in toHex.
 */
package com.lv.imanara.core.cipher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * ダイジェスト・暗号化ユーティリティ
 */
public class CreateMd5 {

    /**
     * @return 入力文字列(UTF-8)のMD5ダイジェスト (小文字16進数)
     */
    public static String createDigest(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // MD5 gives 16 bytes, so the result is always 32 hex characters. A null str throws
            // NullPointerException here.
            return toHex(md.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ImanaraIDの各バイトを鍵配列と順に排他的論理和し、16進数で返す。
     */
    public static String createImanaraIdCipher(String imanaraId, int[] key) {
        byte[] bytes = (imanaraId == null ? "" : imanaraId).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            // The key repeats over the bytes: with key {1, 2} and id "ab", 0x61^1 and 0x62^2 both
            // give 0x60, so the result is "6060". A null id yields "". The key must be non-empty
            // whenever the id is, because i % 0 throws.
            bytes[i] = (byte) (bytes[i] ^ key[i % key.length]);
        }
        return toHex(bytes);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops negative bytes from being sign-extended, so (byte) -1 prints
            // as "ff" and each byte is exactly two characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
