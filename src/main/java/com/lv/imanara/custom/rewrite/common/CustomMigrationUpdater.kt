/*
 * Registers a freshly generated migration code with the server as opt_1. It saves the code to
 * CustomInfo only when the result is an ApiMemberInfoResult whose stat is "ok", so the stored code
 * is one the server accepted. update and updateWithCid differ only in the registration call they
 * use. Each result message leads to one onComplete, with false for a null result, a non-ok stat or
 * another object type.
 */
package com.lv.imanara.custom.rewrite.common

import android.os.Handler
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.logic.network.result.ApiMemberInfoResult
import com.lv.imanara.core.base.manager.ApiConnectManager
import com.lv.imanara.custom.core.extension.registMemberAttributeWithDefault
import com.lv.imanara.custom.core.extension.registerMemberAttributeWithCid
import com.lv.imanara.custom.info.CustomInfo

class CustomMigrationUpdater {
    interface UpdateListener {
        fun onComplete(success: Boolean)
    }

    fun update(activity: MAActivity, listener: UpdateListener) {
        val customInfo = CustomInfo.getInstance(activity)
        val migrationCode = CustomMigrationGenerator.generate()

        // 移行コードを登録し、成功時に保存する
        ApiConnectManager.getInstance().registMemberAttributeWithDefault(
            context = activity,
            windowId = activity.windowId,
            opt_1 = migrationCode,
            resultHandle = Handler(Handler.Callback { message ->
                val result = message.obj as? ApiMemberInfoResult
                if (result != null && "ok" == result.stat) {
                    // Saved before notifying, so the listener already sees the new code in
                    // CustomInfo.
                    customInfo.migrationCode = migrationCode
                    listener.onComplete(success = true)

                } else {
                    listener.onComplete(success = false)
                }
                // Returning false lets the Handler's own handleMessage also run after this
                // callback.
                false
            }),
        )
    }

    /**
     * Same flow as update, but registers through registerMemberAttributeWithCid.
     */
    fun updateWithCid(activity: MAActivity, listener: UpdateListener) {
        val customInfo = CustomInfo.getInstance(activity)
        val migrationCode = CustomMigrationGenerator.generate()

        // 移行コードを登録し、成功時に保存する
        ApiConnectManager.getInstance().registerMemberAttributeWithCid(
            context = activity,
            windowId = activity.windowId,
            opt_1 = migrationCode,
            resultHandle = Handler(Handler.Callback { message ->
                val result = message.obj as? ApiMemberInfoResult
                if (result != null && "ok" == result.stat) {
                    customInfo.migrationCode = migrationCode
                    listener.onComplete(success = true)

                } else {
                    listener.onComplete(success = false)
                }
                false
            }),
        )
    }
}
