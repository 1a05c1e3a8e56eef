/*
 * Shows the TokuPass point history screen: the current and previous course point totals plus a
 * list of past TokuPass entries that are still active. onCreateCalled starts a chain of three
 * requests, each started only from the previous one's success callback: the TokuPass fetch, then
 * the system configuration check, then the customer TokuPass list, which ends in setupView. Any
 * failure shows an error dialog and stops the chain, so this class never makes the scroll layout
 * visible in that case. onResume logs an open-history event each time the screen resumes, using
 * the screen id passed in the intent.
 */
package com.lv.imanara.custom.tokupass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.api.core.executor.GetTokuPassExecutor
import com.lv.imanara.custom.api.core.result.MaBaasApiGetTokuPassResult
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultHandler
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeSuccess
import com.lv.imanara.custom.tokupass.api.executor.ListCustomerTokuPassExecutor
import com.lv.imanara.custom.tokupass.api.result.CustomerTokuPassInfo
import com.lv.imanara.custom.tokupass.api.result.ListCustomerTokuPassResult
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.lv.imanara.custom.tokupass.log.OpenHistory
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.dortalor.R
import com.dortalor.databinding.CustomActivityTokupassPointHistoryBinding

import retrofit.client.Response

class TokuPassPointHistoryActivity : MAActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TokuPassPointHistoryActivity::class.java)
        }

        private val TAG = TokuPassPointHistoryActivity::class.java.simpleName
    }

    private lateinit var binding: CustomActivityTokupassPointHistoryBinding
    /**
     * Set only when the TokuPass fetch succeeds; setupView reads it, so setupView must not run
     * before requestTokuPass has stored a result, or the access throws.
     */
    private lateinit var tokuPassResult: MaBaasApiGetTokuPassResult

    private val tokuPassInfo: CustomTokuPassInfo by lazy {
        CustomTokuPassInfo.getInstance(applicationContext)
    }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_tokupass_point_history)
        requestTokuPass()
    }

    override fun onResume() {
        super.onResume()
        val screenId = intent.getStringExtra(TokuPassLogManager.KEY_SCREEN_ID)
        // Runs on every return to the screen, not only on first open, so one event is logged per
        // resume.
        TokuPassLogManager(applicationContext).insertEvent(OpenHistory(TokuPassScreenId.fromValue(screenId)))
    }

    private fun requestTokuPass() {
        val exe = GetTokuPassExecutor()
        exe.setListener(object : ExecutorListener<MaBaasApiGetTokuPassResult> {
            override fun onCompleted(result: MaBaasApiGetTokuPassResult?, response: Response?) {
                LogUtil.d(TAG, "[requestTokuPass] response status = ${response?.status}")
                LogUtil.d(TAG, "[requestTokuPass] result stat = ${result?.stat}")
                if (result == null || result.isSuccess.not()) {
                    // エラー表示
                    val messageId = if (response == null) {
                        R.string.custom_tokupass_dialog_connect_error
                    } else {
                        R.string.custom_tokupass_dialog_system_error
                    }
                    DialogUtil.showTokuPassErrorDialog(this@TokuPassPointHistoryActivity, messageId)
                    return
                }
                // 取得したTokuPass情報を保持
                tokuPassResult = result
                // The result is stored before this step because setupView, reached at the end of
                // the chain, reads its point totals.
                checkSystemInfo()
            }
        })
        // A missing card number is sent as an empty string rather than skipping the request.
        exe.exec(this, CustomInfo.getInstance(this).cardNo ?: "")
    }

    private fun checkSystemInfo() {
        tokuPassInfo.checkSystemConfiguration {
            if (it is TokuPassApiResultTypeSuccess) {
                // Only a successful configuration check moves on to the list request; any other
                // outcome type is handed to the error dialog.
                getListCustomerTokuPass()
            } else {
                DialogUtil.showTokuPassErrorDialog(this, it)
            }
        }
    }

    private fun getListCustomerTokuPass() {
        val exe = ListCustomerTokuPassExecutor()
        exe.setListener(object : ExecutorListener<ListCustomerTokuPassResult> {
            override fun onCompleted(result: ListCustomerTokuPassResult?, response: Response?) {
                TokuPassApiResultHandler.handle(response, result) {
                    if (it is TokuPassApiResultTypeSuccess) {
                        // A missing previous list becomes empty and inactive entries are dropped;
                        // for example, three entries with one active yield a one-item list, and
                        // zero active ones make setupView show the guide image.
                        val tokuPassList = result?.previous
                            ?.filter { tokuPass -> tokuPass.isActiveTokuPass }
                            ?: listOf()
                        setupView(tokuPassList)
                    } else {
                        DialogUtil.showTokuPassErrorDialog(this@TokuPassPointHistoryActivity, it)
                    }
                }
            }
        })
        exe.exec(this)
    }

    /**
     * Always makes the scroll layout visible, then picks the guide image or the list; both
     * visibilities are set in each branch, so a repeated call leaves only one of them shown.
     */
    fun setupView(previousTokuPassInfoList: List<CustomerTokuPassInfo>) {
        // TokuPassポイント履歴画面レイアウトを表示
        binding.scroll.visibility = View.VISIBLE

        // 今回・前回コースの合計ポイントを表示
        binding.textNowCoursPointValue.text = tokuPassResult.totalPoint?.toString()
        // A null total leaves the text view with null text rather than a number.
        binding.textPreviousCoursPointValue.text = tokuPassResult.totalPointPrevious?.toString()

        // 過去Tokupassの表示件数が0の場合は、TokuPass案内画像を表示
        if (previousTokuPassInfoList.isEmpty()) {
            binding.imageNoBanner.visibility = View.VISIBLE
            binding.recycler.visibility = View.GONE
            return
        }

        // 過去Tokupass情報のリストを配置
        binding.imageNoBanner.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        // A new adapter is built on each call, sharing the lazily loaded tokuPassInfo.
        binding.recycler.adapter = TokuPassBannerListAdapter(tokuPassInfo, previousTokuPassInfoList)
    }
}
