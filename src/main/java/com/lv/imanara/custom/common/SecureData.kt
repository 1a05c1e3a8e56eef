package com.lv.imanara.custom.common

import android.content.Context
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC encryption of preference values. The key is derived from the package name, so values
 * written by earlier runs stay readable. Stored form: Base64(IV + cipher text); "" stays "".
 */
class SecureData(context: Context) {

    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest("${context.packageName}:secure_data".toByteArray()).copyOf(16), "AES"
    )

    fun encrypt(value: String): String {
        if (value.isEmpty()) return ""
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv)) }
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    /**
     * Null for null, empty or unreadable input.
     */
    fun decrypt(value: String?): String? {
        if (value.isNullOrEmpty()) return null
        return try {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, 16))
            String(cipher.doFinal(bytes, 16, bytes.size - 16))
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    }
}
