/*
 * Static entry points that open the custom scan screen in barcode or QR mode from an MAActivity;
 * reading for check-in uses the same QR mode and adds nothing.
 */
package com.lv.imanara.module.codereader;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.custom.rewrite.scan.CustomScanActivity;

/**
 * コード読み取り画面の起動 (the scan screen reads the member barcode or QR code)
 */
public class CodeReader {

    public static void readBarcode(MAActivity activity) {
        CustomScanActivity.Companion.start(activity, CustomScanActivity.ScanType.Barcode);
    }

    public static void readQRCode(MAActivity activity) {
        CustomScanActivity.Companion.start(activity, CustomScanActivity.ScanType.Qr);
    }

    public static void readQRCodeForCheckIn(MAActivity activity) {
        readQRCode(activity);
    }
}
