/*
 * Runs a chain of TokuPass API calls that refreshes the stored TokuPass code, its barcode image,
 * the ticket counts and the error flags, then reports one outcome through callback. fetchTopInfo
 * gets an access token first if none is stored, then requests configuration, ticket count,
 * TokuPass code and the customer list in that order, each started only from the previous step's
 * success branch. A non-success result stops the chain and is passed to callback, after updateInfo
 * has applied its 403, 404 or 503 side effects. The configuration values are cached in the
 * singleton and fetched again only while blank, and the guidance flags are kept in
 * SharedPreferences.
 */
package com.lv.imanara.custom.tokupass.info

import android.content.Context
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.custom.api.core.executor.GetTokuPassTokenExecutor
import com.lv.imanara.custom.api.core.request.MaBaasApiStoreMemberRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiTokuPassTokenResult
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.common.BarcodeUtil
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultHandler
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultType
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeError403
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeError404
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeError503
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeErrorOther
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeSuccess
import com.lv.imanara.custom.tokupass.api.executor.GetNumberOfTicketExecutor
import com.lv.imanara.custom.tokupass.api.executor.GetTokuPassCodeExecutor
import com.lv.imanara.custom.tokupass.api.executor.ListConfigurationExecutor
import com.lv.imanara.custom.tokupass.api.executor.ListCustomerTokuPassExecutor
import com.lv.imanara.custom.tokupass.api.result.GetNumberOfTicketResult
import com.lv.imanara.custom.tokupass.api.result.GetTokuPassCodeResult
import com.lv.imanara.custom.tokupass.api.result.ListConfigurationResult
import com.lv.imanara.custom.tokupass.api.result.ListCustomerTokuPassResult
import com.lv.imanara.custom.tokupass.util.TokuPassSeason

/**
 * The constructor is private, so callers go through getInstance and share one set of the fields
 * below.
 */
class CustomTokuPassInfo private constructor(context: Context) {

    /**
     * getInstance passes the application context here, so the singleton holds no Activity.
     */
    private val context: Context = context
    private val customInfo: CustomInfo = CustomInfo.getInstance(context)

    /**
     * Receives the final result of each fetchTopInfo chain. Set it before calling fetchTopInfo,
     * because the responses read it when they arrive; while it is null, results are dropped.
     */
    var callback: ((TokuPassApiResultType) -> Unit)? = null
    var tokuPassTicketCount: Int = 0
    var activeTicketCount: Int = 0
    /**
     * This is set by updateInfo on a 404. It is cleared by initTokuPassInfo and again just before
     * the customer list request.
     */
    var is404Error: Boolean = false
        private set
    var isMaintenance: Boolean = false
        private set
    /**
     * This value and imageFileBaseURL are set only from a successful configuration response. A
     * blank value in either one makes the next chain or checkSystemConfiguration fetch the
     * configuration again.
     */
    var companyCode: String? = null
        private set
    var imageFileBaseURL: String? = ""
        private set

    interface ResultListener {
        fun onComplete(resultType: TokuPassApiResultType)
    }

    /**
     * If the stored token is null or empty, a token is fetched first, and that request moves on to
     * the configuration step only if it succeeds. Otherwise the chain starts at the configuration
     * step.
     */
    fun fetchTopInfo(activity: MAActivity) {
        val tokuPassAccessToken = customInfo.tokupassAccessToken
        if (tokuPassAccessToken.isNullOrEmpty()) {
            requestTokuPassAccessToken(activity)
        } else {
            requestTokuPassSystemConfiguration()
        }
    }

    /**
     * This is the only step that takes an Activity, which is passed to exec. The request carries
     * the stored card number, or an empty string if there is none.
     */
    private fun requestTokuPassAccessToken(activity: MAActivity) {
        val exe = GetTokuPassTokenExecutor()
        exe.setListener(object : ExecutorListener<MaBaasApiTokuPassTokenResult> {
            override fun onCompleted(
                result: MaBaasApiTokuPassTokenResult?,
                response: retrofit.client.Response?
            ) {
                LogUtil.d(TAG, "[requestTokuPassAccessToken] stat = ${result?.stat}")
                // A null or unsuccessful result ends the chain with ErrorOther, and nothing is
                // saved.
                if (result == null || !result.isSuccess) {
                    callback?.invoke(TokuPassApiResultTypeErrorOther())
                } else {
                    customInfo.save(result)
                    requestTokuPassSystemConfiguration()
                }
            }
        })
        val request = MaBaasApiStoreMemberRequest(customInfo.cardNo.orEmpty())
        exe.exec(activity, request)
    }

