/*
 * Shows the result of scanning a product against the user's passes. The ticket count, product
 * code, product name and optional matched pass ID arrive as intent extras. With no matched ID the
 * screen is filled straight away by setupViews(null). Otherwise the system configuration is
 * checked, the customer's pass list is fetched, and the entry in `current` with that ID is passed
 * to setupViews. Activation runs from the activate button to the confirm dialog,
 * ActivateTokuPassExecutor, the complete dialog, and finally the list screen, which finishes this
 * activity; screen opens and taps are logged through TokuPassLogManager.
 */
package com.lv.imanara.custom.tokupass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.UiThread
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.coupon.common.CustomCouponUtil
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultHandler
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeSuccess
import com.lv.imanara.custom.tokupass.api.executor.ActivateTokuPassExecutor
import com.lv.imanara.custom.tokupass.api.executor.ListCustomerTokuPassExecutor
import com.lv.imanara.custom.tokupass.api.result.ActivateTokuPassResult
import com.lv.imanara.custom.tokupass.api.result.CustomerTokuPassInfo
import com.lv.imanara.custom.tokupass.api.result.ListCustomerTokuPassResult
import com.lv.imanara.custom.tokupass.dialog.TokuPassActivateCompleteDialog
import com.lv.imanara.custom.tokupass.dialog.TokuPassActivateConfirmDialog
import com.lv.imanara.custom.tokupass.dialog.TokuPassDialogListener
import com.lv.imanara.custom.tokupass.dialog.TokuPassImageZoomDialog
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.lv.imanara.custom.tokupass.list.TokuPassListActivity
import com.lv.imanara.custom.tokupass.log.OpenCheckerResult
import com.lv.imanara.custom.tokupass.log.TapEnable
import com.lv.imanara.custom.tokupass.log.TapTokuPassInfo
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.lv.imanara.custom.tokupass.util.TokuPassSeason
import com.dortalor.R
import com.dortalor.databinding.CustomActivityTokupassCheckerResultBinding
import retrofit.client.Response

class TokuPassCheckerResultActivity : MAActivity() {

    companion object {
        private val TAG = TokuPassCheckerResultActivity::class.java.simpleName
        /** とくぱすID(指定がなければnull) */
        private const val EXTRA_KEY_MATCHED_TOKUPASS_ID = "extra_key_matched_tokupass_id"
        /** りんごの保有数 */
        private const val EXTRA_KEY_TICKET = "extra_key_ticket"
        /** 読取リンゴ商品コード */
        private const val EXTRA_KEY_SKU_CODE = "extra_key_sku_code"
        /** 読取リンゴ商品名 */
        private const val EXTRA_KEY_SKU_NAME = "extra_key_sku_name"

        /**
         * Null skuName or matchedTokuPassId are stored as null extras, and onCreateCalled turns
         * them into empty strings, so an omitted ID skips every network call on this screen.
         */
        fun createIntent(
            context: Context,
            ticket: Int,
            skuCode: String,
            skuName: String? = null,
            matchedTokuPassId: String? = null
        ): Intent {
            val intent = Intent(context, TokuPassCheckerResultActivity::class.java)
            intent.putExtra(EXTRA_KEY_TICKET, ticket)
            intent.putExtra(EXTRA_KEY_SKU_CODE, skuCode)
            intent.putExtra(EXTRA_KEY_SKU_NAME, skuName)
            intent.putExtra(EXTRA_KEY_MATCHED_TOKUPASS_ID, matchedTokuPassId)
            return intent
        }
    }

    private lateinit var binding: CustomActivityTokupassCheckerResultBinding

    /** 読み取ったリンゴの保有数 */
    private var numberOfTicket = 0

    /** 読み取ったリンゴの商品コード */
    private var skuCode: String = ""

    /** 読み取ったリンゴの商品名 */
    private var productName: String = ""

