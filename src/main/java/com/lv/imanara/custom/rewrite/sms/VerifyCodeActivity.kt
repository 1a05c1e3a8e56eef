/*
 * Screen where the user enters a code received by SMS and submits it in one of two modes, chosen
 * by an intent extra read in onCreateCalled. setUpEvent wires the input watcher, the button clicks
 * and the completion listeners of two executors. In the default mode the code is sent with the
 * intent's card number, and the migration code that comes back is returned to the caller through
 * setResult. In update mode the stored card number from CustomInfo is sent to update the telephone
 * number, and success opens a completion dialog whose close button finishes with RESULT_OK. Server
 * errors show a dialog with the returned message, while a missing response or result shows the
 * no-network dialog.
 */
package com.lv.imanara.custom.rewrite.sms

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.maapi.result.MaBassApiBaseJsonResult
import com.lv.imanara.custom.api.core.executor.GetMigrationCodeExecutor
import com.lv.imanara.custom.api.core.executor.UpdateTelephoneNumberExecutor
import com.lv.imanara.custom.api.core.request.MaBaasApiGetMigrationCodeRequest
import com.lv.imanara.custom.api.core.result.MaBassApiGetMigrationCodeResult
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.core.extension.hideProgress
import com.lv.imanara.custom.core.extension.showNoNetworkDialog
import com.lv.imanara.custom.core.extension.showProgress
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.rewrite.common.CustomShowDialog
import com.dortalor.R
import com.dortalor.databinding.ActivityVerifiCodeBinding
import com.dortalor.databinding.DialogWarningSendSmsBinding
import retrofit.client.Response

class VerifyCodeActivity : MAActivity() {

    /**
     * Extra keys shared with callers: CARD_NUMBER and MOBILE_NUMBER are read on start,
     * MIGRATE_CODE is written into the result, and only the presence of
     * FLAG_UPDATE_TELEPHONE_NUMBER matters.
     */
    companion object {
        const val MOBILE_NUMBER = "n_mobilenumber"
        const val CARD_NUMBER = "n_card_number"
        const val MIGRATE_CODE = "MIGRATE_CODE"
        const val FLAG_UPDATE_TELEPHONE_NUMBER = "update_telephone_number"
        /**
         * The intent carries no extras, so callers must add CARD_NUMBER and MOBILE_NUMBER
         * themselves, plus FLAG_UPDATE_TELEPHONE_NUMBER for update mode.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, VerifyCodeActivity::class.java)
        }
    }

    private lateinit var binding: ActivityVerifiCodeBinding
    /**
     * Set once in onCreateCalled and decides which executor the migrate button calls.
     */
    private var isUpdateTelephone: Boolean = false
    private val getMigrationCodeExecutor = GetMigrationCodeExecutor()
    private val updateTelephoneNumberExecutor = UpdateTelephoneNumberExecutor()

    private var cardNumber: String = ""
    private var mobileNumber: String = ""

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verifi_code)

        // Kotlin's toString on a null String? yields the text "null", so a missing extra becomes
        // "null" rather than an empty string.
        cardNumber = intent.getStringExtra(CARD_NUMBER).toString()
        mobileNumber = intent.getStringExtra(MOBILE_NUMBER).toString()
        // Any value for the flag extra turns on update mode, including an empty string; only its
        // absence leaves it off.
        isUpdateTelephone = intent.getStringExtra(FLAG_UPDATE_TELEPHONE_NUMBER) != null

        setToolbarTitleTextColor()

