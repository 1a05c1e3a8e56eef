/*
 * Shows the customer's pass list in a tabbed pager after a chain of three requests: ticket count,
 * then system configuration check, then the customer pass list. Each step goes on to the next only
 * on a success result, and any other result shows the error dialog and ends the chain.
 * numberOfTicket is written by the first step and read when setUpView builds the screen. The
 * survey check starts in onCreateCalled apart from that chain. Opening the screen, selecting a tab
 * and tapping the checker button each write a log event.
 */
package com.lv.imanara.custom.tokupass.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.custom.api.core.executor.GetBirthdayAndSexExecutor
import com.lv.imanara.custom.api.core.request.MaBaasApiGetBirthdayAndSexRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiGetBirthdayAndSexResult
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.core.extension.hideProgress
import com.lv.imanara.custom.core.extension.showProgress
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultHandler
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeSuccess
import com.lv.imanara.custom.tokupass.api.executor.GetNumberOfTicketExecutor
import com.lv.imanara.custom.tokupass.api.executor.ListCustomerTokuPassExecutor
import com.lv.imanara.custom.tokupass.api.result.CustomerTokuPassInfo
import com.lv.imanara.custom.tokupass.api.result.GetNumberOfTicketResult
import com.lv.imanara.custom.tokupass.api.result.ListCustomerTokuPassResult
import com.lv.imanara.custom.tokupass.dialog.ToKuPassSurveyDialog
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.lv.imanara.custom.tokupass.log.OpenList
import com.lv.imanara.custom.tokupass.log.TapAllTab
import com.lv.imanara.custom.tokupass.log.TapChecker
import com.lv.imanara.custom.tokupass.log.TapUnusedTab
import com.lv.imanara.custom.tokupass.log.TapUsedTab
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassLogOperation
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.lv.imanara.custom.tokupass.util.TokuPassSeason
import com.dortalor.R
import com.dortalor.databinding.CustomActivityTokupassListBinding
import retrofit.client.Response

class TokuPassListActivity : MAActivity() {

    private lateinit var binding: CustomActivityTokupassListBinding

    /**
     * Set by the ticket request before the chain moves on, and shown by setUpView. It stays 0 when
     * the result is null or has no count.
     */
    internal var numberOfTicket: Int = 0

    /**
     * Kept as a field so the listener that checkTimeShowSurveyDialog attaches belongs to the same
     * executor instance that runs the request.
     */
    private val getBirthdayAndSexExecutor = GetBirthdayAndSexExecutor()

    /**
     * Starts the request chain and the survey check one after the other. The tabs, info layout and
     * checker button are only made visible once the chain reaches setUpView.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_tokupass_list)

        requestTokuPassTicket()

        checkTimeShowSurveyDialog()
    }

    override fun onResume() {
        super.onResume()

        // If the extra is absent this is null, and it is passed to fromValue unchanged.
        val screenIdValue = intent.getStringExtra(TokuPassLogManager.KEY_SCREEN_ID)

        val logManager = TokuPassLogManager(applicationContext)
        // This runs on every resume, so coming back to the screen logs another open event.
        logManager.insertEvent(OpenList(TokuPassScreenId.fromValue(screenIdValue)))
    }

    /**
     * First step of the chain; only a success result moves on to checkSystemConfiguration.
     */
    private fun requestTokuPassTicket() {
        //チケットを取得
        val executor = GetNumberOfTicketExecutor()
        executor.setListener(object : ExecutorListener<GetNumberOfTicketResult> {
            override fun onCompleted(result: GetNumberOfTicketResult?, response: Response?) {
                TokuPassApiResultHandler.handle(response, result) {
                    if (it is TokuPassApiResultTypeSuccess) {
                        result?.let { ticketResult ->
                            numberOfTicket = ticketResult.numberOfTicket ?: 0
                        }

                        // 次の処理へ
                        checkSystemConfiguration()
                    } else {
                        // On any non-success type the chain stops here and the list is never
                        // built.
                        DialogUtil.showTokuPassErrorDialog(this@TokuPassListActivity, it)
                    }
                }
            }
        })
        executor.exec(applicationContext)
    }

    /**
     * Second step; it delegates the check to CustomTokuPassInfo and calls getListCustomerTokuPass
     * only on success.
     */
    internal fun checkSystemConfiguration() {
        CustomTokuPassInfo.getInstance(applicationContext).checkSystemConfiguration {
            if (it is TokuPassApiResultTypeSuccess) {
                getListCustomerTokuPass()
            } else {
                DialogUtil.showTokuPassErrorDialog(this, it)
            }
        }
    }

    /**
     * Last request of the chain; its success hands the current passes to setUpView.
     */
    private fun getListCustomerTokuPass() {
        val executor = ListCustomerTokuPassExecutor()

        // TokuPassリスト取得
        executor.setListener(object : ExecutorListener<ListCustomerTokuPassResult> {
                override fun onCompleted(result: ListCustomerTokuPassResult?, response: Response?) {
                TokuPassApiResultHandler.handle(response, result) {
                    if (it is TokuPassApiResultTypeSuccess) {
                        // A null current list becomes an empty list, so the tabs and info views
                        // are still shown with no items.
                        setUpView(result?.current ?: emptyList())
                    } else {
                        DialogUtil.showTokuPassErrorDialog(this@TokuPassListActivity, it)
                    }
                }
            }
        })
        executor.exec(applicationContext)
    }

