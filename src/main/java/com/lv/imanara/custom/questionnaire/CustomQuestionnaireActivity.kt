/*
 * Shows up to three questions fetched for a question number and the stored card number, collects
 * one answer per shown question, and posts the answers back. start() launches the screen, and
 * onCreateCalled binds the layout and view model, attaches both executor listeners, then sends the
 * fetch request behind a progress indicator. The fetch result fills the view model's titles, and
 * onUpdate enables the submit button once every titled question has a checked value. The submit
 * request sends null for untitled questions, and a successful reply shows a thank-you dialog whose
 * OK closes the screen.
 */
package com.lv.imanara.custom.questionnaire

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.executor.GetQuestionExecutor
import com.lv.imanara.custom.api.core.executor.RegisterQuestionExecutor
import com.lv.imanara.custom.api.core.request.MaBaasApiGetDrugStoreMoriQuestionRequest
import com.lv.imanara.custom.api.core.request.MaBaasApiRegisterDrugStoreMoriQuestionRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriQuestionResult
import com.lv.imanara.custom.api.core.result.MaBaasApiRegisterDrugStoreMoriQuestionResult
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.core.extension.hideProgress
import com.lv.imanara.custom.core.extension.showNoNetworkDialog
import com.lv.imanara.custom.core.extension.showOkDialog
import com.lv.imanara.custom.core.extension.showProgress
import com.lv.imanara.custom.info.CustomInfo
import com.dortalor.R
import com.dortalor.databinding.CustomActivityQuestionnaireBinding
import retrofit.client.Response

