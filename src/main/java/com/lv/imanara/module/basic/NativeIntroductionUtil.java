/*
 * Shows the introduction as one native alert dialog over the given activity, with its message and
 * OK label read from literals.
 */
package com.lv.imanara.module.basic;

import androidx.appcompat.app.AlertDialog;

import com.lv.imanara.core.base.logic.MAActivity;

/**
 * ネイティブのイントロ表示 (one native dialog with the introduction literal)
 */
public class NativeIntroductionUtil {

    public static void startNativeIntroduction(MAActivity activity) {
        // The OK button has no listener, so tapping it just closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getStr("introduction_message"))
                .setPositiveButton(activity.getStr("button_ok"), null)
                .show();
    }
}
