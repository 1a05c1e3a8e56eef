/*
 * Extension functions on MAActivity for a shared progress overlay, alert dialogs and a
 * connectivity check. showProgress and hideProgress switch the view with id custom_progress and do
 * nothing if the activity is finishing or the layout lacks that view. The dialog helpers post to
 * the UI thread, so they can be called from background callbacks.
 */
package com.lv.imanara.custom.core.extension

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.dortalor.R

/**
 * プログレス表示
 */
fun MAActivity.showProgress() {
    // Skips a finishing activity, whose views are going away.
    if (isFinishing) return
    val progressView = findViewById<View>(R.id.custom_progress) ?: return
    progressView.visibility = View.VISIBLE
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides the soft keyboard. With no focused view, a new View supplies the token.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

/**
 * プログレス消す
 */
fun MAActivity.hideProgress() {
    if (isFinishing) return
    val progressView = findViewById<View>(R.id.custom_progress) ?: return
    progressView.visibility = View.GONE
}

/**
 * ネットワーク接続エラーダイアログ
 */
fun MAActivity.showNoNetworkDialog(listener: DialogInterface.OnClickListener? = null) {
    // Unlike showOkDialog, this does not check isFinishing before posting.
    runOnUiThread {
        DialogUtil.showAlertDialog(
            this,
            null,
            getString(R.string.custom_error_timeout),
            getStr("button_ok"),
            listener,
            null,
            null,
            null,
            null,
            true
        )
    }
}

/**
 * OKアラートダイアログ
 */
fun MAActivity.showOkDialog(
    title: String? = null,
    message: String? = null,
    listener: DialogInterface.OnClickListener? = null
) {
    if (isFinishing) return
    runOnUiThread {
        DialogUtil.showAlertDialog(
            this,
            title,
            message,
            getStr("button_ok"),
            listener,
            null,
            null,
            null,
            null,
            false
        )
    }
}

/**
 * 接続判定
 */
fun MAActivity.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // API 23 and later use activeNetwork, and older versions use activeNetworkInfo. Only the
    // presence of an active network is checked.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        manager.activeNetwork != null
    } else {
        manager.activeNetworkInfo != null
    }
}
