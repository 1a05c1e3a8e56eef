/*
 * Gates the Multipurpose1Activity screen. Without a favorite shop it shows an error dialog and
 * returns to the top screen. Otherwise it resets ReNU state if flagged, shows progress and asks
 * StatusManager for the activation status. Only the After status goes on to fetch ReNU data, and
 * only a successful fetch updates the page, the badge and the operation log. Every branch that
 * should end the wait must call hideProgress itself.
 */
package com.lv.imanara.custom.core.extension

import android.text.TextUtils
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.custom.core.makeInfo
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.info.CustomReNUInfo
import com.lv.imanara.custom.info.StatusManager
import com.lv.imanara.custom.realm.OperationLogManager
import com.lv.imanara.module.basic.Multipurpose1Activity
import com.dortalor.R

fun Multipurpose1Activity.check() {
    val customInfo = CustomInfo.getInstance(this)
    // A missing favorite shop ends the check here, and the status update never starts.
    if (customInfo.favoriteShop == null) {
        showOkDialog(null, getString(R.string.custom_error_renu_404001)) { _, _ ->
            // TOPへ遷移
            val logic = Logic(this)
            logic.transTop(null)
        }
        return
    }

    val customReNUInfo = CustomReNUInfo.getInstance(this)
    // Reinitialising before the status update means a flagged refresh starts the later fetch from
    // reset state.
    if (customReNUInfo.needRefresh) {
        customReNUInfo.initialize()
    }
    // This progress is hidden in the Migrated branch and after the fetch. Other statuses leave it
    // as is.
    showProgress()

    StatusManager(this).update(object : StatusManager.UpdateListener {
        override fun onComplete() {
            val info = CustomInfo.getInstance(this@check)
            val activationStatus = info.activationStatus
            when (activationStatus) {
                CustomInfo.ActivationStatus.Migrated -> {
                    hideProgress()
                }
                CustomInfo.ActivationStatus.After -> {
                    val customReNUInfo = CustomReNUInfo.getInstance(this@check)
                    customReNUInfo.fetch(object : CustomReNUInfo.UpdateListener {
                        override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                            // isEmpty treats both null and "" as success, so only a non-empty
                            // message counts as a failure, and needToTop then decides whether
                            // closing the dialog leaves the screen.
                            if (!TextUtils.isEmpty(errorMessage)) {
                                hideProgress()
                                showOkDialog(null, errorMessage) { _, _ ->
                                    if (needToTop) {
                                        // TOPへ遷移
                                        val logic = Logic(this@check)
                                        logic.transTop(null)
                                    }
                                }
                                return
                            }
                            // Cleared only on success, before the page receives the new info.
                            CustomReNUInfo.getInstance(this@check).sendLogs = false
                            hideProgress()

                            executeJavaScriptFunction(makeInfo())

                            setupBadge()

                            // 操作ログの記録
                            val operationLogManager = OperationLogManager(this@check)
                            operationLogManager.insertTop()
                        }
                    })
                }
                else -> {
                }
            }
        }
    })
}
