/*
 * Collects a phone number and requests an SMS verification code, either to register a member or,
 * when the "update_telephone_number" extra is present, to change the number on the stored card.
 * The number is typed or picked through the Google credentials hint picker, which is opened only
 * after READ_PHONE_STATE and SIM checks. In register mode the button first looks up the card
 * number by phone and then sends the SMS with that number zero-padded; in update mode it sends
 * directly with the stored card number. Both executors report to listeners registered in
 * setUpEvent, which hide progress, show an error or no-network dialog, or open VerifyCodeActivity.
 * onActivityResult either fills the number field or relays the card number and migrate code to the
 * caller.
 */
package com.lv.imanara.custom.rewrite.sms

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.maapi.result.MaBassApiBaseJsonResult
import com.lv.imanara.custom.api.core.executor.GetMemberCardExecutor
import com.lv.imanara.custom.api.core.executor.SendMessageSmsExecutor
import com.lv.imanara.custom.api.core.request.MaBaasApiGetMemberCardNumberRequest
import com.lv.imanara.custom.api.core.request.MaBaasApiSendMessageSmsRequest
import com.lv.imanara.custom.api.core.result.MaBassApiGetMemberCardResult
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.core.extension.hideProgress
import com.lv.imanara.custom.core.extension.showNoNetworkDialog
import com.lv.imanara.custom.core.extension.showProgress
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.rewrite.common.CustomShowDialog
import com.lv.imanara.custom.rewrite.migrate.input.CustomMigrateInputActivity.Companion.REQUEST_CODE_GET_MIGRATE
import com.dortalor.R
import com.dortalor.databinding.ActivitySendSmsBinding
import retrofit.client.Response

class SendSmsActivity : MAActivity() {

    companion object {
        /**
         * These codes keep the picker and permission results apart from each other and from
         * REQUEST_CODE_GET_MIGRATE in the result callbacks.
         */
        private const val REQUEST_PHONE_NUMBER = 101
        private const val REQUEST_PHONE_STATE_PERMISSION = 102
        /**
         * Shared by all instances: onResume opens the picker once while this is true and clears
         * it, and onDestroy sets it back, so the next instance opens the picker on its first
         * resume.
         */
        var isShowDialog = true
    }

    private lateinit var binding: ActivitySendSmsBinding
    private lateinit var googleApiClient: GoogleApiClient
    /**
     * Only the presence of the extra matters; any non-null string selects update mode.
     */
    private var isUpdateTelephone: Boolean = false
    private val getMemberCardExcutor = GetMemberCardExecutor()
    private val sendMessageSmsExecutor = SendMessageSmsExecutor()

