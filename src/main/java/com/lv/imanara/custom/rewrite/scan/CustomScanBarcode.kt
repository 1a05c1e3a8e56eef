/*
 * Barcode mode of the scan screen: CODABAR codes are read, an 8-digit number starting with 5 or 6
 * is kept, and the flow continues to Logic.transMultipurpose6.
 */
package com.lv.imanara.custom.rewrite.scan

import com.google.android.gms.vision.barcode.Barcode
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.dortalor.R

class CustomScanBarcode(
    override val activity: MAActivity,
) : CustomScanInterface {

    override fun getTitle(): String {
        return activity.getString(R.string.custom_rewrite_scan_barcode_title)
    }

    override fun getNotes(): String {
        return activity.getString(R.string.custom_rewrite_scan_barcode_notes)
    }

    override fun getInvalidErrorMessage(): String {
        return activity.getString(R.string.custom_error_scan_barcode)
    }

    override fun getInvalidMemberErrorMessage(): String {
        return activity.getString(R.string.custom_error_invalid_member)
    }

    /**
     * Drops the last character of the scanned text before checking. For example, "512345679"
     * becomes "51234567", which is 8 long and starts with 5, so it is returned. "412345679" gives
     * null.
     */
    override fun extractCardNumber(text: String?): String? {
        val barcodeNo = text?.substring(0, text.length - 1) ?: return null
        if (barcodeNo.length != 8 || (!barcodeNo.startsWith("5") && !barcodeNo.startsWith("6"))) return null
        return barcodeNo
    }

    override fun transNext() {
        Logic(activity).transMultipurpose6(null)
    }

    override val barcodeFormat: Int
        get() = Barcode.CODABAR

    /**
     * Always true for barcode mode.
     */
    override fun isCheckRegistered(): Boolean {
        return true
    }
}
