/*
 * Shows the user's challenge progress: on create it logs an open event, then fetches the
 * customer's challenge conditions and, only after that succeeds, fetches the TokuPass totals. The
 * two requests are chained, so tokuPassResult is set only once both have succeeded, and only then
 * does setupView fill the achieved count, the delivery date and the recycler. If either request
 * fails, an error dialog is shown instead.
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
import com.lv.imanara.custom.tokupass.api.executor.ListCustomerChallengeConditionExecutor
import com.lv.imanara.custom.tokupass.api.result.ListCustomerChallengeConditionResult
import com.lv.imanara.custom.tokupass.log.OpenChallenge
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.lv.imanara.custom.tokupass.util.TokuPassSeason
import com.dortalor.R
import com.dortalor.databinding.CustomActivityTokupassChallengeProgressBinding
import retrofit.client.Response

class TokuPassChallengeProgressActivity : MAActivity() {

    private lateinit var binding: CustomActivityTokupassChallengeProgressBinding

    /**
     * Filled once by requestCustomerChallengeCondition, then read by countCompleteChallenge and
     * handed to the adapter.
     */
    val challengeCondition: MutableList<ListCustomerChallengeConditionResult> =
        arrayListOf()

    /**
     * Assigned only when requestTokuPass succeeds; setupView and countCompleteChallenge read it,
     * so they must not run before that point.
     */
    private lateinit var tokuPassResult: MaBaasApiGetTokuPassResult

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        // The binding must exist before the request starts, because setupView writes through it
        // when the response arrives.
        binding =
            DataBindingUtil.setContentView(this, R.layout.custom_activity_tokupass_challenge_progress)!!

        requestCustomerChallengeCondition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the caller put no screen id in the intent; createIntent adds none.
        val analyticsScreenId = intent.getStringExtra(TokuPassLogManager.KEY_SCREEN_ID)
        val manager = TokuPassLogManager(applicationContext)
        manager.insertEvent(OpenChallenge(TokuPassScreenId.fromValue(analyticsScreenId)))
    }

    private fun requestCustomerChallengeCondition() {
        val executor = ListCustomerChallengeConditionExecutor()
        executor.setListener(object :
            ExecutorListener<List<ListCustomerChallengeConditionResult>> {
            override fun onCompleted(
                result: List<ListCustomerChallengeConditionResult>?,
                response: Response?
            ) {

                // The handler classifies the response together with the first item of the result,
                // so an empty list is checked with a null item.
                TokuPassApiResultHandler.handle(
                    response,
                    result?.firstOrNull()
                ) {
                    if (it is TokuPassApiResultTypeSuccess) {
                        // On a success type with a null result list, nothing else happens: no
                        // TokuPass request is made and no dialog is shown.
                        result?.let {
                            // compareValues puts false before true, so passing b first makes
                            // purchasing-days challenges come first. The sort is stable, so each
                            // group keeps the server's order. addAll appends, so the list is only
                            // correct while this runs once per screen.
                            challengeCondition.addAll(it.sortedWith { a, b ->
                                compareValues(
                                    b.isPurchasingDaysChallenge,
                                    a.isPurchasingDaysChallenge
                                )
                                // 購入日数チャレンジを先頭に並べる
                            })

                            requestTokuPass()
                        }
                    } else {
                        // Any non-success type is passed straight to the dialog, so the dialog can
                        // reflect that type.
                        DialogUtil.showTokuPassErrorDialog(
                            this@TokuPassChallengeProgressActivity,
                            it
                        )
                    }
                }
            }
        })

        executor.exec(applicationContext)
    }

    fun requestTokuPass() {
        val executor = GetTokuPassExecutor()
        executor.setListener(object : ExecutorListener<MaBaasApiGetTokuPassResult> {
            override fun onCompleted(
                result: MaBaasApiGetTokuPassResult?,
                response: Response?
            ) {
                LogUtil.d(TAG, "[requestTokuPass] response status = ${response?.status}")
                LogUtil.d(TAG, "[requestTokuPass] result stat = ${result?.stat}")

                // A null result counts as failure here, the same as a result whose isSuccess is
                // false.
                if (result?.isSuccess() == true) {
                    tokuPassResult = result
                    setupView()
                } else {
                    DialogUtil.showTokuPassErrorDialog(
                        this@TokuPassChallengeProgressActivity,
                        R.string.custom_tokupass_dialog_system_error
                    )
                }
            }
        })

        // Falls back to an empty card number when none is stored, so the request is still sent.
        executor.exec(this, CustomInfo.getInstance(this).cardNo ?: "")
    }

    private fun setupView() {
        val nowSeason = TokuPassSeason.getNowSeason()

        // 達成枚数表示
        binding.scroll.visibility = View.VISIBLE
        // Shows how many challenges have been achieved, counted against the totals just received.
        binding.textChallengeAchievedCount.text =
            getString(R.string.custom_tokupass_challenge_apple_count_format, countCompleteChallenge())

        // 配送日表示
        binding.textDeliveryDate.text = getString(
            R.string.custom_tpkupass_challenge_apple_delivery_date,
            nowSeason.getAppleDeliveryDate(applicationContext)
        )

        with(binding.recycler) {
            setHasFixedSize(true)
            adapter = TokuPassChallengeAdapter(challengeCondition, tokuPassResult)
        }
    }

    /**
     * Counts every challenge whose required value is met or exceeded. A null total or a null
     * condition value counts as 0, so a challenge with no condition value is achieved whenever its
     * total is not negative. For example, with totalPurchaseAmount 3000, an amount challenge with
     * condition 3000 gives 0 and counts, while one with condition 5000 gives -2000 and does not
     * count.
     */
    private fun countCompleteChallenge(): Int {
        val totalPurchaseAmount = tokuPassResult.totalPurchaseAmount ?: 0
        val visitsCount = tokuPassResult.visitsCount ?: 0

        var result = 0
        challengeCondition.forEach { challenge ->
            val conditionValue = (challenge.conditionValue ?: 0)
            // Purchasing-days challenges are measured against visitsCount; all other challenges
            // are measured against totalPurchaseAmount.
            val resultValue = if (challenge.isPurchasingDaysChallenge) {
                visitsCount
            } else {
                totalPurchaseAmount
            } - conditionValue

            if (resultValue >= 0) {
                result += 1
            }
        }

        return result
    }

    companion object {
        private val TAG = TokuPassChallengeProgressActivity::class.java.simpleName

        /**
         * The intent carries no extras, so callers that want a screen id logged must add
         * KEY_SCREEN_ID themselves.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TokuPassChallengeProgressActivity::class.java)
        }
    }
}