internal class CustomQuestionnaireActivity : MAActivity(),
    CustomCheckView.Companion.CustomCheckViewListener {

    companion object {
        private const val INTENT_KEY_QUESTION_NO = "INTENT_KEY_QUESTION_NO"

        fun start(activity: Activity, questionNo: String?) {
            // A null or empty question number launches nothing, so the extra read in
            // onCreateCalled is non-empty whenever the screen comes from here.
            if (questionNo.isNullOrEmpty()) return
            Intent(activity, CustomQuestionnaireActivity::class.java).apply {
                putExtra(INTENT_KEY_QUESTION_NO, questionNo)
                // Clears any activities stacked above an existing instance of this screen in the
                // task rather than piling on another copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
                activity.startActivity(it)
                // Zero for both animation resources means no transition animation is played.
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    private lateinit var binding: CustomActivityQuestionnaireBinding

    private lateinit var questionNo: String

    private val executorGetQuestion = GetQuestionExecutor()
    private val executorRegisterQuestion = RegisterQuestionExecutor()

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_questionnaire)
        binding.lifecycleOwner = this

        // The provider ties the view model to this activity's lifecycle, so its LiveData titles
        // are what the data binding layout observes.
        binding.model =
            ViewModelProviders.of(this).get(QuestionnaireActivityViewModel::class.java)
        binding.model?.let {
            it.explain.value = getString(R.string.custom_questionnaire_text)
        }

        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Each view hands this activity on to its inner check view, so the check views report back
        // here.
        binding.questionnaire01.listener = this
        binding.questionnaire02.listener = this
        binding.questionnaire03.listener = this

        // questionNo is lateinit and is read by both requests, so it must be set before either
        // exec call; a missing extra becomes an empty string.
        questionNo = intent.getStringExtra(INTENT_KEY_QUESTION_NO) ?: ""

        executorGetQuestion.apply {
            listener =
                object : ExecutorListener<MaBaasApiGetDrugStoreMoriQuestionResult> {
                    override fun onCompleted(
                        result: MaBaasApiGetDrugStoreMoriQuestionResult?,
                        response: Response?
                    ) {
                        // A null response or result is treated as no network, and dismissing that
                        // dialog closes the screen.
                        if (response == null || result == null) {
                            showNoNetworkDialog { _, _ -> finish() }
                            return
                        }
                        val message =
                            result.displayMessage(this@CustomQuestionnaireActivity)
                        // A non-empty server message shows a dialog that closes the screen on OK,
                        // but execution still continues to hide progress and update the model.
                        if (!message.isNullOrEmpty()) {
                            showOkDialog(
                                message = message,
                                listener = { _, _ -> finish() }
                            )
                        }
                        hideProgress()
                        binding.model?.update(result)
                    }
                }
        }

        binding.button.setOnClickListener {
            showProgress()
            // An answer is read only when its question has a title; for example, with titles 1 and
            // 2 set and title 3 unset, answer3 is sent as null.
            val question01 = if (!binding.model?.questionTitle01?.value.isNullOrEmpty()) {
                binding.questionnaire01.binding.checkView.checkedValue
            } else {
                null
            }
            val question02 = if (!binding.model?.questionTitle02?.value.isNullOrEmpty()) {
                binding.questionnaire02.binding.checkView.checkedValue
            } else {
                null
            }
            val question03 = if (!binding.model?.questionTitle03?.value.isNullOrEmpty()) {
                binding.questionnaire03.binding.checkView.checkedValue
            } else {
                null
            }
            executorRegisterQuestion.exec(
                this,
                MaBaasApiRegisterDrugStoreMoriQuestionRequest(
                    answer1 = question01,
                    answer2 = question02,
                    answer3 = question03,
                    cardNo = CustomInfo.getInstance(this).cardNo ?: "",
                    questionNo = questionNo
                )
            )
        }

        executorRegisterQuestion.apply {
            listener = object :
                ExecutorListener<MaBaasApiRegisterDrugStoreMoriQuestionResult> {
                override fun onCompleted(
                    result: MaBaasApiRegisterDrugStoreMoriQuestionResult?,
                    response: Response?
                ) {
                    // On failure, progress is hidden and the screen stays open, so the user can
                    // press submit again.
                    if (response == null || result == null) {
                        hideProgress()
                        showNoNetworkDialog()
                        return
                    }
                    // A non-empty message from the register result is shown as an error, and the
                    // screen stays open.
                    val error = result.displayMessage()
                    if (!error.isNullOrEmpty()) {
                        hideProgress()
                        showOkDialog(message = result.displayMessage())
                        return
                    }
                    val message = StringBuilder()
                    message.append(getString(R.string.custom_questionnaire_gratitude))
                    // If addPointQt is "10", it parses to 10 and the points line is appended. For
                    // "0", a non-number or null, only the gratitude text is shown.
                    val point = result.addPointQt?.toIntOrNull()
                    if (point != null && point > 0) {
                        message.append(
                            getString(
                                R.string.custom_questionnaire_register_success,
                                result.addPointQt
                            )
                        )
                    }
                    showOkDialog(message = message.toString()) { _, _ ->
                        finish()
                    }
                }
            }
        }

        // Both listeners are already attached at this point, so the fetch result always reaches
        // the handler above.
        showProgress()
        executorGetQuestion.exec(
            this,
            MaBaasApiGetDrugStoreMoriQuestionRequest(
                cardNo = CustomInfo.getInstance(this).cardNo ?: "",
                questionNo = questionNo
            )
        )
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
    }

    override fun onPause() {
        // Only the register request is cancelled on pause; the fetch is cancelled only in
        // onDestroy, so it can still complete while paused.
        executorRegisterQuestion.cancel()
        super.onPause()
    }

    override fun onDestroy() {
        executorGetQuestion.cancel()
        super.onDestroy()
    }

    /**
     * Returns early while any titled question has no checked value. This method only ever sets the
     * button to enabled, never back to disabled.
     */
    override fun onUpdate() {
        if (!binding.model?.questionTitle01?.value.isNullOrEmpty() &&
            binding.questionnaire01.binding.checkView.checkedValue == null
        ) return
        if (!binding.model?.questionTitle02?.value.isNullOrEmpty() &&
            binding.questionnaire02.binding.checkView.checkedValue == null
        ) return
        if (!binding.model?.questionTitle03?.value.isNullOrEmpty() &&
            binding.questionnaire03.binding.checkView.checkedValue == null
        ) return
        binding.button.isEnabled = true
    }
}