    /** 読み取った対象のとくぱすID(指定がなければ空文字) */
    var targetTokuPassId: String = ""

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        // The binding must exist before setupViews runs, because each branch below reaches
        // setupViews, either directly or from an async callback.
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_tokupass_checker_result)
        Glide.with(binding.root)
            .load(R.drawable.animation_apple)
            .into(binding.imageApple)

        // A missing ticket extra becomes 0, which later leaves the activate button disabled.
        numberOfTicket = intent.getIntExtra(EXTRA_KEY_TICKET, 0)
        skuCode = intent.getStringExtra(EXTRA_KEY_SKU_CODE) ?: ""
        productName = intent.getStringExtra(EXTRA_KEY_SKU_NAME) ?: ""
        targetTokuPassId = intent.getStringExtra(EXTRA_KEY_MATCHED_TOKUPASS_ID) ?: ""

        if (targetTokuPassId.isEmpty()) {
            // 対象のとくぱすIDでない場合はとくぱすシステム設定の処理は不要
            this.setupViews(null)
        } else {
            checkSystemInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // 画面表示のログ送信
        val screenId = intent.getStringExtra(TokuPassLogManager.KEY_SCREEN_ID)
        // This runs on every resume, so coming back from another activity logs the open event
        // again; the screen ID comes from the launching intent and may be null.
        TokuPassLogManager(applicationContext).insertEvent(
            OpenCheckerResult(TokuPassScreenId.fromValue(screenId))
        )
    }

    /**
     * システム設定情報チェック<br>
     */
    private fun checkSystemInfo() {
        // Only a success result continues to the list request; any other result shows an error
        // dialog, and setupViews is then never called, so this code does not make layoutRoot
        // visible.
        CustomTokuPassInfo.getInstance(applicationContext).checkSystemConfiguration { result ->
            when (result) {
                is TokuPassApiResultTypeSuccess -> {
                    requestListCustomerTokuPass()
                }
                else -> {
                    DialogUtil.showTokuPassErrorDialog(this@TokuPassCheckerResultActivity, result)
                }
            }
        }
    }

    /**
     * 所持しているとくぱすの一覧を取得<br>
     */
    private fun requestListCustomerTokuPass() {
        val executor = ListCustomerTokuPassExecutor()
        executor.setListener(object : ExecutorListener<ListCustomerTokuPassResult> {
            override fun onCompleted(result: ListCustomerTokuPassResult?, response: Response?) {
                // The handler classifies the raw response and parsed result into one apiResult,
                // and only that value decides the branch below.
                TokuPassApiResultHandler.handle(
                    response,
                    result,
                ) { apiResult ->
                    LogUtil.d(TAG, "[TokuPassCheckerExecutor] code = ${response?.status}")
                    LogUtil.d(TAG, "[TokuPassCheckerExecutor] result = $result")
                    when (apiResult) {
                        is TokuPassApiResultTypeSuccess -> {
                            // Takes the first entry in `current` whose ID equals the scanned one;
                            // a null result, null list or no match gives null. For example, with
                            // current IDs A and B and target C, setupViews(null) shows the
                            // non-target layout even though an ID was given.
                            val target = result?.current?.find { it.tokuPassId == targetTokuPassId }
                            setupViews(target)
                        }
                        else -> {
                            DialogUtil.showTokuPassErrorDialog(
                                this@TokuPassCheckerResultActivity,
                                apiResult
                            )
                        }
                    }
                }
            }
        })
        executor.exec(applicationContext)
    }

    /**
     * 読み取り結果の内容を画面に設定する
     */
    @UiThread
    fun setupViews(targetTokuPassInfo: CustomerTokuPassInfo?) {

        // The root is made visible in every branch, so this method is what reveals the screen's
        // content.
        binding.layoutRoot.visibility = View.VISIBLE

        if (targetTokuPassInfo != null) {
            val systemInfo = CustomTokuPassInfo.getInstance(applicationContext)
            // Base URL and file name are joined as they are, with no separator inserted between
            // them.
            val infoImageUrl = "${systemInfo.imageFileBaseURL}${targetTokuPassInfo.infoImageFileName}"
            val bannerImageUrl =
                "${systemInfo.imageFileBaseURL}${targetTokuPassInfo.bannerImageFileName}"

            val season = TokuPassSeason.getNowSeason()

            // 処理対象のとくぱすが見つかった場合

            val stampImage: Int
            binding.layoutTokupassInfo.visibility = View.VISIBLE
            // とくぱすバナー
            Glide.with(binding.root.context)
                .load(CustomCouponUtil.appendQueryTimeStamp(bannerImageUrl))
                .into(binding.imageBanner)
            // An already active pass hides the bottom section and gets the used stamp; an inactive
            // one shows the bottom section and gets the unused stamp.
            if (targetTokuPassInfo.isActiveTokuPass) {
                // 利用済みの方のスタンプ
                binding.layoutBottom.visibility = View.GONE
                stampImage = R.drawable.btn_tokupasu_use
            } else {
                // 未利用の方のスタンプ
                binding.layoutBottom.visibility = View.VISIBLE
                stampImage = R.drawable.btn_tokupasu_unuse
            }
            // Two different season texts are used: the detailed expiry here for the pass, and the
            // plain expiry text below for the product section.
            binding.textTokupassRemainDate.text = season.getDetailExpireDate(applicationContext)
            binding.imageTokupassActiveStatus.setImageResource(stampImage)

            binding.layoutTarget.visibility = View.VISIBLE
            binding.layoutProductInfo.visibility = View.VISIBLE

            binding.textProductName.text = productName
            binding.textProductCode.text = getString(R.string.custom_tokupass_checker_result_product_code, skuCode)
            binding.textHaveAppleCount.text =
                getString(R.string.custom_tokupass_challenge_apple_count_format, numberOfTicket)
            binding.textRemainDate.text = season.getExpireDateText(applicationContext)

            // リンゴで当たった方のとくぱすのコマ詳細
            binding.imageInfo.apply {
                // とくぱす詳細バナー
                Glide.with(binding.imageInfo.context)
                    .load(infoImageUrl)
                    .into(binding.imageInfo)
                // The zoom dialog gets the same info URL, without a timestamp query.
                setOnClickListener {
                    TokuPassLogManager(applicationContext).insertEvent(
                        TapTokuPassInfo(TokuPassScreenId.TOKU_PASS_CHECKER_RESULT)
                    )
                    TokuPassImageZoomDialog(infoImageUrl).show(supportFragmentManager, null)
                }
            }

            // アクティベートボタン
            binding.buttonActivate.apply {
                // Only the zero case is handled here; for any positive count the enabled state is
                // left as the layout sets it, and a disabled button does not deliver the click
                // below.
                if (numberOfTicket == 0) {
                    isEnabled = false // 保有数が0の場合はタップ不可
                }
                setOnClickListener {
                    TokuPassLogManager(applicationContext).insertEvent(
                        TapEnable(
                            TokuPassScreenId.TOKU_PASS_CHECKER_RESULT,
                            targetTokuPassId,
                            numberOfTicket.toString()
                        )
                    )
                    // This uses the field rather than targetTokuPassInfo.tokuPassId; the two are
                    // equal because the list entry was matched on this ID.
                    showActivateDialog(targetTokuPassId)
                }
            }
        } else {

            // Both branches hide the pass and target sections and show the non-target section;
            // they differ only in whether the product name and code are shown.
            if (productName.isEmpty()) {
                // 商品名が取得できなかった場合
                binding.layoutTokupassInfo.visibility = View.GONE
                binding.layoutTarget.visibility = View.GONE
                binding.layoutNonTarget.visibility = View.VISIBLE
                binding.layoutProductInfo.visibility = View.GONE
            } else {
                // 対象の商品だが対象となる有効期限内のとくぱすが存在しない場合
                binding.layoutTokupassInfo.visibility = View.GONE
                binding.layoutTarget.visibility = View.GONE
                binding.layoutNonTarget.visibility = View.VISIBLE
                // 対象ではないとくぱす扱いとなるため商品情報は表示する
                binding.layoutProductInfo.visibility = View.VISIBLE
                binding.textProductName.text = productName
                binding.textProductCode.text =
                    getString(R.string.custom_tokupass_checker_result_product_code, skuCode)
            }
        }
    }

    /**
     * [indexStatus]とくぱす一覧画面に遷移する
     */
    private fun transTokuPassList(indexStatus: Int) {
        // CLEAR_TOP together with finish() means the list screen does not end up with this result
        // screen left behind it on back navigation.
        val intent = TokuPassListActivity.createIntent(this, indexStatus)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The screen ID extra lets the list screen record that it was opened from here.
        intent.putExtra(TokuPassLogManager.KEY_SCREEN_ID, TokuPassScreenId.TOKU_PASS_CHECKER_RESULT.value)
        startActivity(intent)
        finish()
    }

    /**
     * とくぱすアクティベート完了ダイアログ
     */
    private fun showCompleteDialog() {
        // The first callback opens the list at index 2 and the second at index 0; which dialog
        // button triggers each is decided inside TokuPassActivateCompleteDialog.
        TokuPassActivateCompleteDialog(
            {
                transTokuPassList(2)
            },
            {
                transTokuPassList(0)
            }
        ).show(supportFragmentManager, null)
    }

    /**
     * [tokuPassId]のとくぱすをアクティベートする
     */
    private fun activateTokuPass(tokuPassId: String) {
        val executor = ActivateTokuPassExecutor()
        executor.setListener(object : ExecutorListener<ActivateTokuPassResult> {
            override fun onCompleted(result: ActivateTokuPassResult?, response: Response?) {
                // On success the complete dialog leads away from this screen; on failure an error
                // dialog is shown and the screen stays as it is, so the user can try again.
                TokuPassApiResultHandler.handle(
                    response,
                    result,
                ) { apiResult ->
                    when (apiResult) {
                        is TokuPassApiResultTypeSuccess -> {
                            showCompleteDialog()
                        }
                        else -> {
                            DialogUtil.showTokuPassErrorDialog(
                                this@TokuPassCheckerResultActivity,
                                apiResult
                            )
                        }
                    }
                }
            }
        })
        // Unlike the list request, which is run with applicationContext, this request is run with
        // the activity itself as context, along with the pass ID to activate.
        executor.exec(this, tokuPassId)
    }

    /**
     * とくぱすのアクティベートを確認するダイアログ
     */
    private fun showActivateDialog(tokuPassId: String) {
        // The dialog gets the current ticket count and a pair of this screen's ID and the pass ID;
        // only the positive button starts activation, and cancel does nothing.
        TokuPassActivateConfirmDialog(
            numberOfTicket,
            TokuPassScreenId.TOKU_PASS_CHECKER_RESULT to tokuPassId,
            object : TokuPassDialogListener {
                override fun onPositiveClicked() {
                    activateTokuPass(tokuPassId)
                }
                override fun onCancelClicked() {}
            }
        ).show(supportFragmentManager, null)
    }
}