    /**
     * Holds the zero-padded number from the lookup; the send listener reads it in register mode,
     * so it stays "" until a lookup succeeds.
     */
    private var cardNumber: String = ""

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_sms)
        setToolbarTitleTextColor()
        addTabBar()
        isUpdateTelephone = intent.getStringExtra("update_telephone_number") != null
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.setUpEvent()
    }

    /**
     * The picker opens only with the permission granted and a ready SIM; without the permission
     * the request is made and onRequestPermissionsResult continues the flow.
     */
    private fun checkPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (checkSimCard()) {
                showDialogSelectTelephoneNumber()
            } else {
                Toast.makeText(this, getString(R.string.custom_no_sim_card), Toast.LENGTH_SHORT).show()
            }
        } else {
            requestPhoneStatePermission()
        }
    }

    private fun requestPhoneStatePermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_PHONE_STATE_PERMISSION)
    }

    private fun showDialogSelectTelephoneNumber() {
        // The hint request asks for phone number identifiers; the chosen credential comes back to
        // onActivityResult under REQUEST_PHONE_NUMBER.
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        // This is the only place googleApiClient is assigned.
        googleApiClient = GoogleApiClient.Builder(this@SendSmsActivity)
            .addApi(Auth.CREDENTIALS_API)
            .build()
        val intent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest)
        startIntentSenderForResult(intent.intentSender, REQUEST_PHONE_NUMBER, null, 0, 0, 0);
    }

    private fun setUpEvent() {
        binding.tvSelectTelephone.setOnClickListener {
            checkPhoneStatePermission()
        }

        binding.inputCardNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only for exactly 11 characters beginning with '0', e.g.
                // "09012345678"; "9012345678" or a 12-character value disables it again.
                if (s != null && s.length == 11 && s[0] == '0') {
                    binding.btnMigrate.isEnabled = true
                    binding.btnMigrate.setBackgroundResource(R.drawable.bg_button_send_sms_enable)
                } else {
                    binding.btnMigrate.isEnabled = false
                    binding.btnMigrate.setBackgroundResource(R.drawable.bg_button_send_sms)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.btnMigrate.setOnClickListener {
            // Empty text sends nothing, even though the watcher already keeps the button disabled
            // then.
            if (binding.inputCardNo.text.toString() != "") {

                // register
                if (!isUpdateTelephone) {
                    this.showProgress()
                    val request =
                        MaBaasApiGetMemberCardNumberRequest(binding.inputCardNo.text.toString())
                    getMemberCardExcutor.exec(this, request)
                } else {
                    // With no stored card number, nothing is sent and no progress is shown.
                    val cardNo = CustomInfo.getInstance(this).cardNo
                    if (cardNo != null) {

                        val request = MaBaasApiSendMessageSmsRequest(
                            cardNo,
                            binding.inputCardNo.text.toString()
                        )

                        this.showProgress()
                        sendMessageSmsExecutor.exec(this, request)
                    }
                }
            }
        }

        // executors
        getMemberCardExcutor.setListener(object : ExecutorListener<MaBassApiGetMemberCardResult> {
            // Progress is hidden before any branch, and a missing response or result is treated as
            // no network.
            override fun onCompleted(result: MaBassApiGetMemberCardResult?, response: Response?) {
                this@SendSmsActivity.hideProgress()
                if (response != null && result != null) {

                    if (result.stat == "ok") {
                        // A successful lookup without a card number stops here with no message.
                        result.cardNumber?.let {

                            // The value is parsed as an Int and left-padded to 8 digits, e.g.
                            // "1234" becomes "00001234" and "0001234" becomes "00001234".
                            cardNumber = String.format("%08d", it.toInt())

                            val request = MaBaasApiSendMessageSmsRequest(
                                cardNumber,
                                binding.inputCardNo.text.toString()
                            )
                            this@SendSmsActivity.showProgress()
                            sendMessageSmsExecutor.exec(this@SendSmsActivity, request)
                        }
                    } else {
                        // A dialog appears only when the server sends an error message; otherwise
                        // the failure shows nothing.
                        var dialog: CustomShowDialog? = null
                        result.errorMsg?.let { errMsg ->
                            dialog = CustomShowDialog.newInstance(
                                this@SendSmsActivity.getString(R.string.custom_error_telephone_number_title),
                                errMsg
                            )
                        }
                        dialog?.let {
                            it.show(this@SendSmsActivity.supportFragmentManager, "dialogWarning")
                        }
                    }
                } else {
                    this@SendSmsActivity.showNoNetworkDialog()
                }
            }
        })

        sendMessageSmsExecutor.setListener(object : ExecutorListener<MaBassApiBaseJsonResult> {
            override fun onCompleted(result: MaBassApiBaseJsonResult?, response: Response?) {
                this@SendSmsActivity.hideProgress()
                if (response != null && result != null) {

                    if (result.stat == "ok") {
                        val intent = VerifyCodeActivity.createIntent(this@SendSmsActivity)
                        // Update mode uses request code 0, so its OK result only closes this
                        // screen. Register mode uses REQUEST_CODE_GET_MIGRATE, so the card number
                        // and migrate code are passed back to the caller.
                        if (isUpdateTelephone) {
                            intent.putExtra(
                                "n_card_number",
                                CustomInfo.getInstance(this@SendSmsActivity).cardNo
                            )
                            intent.putExtra(
                                "n_mobilenumber",
                                binding.inputCardNo.text.toString()
                            ).putExtra("update_telephone_number", "update_telephone_number")
                            startActivityForResult(intent, 0)
                        } else {
                            // In register mode the card number is the one stored by the lookup
                            // listener, not the stored CustomInfo value.
                            intent.putExtra("n_card_number", cardNumber)
                            intent.putExtra("n_mobilenumber", binding.inputCardNo.text.toString())
                            startActivityForResult(intent, REQUEST_CODE_GET_MIGRATE)
                        }
                    } else {
                        var dialog: CustomShowDialog? = null
                        result.errorMsg?.let { errMsg ->
                            dialog = CustomShowDialog.newInstance(
                                this@SendSmsActivity.getString(R.string.custom_error_telephone_number_title),
                                errMsg
                            )
                        }
                        dialog?.let {
                            it.show(this@SendSmsActivity.supportFragmentManager, "dialogWarning")
                        }
                    }
                } else {
                    this@SendSmsActivity.showNoNetworkDialog()
                }
            }
        })
    }

    /**
     * Any SIM state other than SIM_STATE_READY, such as absent or locked, is treated as having no
     * SIM.
     */
    private fun checkSimCard(): Boolean {
        val state = (PreferencesManager.context.getSystemService(
            Context.TELEPHONY_SERVICE
        ) as TelephonyManager).simState
        return state == TelephonyManager.SIM_STATE_READY
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are handled, so cancelling the picker or the verify screen leaves this
        // screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PHONE_NUMBER) {
                val credential: Credential? =
                    data?.getParcelableExtra(Credential.EXTRA_KEY)
                // The credential id carries the picked number; "+81" becomes "0", so
                // "+819012345678" turns into "09012345678", which the text watcher then accepts.
                var phoneNumber = credential?.id ?: ""
                if (phoneNumber.isNotEmpty()) {
                    binding.inputCardNo.setText(phoneNumber.replace("+81", "0"))
                }
            } else if (requestCode == REQUEST_CODE_GET_MIGRATE) {
                // Passes the verify screen's card number and migrate code back to this screen's
                // caller; both extras are null if no data came back.
                val intent = Intent()
                intent.putExtra("n_card_number", data?.getStringExtra("n_card_number"))
                intent.putExtra("MIGRATE_CODE", data?.getStringExtra("MIGRATE_CODE"))
                setResult(RESULT_OK, intent)
                finish()
            }
            // Any other request code, such as 0 from update mode, just closes this screen.
            if (requestCode != REQUEST_PHONE_NUMBER && requestCode != REQUEST_CODE_GET_MIGRATE) {
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PHONE_STATE_PERMISSION -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    this@SendSmsActivity.showDialogSelectTelephoneNumber()
                } else {
                    // With the permission granted, the same SIM check as in
                    // checkPhoneStatePermission decides between the picker and the toast.
                    if (checkSimCard()) {
                        this@SendSmsActivity.showDialogSelectTelephoneNumber()
                    } else {
                        Toast.makeText(
                            this@SendSmsActivity,
                            getString(R.string.custom_no_sim_card),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isShowDialog) {
            // Clicking the view reuses its listener, so the automatic picker goes through the same
            // permission and SIM checks as a tap.
            binding.tvSelectTelephone.performClick()
            isShowDialog = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the shared flag lets the next instance of the screen open the picker
        // automatically again.
        isShowDialog = true
    }
}
