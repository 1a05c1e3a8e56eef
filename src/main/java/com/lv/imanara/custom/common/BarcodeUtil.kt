/*
 * Turns code strings into black-and-white bitmaps with ZXing, either linear barcodes (EAN_13 by
 * default, or CODE_128) or UTF-8 QR codes. Each of the three save methods builds a bitmap through
 * createBarcodeImage or createQRCodeImage, compresses it to PNG in memory and hands the bytes to
 * LocalStorage under its own fixed file name. Failures are logged and swallowed, so a null code or
 * a failed encoding writes nothing. getCheckSum stands apart and computes a weighted check digit
 * from a string of digits.
 */
package com.lv.imanara.custom.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.lv.imanara.core.base.device.LocalStorage
import com.lv.imanara.core.base.util.LogUtil
import java.io.ByteArrayOutputStream
import java.util.EnumMap

class BarcodeUtil(val context: Context) {
    companion object {
        private const val FILE_NAME_BARCODE = "card_number_barcode.png"
        private const val FILE_NAME_QR = "card_number_qr.png"
        private const val FILE_NAME_TOKUPASS_BARCODE = "tokupass_barcode.png"
    }

    enum class BarcodeSize {
        Html,
        Native;

        /**
         * Pixel width requested from the encoder. The height is always 256, so Native asks for
         * twice the Html width at the same height.
         */
        fun width () = when (this) {
            BarcodeSize.Html -> 768
            BarcodeSize.Native -> 1536
        }
    }

    fun saveBarcodeImage (code: String?) {
        code ?: return
        try {
            val bitmap = createBarcodeImage(code)
            bitmap?.let {
                val outputStream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 has no effect on the output.
                it.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                val bytes = outputStream.toByteArray()
                LocalStorage.writeBinaryFile(context, bytes, FILE_NAME_BARCODE)
            }
        } catch (e: Exception) {
            LogUtil.d(e.message)
        }
    }

    fun saveTokuPassBarcodeImage(code: String?) {
        code ?: return
        try {
            // Uses CODE_128 instead of the EAN_13 default, keeping the Html width.
            val bitmap = createBarcodeImage(code = code, format = BarcodeFormat.CODE_128)
            bitmap?.let {
                val outputStream = ByteArrayOutputStream()
                it.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                val bytes = outputStream.toByteArray()
                LocalStorage.writeBinaryFile(context, bytes, FILE_NAME_TOKUPASS_BARCODE)
            }
        } catch (e: Exception) {
            LogUtil.d(e.message)
        }
    }

    fun saveQrImage (code: String?) {
        code ?: return
        try {
            val bitmap = createQRCodeImage(codeData = code)
            bitmap?.let {
                val outputStream = ByteArrayOutputStream()
                it.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                val bytes = outputStream.toByteArray()
                LocalStorage.writeBinaryFile(context, bytes, FILE_NAME_QR)
            }
        } catch (e: Exception) {
            LogUtil.d(e.message)
        }
    }

    /**
     * Returns null for a null code or when encoding throws, for example on content the chosen
     * format rejects. The bitmap size comes from the matrix ZXing returns, not directly from the
     * requested size.
     */
    fun createBarcodeImage(code: String?, format: BarcodeFormat = BarcodeFormat.EAN_13, size: BarcodeSize = BarcodeSize.Html): Bitmap? {
        if (code == null) {
            LogUtil.i("BarcodeUtil#createBarcodeImage パラメーターエラー")
            return null
        }
        var bitmap: Bitmap? = null
        try {
            val bitMatrix = MultiFormatWriter().encode(code,
                format, size.width(), 256)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            var offset: Int
            for (y in 0 until height) {
                // Pixels are stored row by row: pixel (x, y) sits at y * width + x, so with a
                // 768-wide matrix row 2 starts at index 1536.
                offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            // RGB_565 has no alpha channel, which is enough for pure black and white.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            bitmap?.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: Exception) {
            LogUtil.d(e.message)
        }

        return bitmap
    }

    /**
     * Positions count from 1 at the left: odd positions weigh 1 and even ones weigh 3, and any
     * non-digit character throws NumberFormatException. For "12", odd=1 and even=2 give a sum of
     * 7, so the check digit is 3.
     */
    fun getCheckSum(code: String): String {
        var evenTotal = 0  // 偶数番目の合計
        var oddTotal  = 0  // 奇数番目の合計
        for (i in code.indices) {
            val index = i + 1
            if (index % 2 == 0) {
                evenTotal += code[i].toString().toInt()
            } else {
                oddTotal += code[i].toString().toInt()
            }
        }
        val sum = oddTotal + (evenTotal * 3)
        val remain = sum % 10
        // The outer modulo turns a remainder of 0 into check digit 0 rather than 10.
        val checkSum = (10 - remain) % 10
        return checkSum.toString()
    }

    /**
     * QRコード画像作成
     */
    fun createQRCodeImage(codeData: String?): Bitmap? {
        // Unlike createBarcodeImage, this also rejects an empty string.
        if (codeData == null || codeData.isEmpty()) {
            LogUtil.i("BarcodeUtil#createQRCodeImage パラメーターエラー")
            return null
        }
        var bitmap: Bitmap? = null
        try {
            //エンコード設定
            val writer = QRCodeWriter()
            val hintMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hintMap[EncodeHintType.CHARACTER_SET] = "utf-8" // 文字コード
            hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M // エラー訂正レベル

            val size : Int = 512
            val bitMatrix = writer.encode(codeData,
                BarcodeFormat.QR_CODE, size, size, hintMap)


            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            var offset: Int
            for (y in 0 until height) {
                offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: Exception) {
            LogUtil.d(e.message)
        }

        return bitmap
    }
}
