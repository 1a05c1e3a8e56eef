package com.lv.imanara.module.reciptocr;

import android.widget.Toast;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.util.LogUtil;

/**
 * Stand-in: the receipt OCR reader (camera + text recognition) is a device feature this build does
 * not have. It only tells the user so, letting the calling code run.
 */
public class ReceiptOCRReader {

    public static void readReceipt(MAActivity activity) {
        LogUtil.d("ReceiptOCRReader readReceipt: not available");
        MAToast.makeText(activity, "レシート読み取りは利用できません", Toast.LENGTH_SHORT).show();
    }
}