    internal fun setUpView(list: List<CustomerTokuPassInfo>) {
        binding.pager.adapter = TokuPassListPagerAdapter(list, this)
        // Tab labels come from position only: 0 and 1 have their own strings, and every later
        // position gets the unused label.
        TabLayoutMediator(binding.tabs, binding.pager) { tab: TabLayout.Tab, position: Int ->
            tab.setText(
                when (position) {
                    0 -> R.string.custom_tokupass_list_all
                    1 -> R.string.custom_tokupass_list_using
                    else -> R.string.custom_tokupass_list_unused
                }
            )
        }.attach()

        //ここに渡して選択されたタブを指定
        val selectTab = intent.getIntExtra(KEY_SELECTED_TAB_POSITION, 0)
        // getTabAt returns null for a position outside the tab range, such as 5 with three tabs,
        // so nothing is selected. This runs before the listener is added, so the initial selection
        // is not logged.
        binding.tabs.getTabAt(selectTab)?.select()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0, 1 and 2 each map to a log operation; any other position or a null
                // tab logs nothing.
                val operation: TokuPassLogOperation? = when (tab?.position) {
                    0 -> TapAllTab()
                    1 -> TapUsedTab()
                    2 -> TapUnusedTab()
                    else -> null
                }
                operation?.let {
                    TokuPassLogManager(applicationContext).insertEvent(it)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        binding.tabs.visibility = View.VISIBLE
        binding.layoutTokupassInfo.visibility = View.VISIBLE
        binding.buttonChecker.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                TokuPassLogManager(applicationContext)
                    .insertEvent(TapChecker(TokuPassScreenId.TOKU_PASS_LIST))

                // Logs the tap first, then moves to the checker screen with an empty parameter
                // map.
                Logic(this@TokuPassListActivity).transTokupassChecker(HashMap())
            }
        }
        // Uses the count set by the ticket request, which has already finished by the time the
        // chain reaches this point.
        binding.textAppleCount.text = getString(R.string.custom_tokupass_challenge_apple_count_format, numberOfTicket)
        binding.textTokupassRemainDate.text = TokuPassSeason.getNowSeason().getExpireDateText(applicationContext)
        // Stores the current season's badge update date under the badge key each time the list is
        // built.
        SharedPreferencesUtil.setString(CustomInfo.KEY_TOKUPASS_BADGE_UPDATE_DATE, TokuPassSeason.getNowSeason().badgeUpdateDate)
    }

    /** 特定の日付のみアンケートダイアログ表示のチェック */
    private fun checkTimeShowSurveyDialog() {
        // Only runs when shouldShowSurvey finds that the stored close date differs from the
        // current season's date.
        if (this.shouldShowSurvey()) {
            // The progress shows and the request is sent only when a card number exists.
            CustomInfo.getInstance(this).cardNo?.let {
                showProgress()
                getBirthdayAndSexExecutor.exec(this,
                    MaBaasApiGetBirthdayAndSexRequest(it))
            }

            //APIでアンケートユーザー情報取得
            getBirthdayAndSexExecutor.setListener(object : ExecutorListener<MaBaasApiGetBirthdayAndSexResult> {
                // Hides the progress first, so it is cleared even when the result is then ignored.
                override fun onCompleted(result: MaBaasApiGetBirthdayAndSexResult?, response: Response?) {
                    hideProgress()
                    // Nothing is shown when there is no response, no result, or a stat other than
                    // "ok".
                    if (response == null || result == null || result.stat != "ok") return
                    val birthDay = result.birthDay
                    // The dialog opens only when birthday or sex is missing, blank or "0". For
                    // example, sex "0" with a filled birthday opens it with sex 0. A blank
                    // birthday is passed through as is, because only null becomes "".
                    if (birthDay.isNullOrBlank() || result.sex.isNullOrBlank()
                        || birthDay == "0" || result.sex == "0") {
                        ToKuPassSurveyDialog.newInstance(
                            birthDay ?: "",
                            result.sex?.toIntOrNull()?:0
                        ).show(supportFragmentManager, "surveyDialogFragment")
                    }
                }
            })
        }
    }

    /**
     * Compares the current season's badge update date with the date saved when the survey dialog
     * was closed. When nothing has been saved, the null value does not equal a non-null season
     * date, so the survey shows.
     */
    private fun shouldShowSurvey(): Boolean {
        val nowDate = TokuPassSeason.getNowSeason().badgeUpdateDate
        val lastCloseDate = SharedPreferencesUtil.getString(ToKuPassSurveyDialog.PREF_TIME_CLOSE_SURVEY_DIALOG, null)
        return nowDate != lastCloseDate
    }

    companion object {
        private const val KEY_SELECTED_TAB_POSITION = "key_selected_teb_position"

        /**
         * With the default selectTab of 0, the screen opens on the first tab.
         */
        fun createIntent(context: Context, selectTab : Int = 0): Intent {
            val intent = Intent(context, TokuPassListActivity::class.java)
            intent.putExtra(KEY_SELECTED_TAB_POSITION, selectTab)
            return intent
        }
    }
}
