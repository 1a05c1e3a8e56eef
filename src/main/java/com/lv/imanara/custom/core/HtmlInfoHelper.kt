/*
 * Builds string-keyed maps of card, point, coupon and season data for the HTML screens of several
 * activities, and the updateInfo helpers pass them to executeJavaScriptFunction. Each makeInfo
 * drops entries whose value is null, so a page gets only keys that have values. Booleans go out as
 * the strings "true" or "false" through valueForBoolean. Some builders also write barcode images
 * through BarcodeUtil while they run, so calling them does more than read data.
 */
package com.lv.imanara.custom.core

import com.lv.imanara.custom.common.BarcodeUtil
import com.lv.imanara.custom.core.multipurpose.Multipurpose6Activity
import com.lv.imanara.custom.core.multipurpose.Multipurpose7Activity
import com.lv.imanara.custom.core.multipurpose.Multipurpose8Activity
import com.lv.imanara.custom.core.multipurpose.Multipurpose9Activity
import com.lv.imanara.custom.coupon.common.CustomCouponUtil
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.info.CustomReNUInfo
import com.lv.imanara.custom.rewrite.common.CustomCodeValidator
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.lv.imanara.custom.tokupass.util.TokuPassSeason
import com.lv.imanara.module.basic.Multipurpose1Activity
import com.lv.imanara.module.basic.Multipurpose4Activity
import com.lv.imanara.module.basic.SettingActivity
import com.lv.imanara.module.basic.TopActivity

@JvmField public var isNeedShowTopMigrationCodeDialog = true

fun TopActivity.makeInfo(): Map<String, Any> {
    val customInfo = CustomInfo.getInstance(this)
    val customTokuPassInfo = CustomTokuPassInfo.getInstance(this)

    // mapNotNull keeps only pairs with a non-null value; for example, a null migrationCode leaves
    // the migration_code key out instead of sending null.
    return mapOf(
        "card_number" to customInfo.displayCardNo,
        "activation_status" to customInfo.activationStatus.parameter(),
        "migration_code" to customInfo.migrationCode,
        "show_migration_code" to valueForBoolean(customInfo.showMigrationCode),
        "points" to customInfo.points,
        "last_purchase_date" to customInfo.lastPurchaseDate,
        "show_offer" to valueForBoolean(CustomReNUInfo.getInstance(this).showOffer),
        "done_withdrawal" to valueForBoolean(customInfo.doneWithdrawal()),
        "tokupass_ticket_count" to customTokuPassInfo.tokuPassTicketCount,
        "tokupass_active_ticket_count" to customTokuPassInfo.activeTicketCount,
        "tokupass_code_404" to valueForBoolean(customTokuPassInfo.is404Error),
        "tokupass_expire_date" to TokuPassSeason.getNowSeason().getExpireDateText(applicationContext),
        "tokupass_maintenance" to valueForBoolean(customTokuPassInfo.isMaintenance)
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

/**
 * Builds a fresh map on each call, so the page gets the values the info singletons hold at that
 * moment.
 */
fun TopActivity.updateInfo() {
    val info = makeInfo()
    executeJavaScriptFunction(info)
}

fun TopActivity.updateBarcode() {
        val customInfo = CustomInfo.getInstance(this)

        // Saves the barcode image from barcodeNo, which is separate from the card number used for
        // the QR code.
        BarcodeUtil(this).saveBarcodeImage(customInfo.barcodeNo)

        // The QR code holds the card number encrypted with the Smart code type, not the display
        // number.
        val qrCode = CustomCodeValidator.encrypt(CustomCodeValidator.Companion.Code.Smart, customInfo.cardNo)
        BarcodeUtil(this).saveQrImage(qrCode)
    }

fun SettingActivity.makeInfo(): Map<String, Any> {
    val activationStatus = CustomInfo.getInstance(this).activationStatus
    // While activation is During, the settings page gets an empty map, so it receives neither the
    // card number nor the migration code.
    if (activationStatus == CustomInfo.ActivationStatus.During) {
        return emptyMap()
    }

    return mapOf(
        "card_number" to CustomInfo.getInstance(this).displayCardNo,
        "migration_code" to CustomInfo.getInstance(this).migrationCode
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

fun SettingActivity.updateInfo() {
    val info = makeInfo()
    executeJavaScriptFunction(info)
}

fun Multipurpose1Activity.makeInfo(): Map<String, Any> {
    val customCouponBadge = CustomReNUInfo.getInstance(this)
    val showOffer = valueForBoolean(CustomReNUInfo.getInstance(this).showOffer)
    // Each coupon tab becomes a small map with its id, an image URL stamped by
    // appendQueryTimeStamp, a recommend flag and the tab type as text.
    val tabs = customCouponBadge.tabs.map {
        val coupons = customCouponBadge.coupons(it.tabId)
        // A tab is recommended when any of its coupons is accentuated; a null coupon list counts
        // as false.
        val recommend = coupons?.any { coupon -> coupon.isAccentuation } ?: false
        mapOf(
            "tabId" to it.tabId,
            "buttonImageUrl" to CustomCouponUtil.appendQueryTimeStamp(it.buttonImageUrl(this)),
            "recommend" to valueForBoolean(recommend),
            "tabType" to it.tabType.toString()
        )
    }

    return mapOf(
        "show_offer" to showOffer,
        "tabs" to tabs
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

fun Multipurpose4Activity.makeInfo(): Map<String, Any> {
    val customInfo = CustomInfo.getInstance(this)
    val barcodeNo = customInfo.barcodeNo
    val barcodeUtil = BarcodeUtil(this)

    // Saves the barcode image before the map is returned, so calling makeInfo writes a file.
    barcodeUtil.saveBarcodeImage(barcodeNo)

    return mapOf(
        "card_number" to customInfo.displayCardNo
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

fun Multipurpose6Activity.makeInfo(): Map<String, Any> {
    val customInfo = CustomInfo.getInstance(this)
    val barcodeNo = customInfo.barcodeNo
    val barcodeUtil = BarcodeUtil(this)

    // Like the Multipurpose4 builder, this writes the barcode image while it builds the
    // card-number map.
    barcodeUtil.saveBarcodeImage(barcodeNo)

    return mapOf(
        "card_number" to customInfo.displayCardNo
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

fun Multipurpose7Activity.makeInfo(): Map<String, Any> {
    val customInfo = CustomInfo.getInstance(this)

    // Sends the card number, points and last purchase date; any of them that is null is left out.
    return mapOf(
        "card_number" to customInfo.displayCardNo,
        "points" to customInfo.points,
        "last_purchase_date" to customInfo.lastPurchaseDate
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

fun Multipurpose8Activity.makeInfo(): Map<String, Any> {

    return mapOf(
        "card_number" to CustomInfo.getInstance(this).displayCardNo
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

fun Multipurpose9Activity.makeInfo(): Map<String, Any> {

    return mapOf(
        "card_number" to CustomInfo.getInstance(this).displayCardNo
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

/**
 * Turns a Boolean into the text "true" or "false" that the info maps send to the page.
 */
fun valueForBoolean(value: Boolean): String = if (value) { "true" } else { "false" }
