/*
 * Configures a QR-code scan screen: it supplies the title, notes and error texts from resources,
 * skips the registration check, moves on through Logic, and turns scanned text into a card number
 * by decrypting it and checking its shape.
 */
package com.lv.imanara.custom.rewrite.scan

import com.google.android.gms.vision.barcode.Barcode
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.rewrite.common.CustomCodeValidator
import com.dortalor.R

class CustomScanQr(override val activity: MAActivity): CustomScanInterface {

    override fun getTitle(): String = activity.getString(R.string.custom_rewrite_scan_qr_title)
    override fun getNotes(): String = activity.getString(R.string.custom_rewrite_scan_qr_notes)
    override fun getInvalidErrorMessage(): String = activity.getString(R.string.custom_error_scan_qr)
    override fun getInvalidMemberErrorMessage(): String = activity.getString(R.string.custom_error_invalid_member)
    override fun isCheckRegistered(): Boolean = false
    override fun transNext() {
        Logic(activity).transMultipurpose4(null)
    }

    // QR code barcode format
    override val barcodeFormat: Int get() = Barcode.QR_CODE

    /**
     * Accepts only an 8-character decrypted value starting with '3' or '4', so "31234567" passes
     * while "51234567" or a 7-character value gives null, as does a null from decrypt.
     */
    override fun extractCardNumber(text: String?): String? {
        val decryptString = CustomCodeValidator.decrypt(text) ?: return null
        return when {
            (decryptString.length == 8 && (decryptString.startsWith("3") || decryptString.startsWith("4"))) -> decryptString
            else -> null
        }
    }
}