    private fun requestTokuPassSystemConfiguration() {
        // Each chain first resets the stored code, both counts and both flags. A chain that fails
        // partway therefore leaves zeros rather than values from an earlier run.
        initTokuPassInfo()

        // imageFileBaseURL starts as an empty string, which counts as blank, so the first chain
        // always fetches the configuration.
        if (companyCode.isNullOrBlank() || imageFileBaseURL.isNullOrBlank()) {
            val exe = ListConfigurationExecutor()
            exe.setListener(object : ExecutorListener<ListConfigurationResult> {
                override fun onCompleted(result: ListConfigurationResult?, response: retrofit.client.Response?) {
                    // The result type from TokuPassApiResultHandler, checked by updateInfo,
                    // decides whether the chain moves on to the ticket count.
                    TokuPassApiResultHandler.handle(response, result) { resultType ->
                        if (updateInfo(resultType)) {
                            LogUtil.d(TAG, "[requestTokuPassSystemConfiguration] = $result")
                            this@CustomTokuPassInfo.companyCode = result?.companyCode
                            this@CustomTokuPassInfo.imageFileBaseURL = result?.tokupassImageFileBaseURL
                            requestGetOfTicket()
                        } else {
                            callback?.invoke(resultType)
                        }
                    }
                }
            })
            exe.exec(context)
        } else {
            requestGetOfTicket()
        }
    }

    private fun requestGetOfTicket() {
        val exe = GetNumberOfTicketExecutor()
        exe.setListener(object : ExecutorListener<GetNumberOfTicketResult> {
            override fun onCompleted(result: GetNumberOfTicketResult?, response: retrofit.client.Response?) {
                TokuPassApiResultHandler.handle(response, result) { resultType ->
                    if (updateInfo(resultType)) {
                        LogUtil.d(TAG, "[requestGetOfTicket] = $result")
                        // A null result or a missing count is stored as 0.
                        this@CustomTokuPassInfo.tokuPassTicketCount = result?.numberOfTicket ?: 0
                        requestGetTokuPassCode()
                    } else {
                        callback?.invoke(resultType)
                    }
                }
            }
        })
        exe.exec(context)
    }

    private fun requestGetTokuPassCode() {
        val exe = GetTokuPassCodeExecutor()
        exe.setListener(object : ExecutorListener<GetTokuPassCodeResult> {
            override fun onCompleted(result: GetTokuPassCodeResult?, response: retrofit.client.Response?) {
                TokuPassApiResultHandler.handle(response, result) { resultType ->
                    if (updateInfo(resultType)) {
                        LogUtil.d(TAG, "[requestGetTokuPassCode] = $result")
                        // The whole result is handed to CustomInfo before the code itself is
                        // examined.
                        customInfo.save(result)

                        // Only a non-empty code marks the guidance as shown and stores the current
                        // season's badge date. A null or empty code leaves both preferences
                        // unchanged.
                        result?.tokupassCode?.let {
                            if (it.isNotEmpty()) {
                                setShowedTokuPassGuidance()
                                SharedPreferencesUtil.setString(CustomInfo.KEY_TOKUPASS_BADGE_UPDATE_DATE, TokuPassSeason.getNowSeason().badgeUpdateDate)
                            }
                        }
                        val barcodeUtil = BarcodeUtil(context)
                        // This runs whether or not the code is null or empty.
                        barcodeUtil.saveTokuPassBarcodeImage(result?.tokupassCode)
                        getListCustomerTokuPass()
                    } else {
                        callback?.invoke(resultType)
                    }
                }
            }
        })
        exe.exec(context)
    }

    private fun getListCustomerTokuPass() {
        // The 404 flag is cleared right before this request, so after the chain it reflects a 404
        // from this step or from none.
        this.is404Error = false
        val exe = ListCustomerTokuPassExecutor()
        exe.setListener(object : ExecutorListener<ListCustomerTokuPassResult> {
            override fun onCompleted(result: ListCustomerTokuPassResult?, response: retrofit.client.Response?) {
                TokuPassApiResultHandler.handle(response, result) { resultType ->
                    if (updateInfo(resultType)) {
                        LogUtil.d(TAG, "[getListCustomerTokuPass] = $result")
                        // A null result or a missing count gives 0.
                        this@CustomTokuPassInfo.activeTicketCount = result?.activeTokuPassCount ?: 0
                        // This is the last step: both branches report to callback, and only on
                        // success is activeTicketCount updated first.
                        callback?.invoke(resultType)
                    } else {
                        callback?.invoke(resultType)
                    }
                }
            }
        })
        exe.exec(context)
    }

