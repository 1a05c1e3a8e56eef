/*
 * Shows the detail screen for one CustomerTokuPassInfo taken from the launching intent. On create
 * it reads that info and then asks GetNumberOfTicketExecutor for the ticket count. Only a
 * successful reply stores numberOfTicket and calls setupView, which makes layoutRoot visible,
 * loads the images and texts, and wires the buttons. The activate button opens a confirm dialog,
 * then runs ActivateTokuPassExecutor, and on success offers two routes back to
 * TokuPassListActivity. layoutGuard is shown while the confirm or activation is pending. Taps and
 * each resume log events through TokuPassLogManager.
 */
package com.lv.imanara.custom.tokupass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.coupon.common.CustomCouponUtil
import com.lv.imanara.custom.flyer.CustomTokuDetailDialog
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultHandler
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeSuccess
import com.lv.imanara.custom.tokupass.api.executor.ActivateTokuPassExecutor
import com.lv.imanara.custom.tokupass.api.executor.GetNumberOfTicketExecutor
import com.lv.imanara.custom.tokupass.api.result.ActivateTokuPassResult
import com.lv.imanara.custom.tokupass.api.result.CustomerTokuPassInfo
import com.lv.imanara.custom.tokupass.api.result.GetNumberOfTicketResult
import com.lv.imanara.custom.tokupass.dialog.TokuPassActivateCompleteDialog
import com.lv.imanara.custom.tokupass.dialog.TokuPassActivateConfirmDialog
import com.lv.imanara.custom.tokupass.dialog.TokuPassDialogListener
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.lv.imanara.custom.tokupass.list.TokuPassListActivity
import com.lv.imanara.custom.tokupass.log.OpenDetail
import com.lv.imanara.custom.tokupass.log.TapChecker
import com.lv.imanara.custom.tokupass.log.TapEnable
import com.lv.imanara.custom.tokupass.log.TapTokuPassInfo
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.lv.imanara.custom.tokupass.util.TokuPassSeason
import com.dortalor.R
import com.dortalor.databinding.CustomActivityTokupassDetailBinding

import retrofit.client.Response

class TokuPassDetailActivity : MAActivity() {

    companion object {
        private val TAG = TokuPassDetailActivity::class.java.simpleName

        const val KEY_TOKU_PASS_INFO = "key_toku_pass_info"

        /**
         * Stores the info under KEY_TOKU_PASS_INFO, the only key onCreateCalled reads;
         * KEY_SCREEN_ID, read in onResume, is not added here and must be put by the caller.
         */
        fun createIntent(context: Context, tokuPassInfo: CustomerTokuPassInfo): Intent {
            return Intent(context, TokuPassDetailActivity::class.java)
                    .apply { putExtra(KEY_TOKU_PASS_INFO, tokuPassInfo) }
        }
    }

    private val customTokuPassInfo: CustomTokuPassInfo by lazy {
        CustomTokuPassInfo.getInstance(applicationContext)
    }

    lateinit var binding: CustomActivityTokupassDetailBinding