        addTabBar()

        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setUpEvent()
    }

    private fun setUpEvent() {
        binding.inputCardNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The migrate button is only usable once a 6-character code is entered
                if (s == null || s.length != 6) {
                    binding.btnMigrate.isEnabled = false
                    binding.btnMigrate.setBackgroundResource(R.drawable.bg_button_send_sms)
                } else {
                    binding.btnMigrate.isEnabled = true
                    binding.btnMigrate.setBackgroundResource(R.drawable.bg_button_send_sms_enable)
                }
            }
        })

        binding.btnClose.setOnClickListener {
            finish()
            // Both exits, this close button and the toolbar up button, set the shared
            // SendSmsActivity.isShowDialog flag to true.
            SendSmsActivity.isShowDialog = true
        }

        binding.btnMigrate.setOnClickListener {
            // Empty input sends nothing; in practice the watcher also keeps the button disabled
            // unless exactly 6 characters are present.
            if (binding.inputCardNo.text.toString() != "") {
                if (isUpdateTelephone.not()) {
                    this@VerifyCodeActivity.showProgress()
                    getMigrationCodeExecutor.exec(
                        this@VerifyCodeActivity,
                        MaBaasApiGetMigrationCodeRequest(
                            cardNumber,
                            mobileNumber,
                            binding.inputCardNo.text.toString()
                        )
                    )
                } else {
                    // Update mode ignores the card number from the intent and uses the stored one;
                    // if it is null the apply block is skipped, so no progress is shown and no
                    // request is made.
                    val cardNo = CustomInfo.getInstance(this@VerifyCodeActivity).cardNo
                    cardNo?.apply {
                        // The update call reuses the migration-code request type with the same
                        // three fields: card number, mobile number and entered code.
                        val request = MaBaasApiGetMigrationCodeRequest(
                            cardNo,
                            mobileNumber,
                            binding.inputCardNo.text.toString()
                        )
                        this@VerifyCodeActivity.showProgress()
                        updateTelephoneNumberExecutor.exec(
                            this@VerifyCodeActivity,
                            request
                        )
                    }

                }
            }
        }

        getMigrationCodeExecutor.setListener(object : ExecutorListener<MaBassApiGetMigrationCodeResult> {
            override fun onCompleted(result: MaBassApiGetMigrationCodeResult?, response: Response?) {
                // Progress is hidden before any branch so the indicator is cleared on success,
                // error and network failure alike.
                this@VerifyCodeActivity.hideProgress()
                var dialogWarning: CustomShowDialog? = null
                // Only a non-null response together with a non-null result counts as a server
                // answer; anything else is treated as a network failure.
                if (response != null && result != null) {
                    if (result.stat == "ok") {
                        val intent = Intent()
                        // The caller receives the intent's card number and the migration code; a
                        // null migrationCode is passed on as the text "null".
                        intent.putExtra(CARD_NUMBER, cardNumber)
                            .putExtra(MIGRATE_CODE, result.migrationCode.toString())
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        // When errorMsg is null, dialogWarning stays null and no dialog appears,
                        // so the error gives no message beyond the hidden progress.
                        result.errorMsg?.let { errorStr ->
                            getString(R.string.custom_error_auth_code_title).let { title ->
                                dialogWarning = CustomShowDialog.newInstance(title, errorStr)
                            }
                        }

                        dialogWarning?.apply { this.show(supportFragmentManager, "dialogWarning") }
                    }
                } else {
                    this@VerifyCodeActivity.showNoNetworkDialog()
                }
            }
        })

        updateTelephoneNumberExecutor.setListener(object : ExecutorListener<MaBassApiBaseJsonResult> {
            override fun onCompleted(result: MaBassApiBaseJsonResult?, response: Response?) {
                this@VerifyCodeActivity.hideProgress()
                var dialogWarning: CustomShowDialog? = null
                if (response != null && result != null) {
                    if (result.stat == "ok") {
                        // The activity stays open here; it finishes only when the completion
                        // dialog's close button is pressed.
                        showDialogComplete()
                    } else {
                        result.errorMsg?.let { errorStr ->
                            getString(R.string.custom_error_auth_code_title).let { title ->
                                dialogWarning = CustomShowDialog.newInstance(title, errorStr)
                            }
                        }

                        dialogWarning?.apply { this.show(supportFragmentManager, "dialogWarning") }
                    }
                } else {
                    this@VerifyCodeActivity.showNoNetworkDialog()
                }
            }
        })
    }

    private fun showDialogComplete() {
        with(Dialog(this)) {
            val binding = DialogWarningSendSmsBinding.inflate(LayoutInflater.from(this@VerifyCodeActivity))
            setContentView(binding.root)
            // Cancelling with back or an outside tap only dismisses the dialog, leaving the
            // activity open and no result set.
            setCancelable(true)

            // The width is 90% of the full display width, e.g. 1080 px becomes 972 px, and it is
            // written into the window's attributes object.
            val width = (Resources.getSystem().displayMetrics.widthPixels * 0.9).toInt()
            val params = this.window?.attributes
            params?.width = width
            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // The minimum height comes from the dimen64 resource and is applied before the text is
            // measured.
            val size2line = resources.getDimension(R.dimen.dimen64).toInt()
            binding.tvMessage.minimumHeight = size2line
            // Align the message once it has been laid out and its line count is known
            binding.tvMessage.postDelayed({
                binding.tvMessage.visibility = View.VISIBLE
                // A single line is centred horizontally and pinned to the top, while wrapped text
                // is start-aligned.
                if (binding.tvMessage.lineCount == 1) {
                    binding.tvMessage.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                } else {
                    binding.tvMessage.gravity = Gravity.START
                }
            }, 100)
            binding.btnClose.setOnClickListener {
                this.dismiss()
                // Unlike the migration path, this result carries no extras, so the caller gets
                // only RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
            show()
        }
    }

    /**
     * The up button is given the same behaviour as btnClose, finishing and setting
     * SendSmsActivity.isShowDialog instead of using the default navigation.
     */
    override fun enableToolbarUpButton(visible: Boolean) {
        super.enableToolbarUpButton(visible)
        binding.toolBar.setNavigationOnClickListener {
            finish()
            SendSmsActivity.isShowDialog = true
        }
    }
}
