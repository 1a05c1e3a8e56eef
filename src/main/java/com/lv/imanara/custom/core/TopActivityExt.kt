/*
 * Extends TopActivity with a refresh routine that first updates status, then branches on the
 * activation status. In the After state with a favorite shop, it starts two fetches side by side:
 * TokuPass top info, whose callback shows error dialogs and refreshes the screen, and ReNU top
 * info, whose completion sends operation and coupon logs once per session. The shared sendLogs
 * flag on the CustomReNUInfo singleton stops a repeated update from resending those logs.
 */
package com.lv.imanara.custom.core

import androidx.appcompat.app.AlertDialog
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.custom.api.renu.executor.LogStoreCouponDisplayLogExecutor
import com.lv.imanara.custom.api.renu.executor.LogStoreOperationLogExecutor
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.info.CustomReNUInfo
import com.lv.imanara.custom.info.StatusManager
import com.lv.imanara.custom.realm.CouponLogManager
import com.lv.imanara.custom.realm.OperationLogManager
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeError400
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeError401
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeError403
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeError500
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeError503
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeErrorOther
import com.lv.imanara.custom.tokupass.api.executor.StoreOperationLogExecutor
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.module.basic.TopActivity
import com.dortalor.R

fun TopActivity.update() {
    val info = CustomInfo.getInstance(this)

    val statusManager = StatusManager(this)

    // The branch runs inside onComplete, so activationStatus is read only after
    // StatusManager.update calls back.
    statusManager.update(object : StatusManager.UpdateListener {
        override fun onComplete() {
            if (info.activationStatus == CustomInfo.ActivationStatus.Migrated) {
                updateInfo()
            } else if (info.activationStatus == CustomInfo.ActivationStatus.After) {
                // Without a favorite shop, no TokuPass or ReNU fetch starts: the migration-code
                // dialog flag is cleared and only updateInfo runs.
                if (CustomInfo.getInstance(this@update).favoriteShop == null) {
                    isNeedShowTopMigrationCodeDialog = false
                    updateInfo()
                    return
                }
                fetchTokuPassInfo()
                val customReNUInfo = CustomReNUInfo.getInstance(this@update)
                // The reset happens before fetchTop, so the fetch runs on freshly initialized
                // state when a refresh was requested.
                if (customReNUInfo.needRefresh) {
                    customReNUInfo.initialize()
                }
                customReNUInfo.fetchTop(object : CustomReNUInfo.UpdateListener {
                    override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                        // Logs are sent only once per session
                        if (CustomReNUInfo.getInstance(this@update).sendLogs) {
                            return
                        }
                        // The flag is set before sending, so any later fetchTop completion returns
                        // early; errorMessage and needToTop are not used here.
                        CustomReNUInfo.getInstance(this@update).sendLogs = true
                        OperationLogManager(this@update)
                            .sendLog(this@update, LogStoreOperationLogExecutor())
                        CouponLogManager(this@update)
                            .sendLog(this@update, LogStoreCouponDisplayLogExecutor())
                    }
                })
            } else {
                updateInfo()
            }
        }
    })
}

private fun TopActivity.fetchTokuPassInfo() {
    val customTokuPassInfo = CustomTokuPassInfo.getInstance(this)
    // The callback is assigned before fetchTopInfo is called. After the error handling, every
    // result, including ones the when ignores, still runs updateInfo, clears the dialog flag,
    // refreshes tab badges and sends TokuPass logs.
    customTokuPassInfo.callback = {
        when (it) {
            is TokuPassApiResultTypeError400 -> {
                val dialog = AlertDialog.Builder(this)
                dialog.setMessage(R.string.custom_tokupass_dialog_connect_error)
                // Retry reruns the whole update chain: the status update and, in the After state,
                // both fetches again.
                dialog.setPositiveButton(R.string.custom_tokupass_dialog_retry_button) { _, _ ->
                    update()
                }
                dialog.show()
            }
            is TokuPassApiResultTypeError403 -> {
                DialogUtil.showTokuPassErrorDialog(this, R.string.custom_tokupass_dialog_system_error)
            }
            is TokuPassApiResultTypeError401,
            is TokuPassApiResultTypeError500,
            is TokuPassApiResultTypeError503,
            is TokuPassApiResultTypeErrorOther -> {
                // These cases pass the result itself to the helper, while 403 passes a fixed
                // message resource.
                DialogUtil.showTokuPassErrorDialog(this, it)
            }
            else -> {}
        }
        updateInfo()
        isNeedShowTopMigrationCodeDialog = false

        tabBarController.refreshAllTabBarBadge()

        TokuPassLogManager(applicationContext)
            .sendLog(this, StoreOperationLogExecutor())
    }
    customTokuPassInfo.fetchTopInfo(this)
}