    var tokuPassInfo: CustomerTokuPassInfo? = null
    /**
     * Holds the ticket count from the last successful reply, and stays 0 until then or when the
     * reply carries null. It disables the activate button and is passed to the confirm dialog and
     * the tap log.
     */
    var numberOfTicket = 0

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_tokupass_detail)

        // finish() only schedules closing, so requestTokuPassTicket still runs below; with
        // tokuPassInfo null, a successful reply then skips setupView.
        intent.getSerializableExtra(KEY_TOKU_PASS_INFO).let {
            if (it is CustomerTokuPassInfo) {
                tokuPassInfo = it
            } else {
                finish()
            }
        }

        requestTokuPassTicket()
    }

    override fun onResume() {
        super.onResume()

        // Without an info, no OpenDetail event is logged; otherwise one is logged on every resume,
        // not only the first.
        val tokuPassId = tokuPassInfo?.tokuPassId ?: return
        val screen = TokuPassScreenId.fromValue(intent.getStringExtra(TokuPassLogManager.KEY_SCREEN_ID))
        TokuPassLogManager(applicationContext).insertEvent(OpenDetail(screen, tokuPassId))
    }

    private fun requestTokuPassTicket() {
        GetNumberOfTicketExecutor().apply {
            setListener(object :  ExecutorListener<GetNumberOfTicketResult>{
                override fun onCompleted(result: GetNumberOfTicketResult?, response: Response?) {

                    // The handler classifies the response. Only TokuPassApiResultTypeSuccess
                    // updates the count and builds the view; any other type shows the error dialog
                    // and leaves setupView uncalled.
                    TokuPassApiResultHandler.handle(response, result) {
                        if (it is TokuPassApiResultTypeSuccess) {
                            if (result != null) {
                                // A successful reply with a null count is treated as 0, which
                                // later disables the activate button.
                                numberOfTicket = result.numberOfTicket ?: 0
                            }
                            tokuPassInfo?.let {
                                setupView(it)
                            }
                        } else {
                            DialogUtil.showTokuPassErrorDialog(this@TokuPassDetailActivity, it)
                        }
                    }
                }
            })
        }.exec(applicationContext)
    }

    /**
     * Uses the numberOfTicket value current at call time, so it must run after the count is
     * stored.
     */
    fun setupView(targetTokuPassInfo: CustomerTokuPassInfo) {
        val season = TokuPassSeason.getNowSeason()

        // Both image URLs are imageFileBaseURL joined with a file name. The banner URL also gets a
        // timestamp query from CustomCouponUtil, while the info URL is used as is and is also
        // handed to the enlarge dialog.
        val infoImageURL = customTokuPassInfo.imageFileBaseURL + targetTokuPassInfo.infoImageFileName

        binding.layoutRoot.visibility = View.VISIBLE

        Glide.with(binding.root.context).load(
                CustomCouponUtil.appendQueryTimeStamp(customTokuPassInfo.imageFileBaseURL + targetTokuPassInfo.bannerImageFileName)
        ).into(binding.imageBanner)

        // This branch both picks the status drawable and toggles layoutBottom, which is hidden for
        // an active pass and shown otherwise.
        val activeResId = if (targetTokuPassInfo.isActiveTokuPass) {
            binding.layoutBottom.visibility = View.GONE
            R.drawable.btn_tokupasu_use
        } else {
            binding.layoutBottom.visibility = View.VISIBLE
            R.drawable.btn_tokupasu_unuse
        }

        binding.textTokupassRemainDate.text = season.getDetailExpireDate(applicationContext)
        binding.imageTokupassActiveStatus.setImageResource(activeResId)
        binding.textHaveAppleCount.text = getString(R.string.custom_tokupass_challenge_apple_count_format, numberOfTicket)

        //info
        binding.imageInfo.let {
            Glide.with(it.context)
                    .load(infoImageURL)
                    .into(it)
            it.setOnClickListener {
                TokuPassLogManager(applicationContext).insertEvent(TapTokuPassInfo(TokuPassScreenId.TOKU_PASS_DETAIL))
                CustomTokuDetailDialog(infoImageURL).show(supportFragmentManager, null)
            }
        }

        binding.textRemainDate.text = season.getExpireDateText(applicationContext)

        //checker
        val tokuPassId = targetTokuPassInfo.tokuPassId.orEmpty()
        binding.buttonChecker.setOnClickListener {
            TokuPassLogManager(applicationContext).insertEvent(TapChecker(TokuPassScreenId.TOKU_PASS_DETAIL))
            Logic(this@TokuPassDetailActivity).transTokupassChecker(hashMapOf(
                    TokuPassCheckerActivity.EXTRA_DETAIL_TOKU_PASS_ID to tokuPassId
            ))
        }

        //activate
        binding.buttonActivate.apply {
            // With zero tickets the button is disabled. Nothing here re-enables it, and the
            // listener below is still set.
            if (numberOfTicket == 0) {
                isEnabled = false
            }
            setOnClickListener {
                TokuPassLogManager(applicationContext).insertEvent(TapEnable(
                        TokuPassScreenId.TOKU_PASS_DETAIL,
                        tokuPassId,
                        numberOfTicket.toString()
                ))
                showActivateDialog(tokuPassId)
            }
        }
    }

    /**
     * The guard is made visible before the dialog and hidden on cancel or on a failed activation.
     * On success it stays visible while the complete dialog leads away.
     */
    private fun showActivateDialog(tokuPassId: String) {
        binding.layoutGuard.visibility = View.VISIBLE

        // Runs only from the confirm dialog's positive button.
        fun activateTokuPass() {
            ActivateTokuPassExecutor().apply {
                setListener(object : ExecutorListener<ActivateTokuPassResult> {
                    override fun onCompleted(result: ActivateTokuPassResult?, response: Response?) {
                        TokuPassApiResultHandler.handle(response, result) {
                            if (it is TokuPassApiResultTypeSuccess) {
                                showCompleteDialog()
                            } else {
                                DialogUtil.showTokuPassErrorDialog(this@TokuPassDetailActivity, it)
                                binding.layoutGuard.visibility = View.GONE
                            }
                        }
                    }
                })
            }.exec(this@TokuPassDetailActivity, tokuPassId)
        }

        // Passes the ticket count plus a pair of screen id and pass id to the dialog.
        TokuPassActivateConfirmDialog(numberOfTicket, Pair(TokuPassScreenId.TOKU_PASS_DETAIL, tokuPassId),object : TokuPassDialogListener {
            override fun onPositiveClicked() {
                activateTokuPass()
            }

            override fun onCancelClicked() {
                binding.layoutGuard.visibility = View.GONE
            }
        }).show(supportFragmentManager, null)
    }

    private fun showCompleteDialog() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing TokuPassListActivity in the task to the front
        // and closes the activities above it, including this one. The screen id extra records this
        // screen as the origin.
        fun transTokuPassList(page: Int) {
            val intent = TokuPassListActivity.createIntent(this@TokuPassDetailActivity, page)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                    .apply { putExtra(TokuPassLogManager.KEY_SCREEN_ID, TokuPassScreenId.TOKU_PASS_DETAIL.value) }
            startActivity(intent)
        }

        // The first callback opens the list at page 2 and the second at page 0;
        // TokuPassActivateCompleteDialog decides which button triggers each.
        TokuPassActivateCompleteDialog(
                { transTokuPassList(2) },
                { transTokuPassList(0) }
        ).show(supportFragmentManager, null)
    }
}