    /**
     * Returns true only for a success type. A 403 clears the stored access token, so the next
     * fetchTopInfo requests a new one. A 404 sets is404Error and a 503 sets isMaintenance. Any
     * other type just returns false. isMaintenance is reset on every call, so it reflects only the
     * latest response.
     */
    private fun updateInfo(resultType: TokuPassApiResultType): Boolean {
        var ret = false
        this@CustomTokuPassInfo.isMaintenance = false

        when (resultType) {
            is TokuPassApiResultTypeSuccess -> {
                ret = true
            }
            is TokuPassApiResultTypeError403 -> {
                customInfo.clearTokuPassAccessToken()
            }
            is TokuPassApiResultTypeError404 -> {
                this@CustomTokuPassInfo.is404Error = true
            }
            is TokuPassApiResultTypeError503 -> {
                this@CustomTokuPassInfo.isMaintenance = true
            }
        }

        return ret
    }

    private fun initTokuPassInfo() {
        // Clearing the stored code means a failed chain leaves no earlier code in CustomInfo.
        customInfo.setTokupassCode(null)
        tokuPassTicketCount = 0
        activeTicketCount = 0
        this.is404Error = false
        this.isMaintenance = false
    }

    /**
     * This is a standalone check outside the fetchTopInfo chain. It reports to its own callback
     * parameter, not the field, and skips updateInfo, so a 403, 404 or 503 changes no token or
     * flag here. When both cached values are present, it answers at once with a newly built
     * success.
     */
    fun checkSystemConfiguration(callback: (TokuPassApiResultType) -> Unit) {
        if (companyCode.isNullOrBlank() || imageFileBaseURL.isNullOrBlank()) {
            val exe = ListConfigurationExecutor()
            exe.setListener(object : ExecutorListener<ListConfigurationResult> {
                override fun onCompleted(result: ListConfigurationResult?, response: retrofit.client.Response?) {
                    TokuPassApiResultHandler.handle(response, result) { resultType ->
                        if (resultType is TokuPassApiResultTypeSuccess) {
                            this@CustomTokuPassInfo.companyCode = result?.companyCode
                            this@CustomTokuPassInfo.imageFileBaseURL = result?.tokupassImageFileBaseURL
                        }
                        callback(resultType)
                    }
                }
            })
            exe.exec(context)
        } else {
            callback(TokuPassApiResultTypeSuccess())
        }
    }

    /**
     * 凸パス利用ガイダンスを表示するか判定
     *
     * @return 表示する場合はtrue、表示しない場合はfalse
     */
    fun needShowingTokuPassGuidance(): Boolean {
        // The default is true, so the guidance counts as due until setShowedTokuPassGuidance
        // stores false. requestGetTokuPassCode also does this when it receives a non-empty code.
        return SharedPreferencesUtil.getBoolean(KEY_IS_SHOWING_TOKUPASS_GUIDANCE, true)
    }

    /**
     * 凸パス利用ガイダンスを表示済みに状態に更新
     */
    fun setShowedTokuPassGuidance() {
        SharedPreferencesUtil.setBoolean(KEY_IS_SHOWING_TOKUPASS_GUIDANCE, false)
    }

    /**
     * Both checks read one shared stage value: 0 means the checker dialog is due and 1 means the
     * find-product dialog is due. Any other value shows neither.
     */
    fun needShowingTokuPassCheckerDialog() = SharedPreferencesUtil.getInt(KEY_IS_SHOWING_CHECKER_GUIDANCE, 0) == 0
    fun needShowingTokuPassFindProductDialog() = SharedPreferencesUtil.getInt(KEY_IS_SHOWING_CHECKER_GUIDANCE, 0) == 1
    /**
     * A request for 2 is ignored while the stored stage is 0, and any other value is written as
     * given. For example, with 0 stored, set(2) leaves 0; after set(1), a later set(2) stores 2.
     */
    fun setShowingTokuPassCheckerValue(value: Int) {
        // 現在値が0のときは2を設定しない
        if (value == 2 && SharedPreferencesUtil.getInt(KEY_IS_SHOWING_CHECKER_GUIDANCE, 0) == 0) {
            return
        }

        SharedPreferencesUtil.setInt(KEY_IS_SHOWING_CHECKER_GUIDANCE, value)
    }

    companion object {
        private const val KEY_IS_SHOWING_CHECKER_GUIDANCE = "tokupassChecker_view"
        /**
         * Both keys are private, so these preferences are read and written only through the
         * methods above.
         */
        private const val KEY_IS_SHOWING_TOKUPASS_GUIDANCE = "KGBMkemklmgh"

        private var instance: CustomTokuPassInfo? = null

        @JvmStatic
        fun getInstance(context: Context): CustomTokuPassInfo {
            val ins = instance
            return ins ?: synchronized(this) {
                instance ?: CustomTokuPassInfo(context.applicationContext).also { instance = it }
            }
        }

        internal const val TAG = "CustomTokuPassInfo"
    }
}
