/*
 * Registers a shop as the user's favorite after the user confirms a dialog.
 * showCustomFavoriteAddDlg checks the shop values in the parameter map, then calls
 * requestUpdateRenuFavorite. That method first runs requestTokenIfNeeded, which may fetch and save
 * an access token, and only then sends the my-store update. The result comes back through
 * UpdateListener. On success the local favorite is saved and sent to User, benefits are fetched
 * again and a success dialog is shown. On error a dialog shows the message and then either hides
 * progress or moves to the top screen.
 */
package com.lv.imanara.custom.core.extension

import android.os.Handler
import com.dortalor.R
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.custom.api.core.executor.GetDrugStoreMoriTokenExecutor
import com.lv.imanara.custom.api.core.request.MaBaasApiGetDrugStoreMoriTokenRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriTokenResult
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.api.renu.executor.MemberUpdateMyStoreExecutor
import com.lv.imanara.custom.api.renu.request.MemberUpdateMyStoreRequest
import com.lv.imanara.custom.api.renu.result.ReNUApiMemberUpdateMyStoreResult
import com.lv.imanara.custom.core.FavoriteShop
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.module.benefits.BenefitRepositoryImpl
import retrofit.client.Response
import java.util.HashMap

/**
 * お気に入り店舗を管理する
 */
class CustomFavoriteShopManager(val activity: MAActivity) {

    /**
     * Shared CustomInfo holding the saved favorite shop, card number and access token that the
     * methods below read and write.
     */
    private val info = CustomInfo.getInstance(activity)

