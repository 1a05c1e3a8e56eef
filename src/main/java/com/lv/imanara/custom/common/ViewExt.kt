package com.lv.imanara.custom.common

import android.view.View

/**
 * Viewの非表示など表示の切り替えを設定する
 * @param isHidden Boolean (true:非表示, false:表示)
 */
fun View.isHidden(isHidden: Boolean) {
    // GONE also removes the view from layout, so its siblings take up the space.
    this.visibility = if (isHidden) View.GONE else View.VISIBLE
}
