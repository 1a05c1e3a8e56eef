/*
 * Contract for one scan mode: screen texts, the detector's barcode format, turning raw code text
 * into a card number or null, and the next screen.
 */
package com.lv.imanara.custom.rewrite.scan

import com.lv.imanara.core.base.logic.MAActivity

interface CustomScanInterface {
    val activity: MAActivity

    fun getTitle(): String
    fun getNotes(): String
    fun getInvalidErrorMessage(): String

    fun getInvalidMemberErrorMessage(): String

    fun extractCardNumber(text: String?): String?
    fun isCheckRegistered(): Boolean
    fun transNext()
    val barcodeFormat :Int
}