    fun showCustomFavoriteAddDlg(param: HashMap<String, String>?) {

        // A null map ends the call before any dialog is shown.
        if (param == null) {
            return
        }

        val TSCCode = param["PARAM_KEY_TSC_CD"]
        val tradeName = param["PARAM_KEY_COMPANY_NAME"]
        val shopIdStr = param["PARAM_KEY_SHOP_ID"]
        // All three values must be present and non-empty. For example, an empty company name ends
        // the call silently.
        if (TSCCode.isNullOrEmpty() || tradeName.isNullOrEmpty() || shopIdStr.isNullOrEmpty()){
            return
        }

        // Only the shop ID is compared with the saved favorite. A match shows an alert and sends
        // no request. With no saved favorite this never matches, because shopIdStr is non-empty
        // here.
        if (shopIdStr == info.favoriteShop?.shopId){
            DialogUtil.showAlertDialog(activity, activity.getStr("dlg_favorite_reg_exist"))
            return
        }

        // The OK callback runs the whole registration chain, while Cancel only dismisses the
        // dialog.
        DialogUtil.showOKCancelAndMessageDialog(
            activity,
            activity.getStr("dlg_favorite_reg"),
            { dialog, which ->
                LogUtil.d("追加する店舗ID:${shopIdStr}")

                // 店舗登録処理
                activity.showProgress()

                // The empty checks above smart-cast TSCCode, tradeName and shopIdStr to non-null,
                // so they can be passed as String.
                requestUpdateRenuFavorite(TSCCode, object : UpdateListener {
                    override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                        // Null and "" both count as success, as the UpdateListener contract
                        // states.
                        if (errorMessage.isNullOrEmpty()) {
                            // こちらで利用しているお気に入り店舗と、SDKで利用しているお気に入り店舗を合わせる
                            info.setFavoriteShop(
                                FavoriteShop(
                                    shopIdStr,
                                    tradeName,
                                    TSCCode
                                )
                            )

                            // SDKに対してお気に入り情報を渡す
                            User.getInstance().sendCurrentFavoriteShops(
                                activity.windowId,
                                activity.applicationContext,
                                Handler {
                                    // Runs when the Handler given to sendCurrentFavoriteShops
                                    // handles a message. Progress stays visible until fetchAll
                                    // calls this completion lambda.
                                    BenefitRepositoryImpl.getInstance(activity).fetchAll({
                                        activity.hideProgress()

                                        // 最終APP特典更新日をクリアする
                                        PreferencesManager.setLastAppBenefitsUpdateDate(null)

                                        // Shown only after the benefit fetch has completed and the
                                        // last update date has been cleared.
                                        DialogUtil.showOKDialog(activity, activity.getStr("dlg_favorite_reg_ok"), null)
                                    }, activity)
                                    // Returning true tells the Handler that the message was
                                    // handled.
                                    true
                                }, CoreUtil.getUserAgent(activity))
                        } else {
                            // エラーメッセージをダイアログ表示
                            DialogUtil.showOKDialog(activity, errorMessage, { _, _ ->
                                if (needToTop) {
                                    // When needToTop is set, the tap moves to the top screen
                                    // instead of hiding progress.
                                    Logic(activity).transTop(null);
                                } else {
                                    activity.hideProgress()
                                }
                            })
                        }
                    }
                })
            },
            { dialog, which -> dialog.dismiss() }
        )
    }

    /**
     * お気に入り登録
     */
    private fun requestUpdateRenuFavorite(TSCCode: String, listener: UpdateListener) {

        // The update always waits for the token step. That step calls onComplete in every branch,
        // including a failed fetch, so the update is still sent.
        requestTokenIfNeeded(TSCCode, object : UpdateTokenListener {
            override fun onComplete() {
                val updateExecutor = MemberUpdateMyStoreExecutor()
                updateExecutor.setListener(object :
                    ExecutorListener<ReNUApiMemberUpdateMyStoreResult> {
                    override fun onCompleted(result: ReNUApiMemberUpdateMyStoreResult?, response: Response?) {
                        // With no response, the connection error is passed on.
                        if (response == null) {
                            // A missing response is reported as the timeout message, with
                            // needToTop false.
                            listener.onComplete(activity.getString(R.string.custom_error_timeout), false)
                            return
                        }

                        // With a response but a null result, this block is skipped and the call
                        // counts as success.
                        result?.let {
                            // displayMessage yields a message and a needToTop flag. A non-empty
                            // message is passed on as the failure.
                            val (errorMessage, needToTop) = result.displayMessage(activity, response)
                            if (!errorMessage.isNullOrEmpty()) {
                                listener.onComplete(errorMessage, needToTop)
                                return
                            }
                        }

                        // Reached when there is a response and no error message.
                        listener.onComplete(null, false)
                    }
                })
                // The listener is set before exec, so the callback is in place when the request
                // finishes.
                updateExecutor.exec(activity, MemberUpdateMyStoreRequest(activity, TSCCode))
            }
        })
    }

    /**
     * アクセストークンが空だったら、新しくトークンを取得
     */
    private fun requestTokenIfNeeded(TSCCode: String, listener: CustomFavoriteShopManager.UpdateTokenListener) {
        // カード番号がない場合はトークン取得を行わない
        if (info.cardNo.isNullOrBlank()) {
            // With no card number, no token is fetched and the update goes ahead at once.
            listener.onComplete()
            return
        }

        // すでにアクセストークンが登録してある場合は新規登録は行わない
        if (!info.accessToken.isNullOrBlank()) {
            // An existing token is reused, so the fetch runs only while the token is blank.
            listener.onComplete()
            return
        }

        val executor = GetDrugStoreMoriTokenExecutor()
        executor.setListener(object : ExecutorListener<MaBaasApiGetDrugStoreMoriTokenResult> {
            override fun onCompleted(
                result: MaBaasApiGetDrugStoreMoriTokenResult?,
                response: Response?
            ) {
                // A failed call saves nothing but still lets the update continue.
                if (response == null || result == null) {
                    listener.onComplete()
                    return
                }

                // A non-empty display message means the result is not saved.
                result.displayMessage()?.let {
                    if (!it.isNullOrEmpty()) {
                        listener.onComplete()
                        return
                    }
                }

                // Saved only for a result with no message, so the next call finds the token and
                // skips this fetch.
                info.save(result)
                listener.onComplete()
            }
        })
        // cardNo was non-blank at the check above. The "" fallback only satisfies the nullable
        // type.
        executor.exec(activity, MaBaasApiGetDrugStoreMoriTokenRequest(info.cardNo ?: "", TSCCode))
    }

    /**
     * お気に入り更新の結果を受け取るリスナー
     */
    interface UpdateListener {
        /**
         * 処理終了
         * @param errorMessage 成功：nullや""が入っている、失敗：エラーメッセージ
         * @param needToTop トップに戻すかをtrue/falseで判断する
         */
        fun onComplete(errorMessage: String?, needToTop: Boolean)
    }

    /**
     * お気に入り店舗のトークン更新の結果を受け取るリスナー
     */
    interface UpdateTokenListener {
        /**
         * 処理終了
         */
        fun onComplete()
    }
}
