package com.lv.imanara.core.base.logic;

import android.content.Context;
import android.widget.Toast;

/**
 * トースト表示
 */
public class MAToast {

    public static Toast makeText(final Context context, final CharSequence text, final int duration) {
        return Toast.makeText(context, text, duration);
    }
}
