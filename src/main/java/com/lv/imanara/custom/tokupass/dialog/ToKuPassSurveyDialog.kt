/*
 * Collects a birthday and a sex choice in a dialog that cannot be cancelled, then sends them with
 * the stored card number through UpdateBirthdayAndSexExecutor. newInstance puts the starting
 * values into the arguments. setupView reads them, falls back to 2000-01-01 when the birthday is
 * blank, "0" or unparseable, and wires up the date picker, the two gender images, close and send.
 * The executor's listener hides the progress view, dismisses the dialog and then shows the
 * no-network dialog, a success message or the server's error message. Closing the dialog or a
 * successful send stores the current season's badgeUpdateDate under PREF_TIME_CLOSE_SURVEY_DIALOG.
 */
package com.lv.imanara.custom.tokupass.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.maapi.result.MaBassApiBaseJsonResult
import com.lv.imanara.custom.api.core.executor.UpdateBirthdayAndSexExecutor
import com.lv.imanara.custom.api.core.request.MaBaasApiUpdateBirthdayAndSexRequest
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.rewrite.common.CustomShowDialog
import com.lv.imanara.custom.tokupass.util.TokuPassSeason
import com.dortalor.R
import com.dortalor.databinding.CustomTokupassSurveyDialogBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit.client.Response

class ToKuPassSurveyDialog : DialogFragment() {

    /**
     * 0 means nothing is chosen, 1 checks imgGenderMale and 2 checks imgGenderFemale; send does
     * nothing while this is 0.
     */
    private var gender: Int = 0
    /**
     * setupView assigns this on both paths, the parsed argument or the default, before any click
     * handler can read it; each picker selection replaces it.
     */
    private lateinit var dateOfBirth: Calendar
    private var binding: CustomTokupassSurveyDialogBinding? = null
    private var updateBirthdayAndSexExecutor = UpdateBirthdayAndSexExecutor()
    /**
     * setUpViewDefault moves this to 2000-01-01 and makes dateOfBirth point to this same object.
     */
    private val calendar: Calendar = Calendar.getInstance()

    companion object {
        private const val ARG_BIRTHDAY = "birthday"
        private const val ARG_SEX = "sex"

        const val PREF_TIME_CLOSE_SURVEY_DIALOG = "TIME_CLOSE_SURVEY_DIALOG"
        
        fun newInstance(birthday: String, sex: Int): ToKuPassSurveyDialog {
            val fragment = ToKuPassSurveyDialog()
            val args = Bundle()
            args.putString(ARG_BIRTHDAY, birthday)
            args.putInt(ARG_SEX, sex)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the returned root becomes the dialog's
        // content.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_tokupass_survey_dialog, null, false)
        dialog?.let {
            it.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        // Back presses and outside touches do not dismiss the dialog, so only close or a send
        // result end it.
        isCancelable = false

        val birthday = arguments?.getString(ARG_BIRTHDAY,"")?:""
        gender = arguments?.getInt(ARG_SEX,0)?:0

        // On the default path the date text is never written, so tvChooseDateOfBirth stays
        // visible.
        if(birthday != "" &&  birthday != "0"){
            try {
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
                // of throwing; only text that fails to parse reaches the catch.
                val date = sdf.parse(birthday) ?: Date()

                val cal = Calendar.getInstance()
                cal.time = date
                dateOfBirth = cal

                updateDateTextView(dateOfBirth)
            }catch (e:Exception){
                e.printStackTrace()
                setUpViewDefault()
            }
        }else{
            setUpViewDefault()
        }

        // Sets the starting check state from the sex argument; any value other than 1 or 2 leaves
        // both images unchecked.
        when (gender) {
            1 -> {
                binding?.imgGenderMale?.apply {
                    setImageResource(R.drawable.ico_check)
                }

                binding?.imgGenderFemale?.apply {
                    setImageResource(R.drawable.box)
                }
            }
            2 -> {
                binding?.imgGenderFemale?.apply {
                    setImageResource(R.drawable.ico_check)
                }
                binding?.imgGenderMale?.apply {
                    setImageResource(R.drawable.box)
                }
            }
            else ->{
                binding?.imgGenderFemale?.apply {
                    setImageResource(R.drawable.box)
                }
                binding?.imgGenderMale?.apply {
                    setImageResource(R.drawable.box)
                }
            }

        }

        binding?.rltInputDateOfBirth?.setOnClickListener {
            // The picker opens on the current dateOfBirth; it falls back to calendar only if
            // dateOfBirth was never assigned.
            val showCalendar = if(::dateOfBirth.isInitialized) DatePickerFragment(dateOfBirth) else null

            val datePickerFragment = showCalendar ?: DatePickerFragment(calendar)
            datePickerFragment.setOnDateSetListener {view, yearValue, monthOfYear, dayOfMonth ->
                val c = Calendar.getInstance()
                // Calls Calendar.set(year, month, day) with the picker's 0-based month; the time
                // of day stays at the current clock time.
                c[yearValue, monthOfYear] = dayOfMonth
                updateDateTextView(c)
                // A new object replaces dateOfBirth, so later picks no longer change the shared
                // calendar field.
                dateOfBirth = c
            }
            datePickerFragment.show(childFragmentManager,"datePicker")
        }

        binding?.imgGenderMale?.setOnClickListener {
            gender = 1
            binding?.imgGenderMale?.apply {
                setImageResource(R.drawable.ico_check)
            }

            binding?.imgGenderFemale?.apply {
                setImageResource(R.drawable.box)
            }
        }

        binding?.imgGenderFemale?.setOnClickListener {
            gender = 2
            binding?.imgGenderFemale?.apply {
                setImageResource(R.drawable.ico_check)
            }
            binding?.imgGenderMale?.apply {
                setImageResource(R.drawable.box)
            }
        }

        binding?.btnClose?.setOnClickListener {
            dismiss()
            // This runs after dismiss() has been requested and records the current season's
            // badgeUpdateDate.
            SharedPreferencesUtil.setString(PREF_TIME_CLOSE_SURVEY_DIALOG,TokuPassSeason.getNowSeason().badgeUpdateDate)
        }

        binding?.btnSend?.setOnClickListener {
            // Sends only when a gender is chosen and the date text is not equal to an empty
            // string.
            if(gender != 0 && binding?.tvDateOfBirth?.text != ""){
                context?.let {

                    val cardNo = CustomInfo.getInstance(it).cardNo

                    // Without a card number nothing is sent and no progress is shown.
                    if(cardNo != null) {
                        showProgress()

                        // Builds a yyyyMMdd string; for example MONTH 2 becomes "03" and day 5
                        // becomes "05".
                        val year = dateOfBirth.get(Calendar.YEAR)

                        val day = String.format("%02d", dateOfBirth.get(Calendar.DAY_OF_MONTH))

                        val month = String.format("%02d", dateOfBirth.get(Calendar.MONTH)+1)

                        val birthday = "${year}${month}${day}"

                        // The host must be an MAActivity; gender goes out as "1" or "2".
                        updateBirthdayAndSexExecutor.exec(activity as MAActivity,
                            MaBaasApiUpdateBirthdayAndSexRequest(
                                cardNo,birthday,gender.toString()
                            )
                        )

                    }
                }
            }
        }

        // Progress is hidden before any branch, so every outcome clears the spinner.
        updateBirthdayAndSexExecutor.setListener(object : ExecutorListener<MaBassApiBaseJsonResult>{
            override fun onCompleted(result: MaBassApiBaseJsonResult?, response: Response?) {
                hideProgress()
                // A missing response or result is treated as a network failure.
                if (response == null || result == null) {
                    dismiss()
                    DialogUtil.showNoNetworkDialog(activity)
                }else{
                    // Only stat "ok" counts as success; any other value takes the error branch.
                    if(result.stat == "ok"){
                        dismiss()
                        SharedPreferencesUtil.setString(PREF_TIME_CLOSE_SURVEY_DIALOG,TokuPassSeason.getNowSeason().badgeUpdateDate)
                        val dialog = context?.let {
                            CustomShowDialog.newInstance(
                                it.getString(R.string.custom_update_birthday_sex_title),
                                it.getString(R.string.custom_update_birthday_sex_message)
                            )
                        }
                        activity?.let {
                            dialog?.show(it.supportFragmentManager, "dialogWarning")
                        }
                    }else{
                        dismiss()
                        // If errorMsg is null, no dialog is built, so the survey closes without
                        // any message.
                        val dialog = context?.let { ctx ->
                            result.errorMsg?.let { errorMsg ->
                                CustomShowDialog.newInstance(
                                    ctx.getString(R.string.custom_update_birthday_sex_title),
                                    errorMsg
                                )
                            }
                        }
                        activity?.let {
                            dialog?.show(it.supportFragmentManager, "dialogWarning")
                        }
                    }
                }
            }
        })
    }

    /**
     * Uses the shared calendar field as the default, so dateOfBirth and calendar become the same
     * object.
     */
    private fun setUpViewDefault(){
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val date = sdf.parse("2000/01/01") ?: Date()
        calendar.time = date
        dateOfBirth = calendar
    }

    /**
     * Formats as year, 1-based month and day with 年月日 suffixes, so MONTH 0 shows as 1月, and hides
     * the choose prompt.
     */
    private fun updateDateTextView(selectedDate: Calendar) {
        val year = selectedDate[Calendar.YEAR]
        val day = selectedDate[Calendar.DATE]
        val month = selectedDate[Calendar.MONTH] + 1
        binding?.tvDateOfBirth?.text = "${year}年${month}月${day}日"

        binding?.tvChooseDateOfBirth?.visibility = View.GONE
    }

    fun showProgress() {
        // Skips the change when the fragment is detached or hidden, for example when a callback
        // arrives after dismissal.
        if (isAdded && isVisible) {
            binding?.customProgress?.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same guard as showProgress, so a result arriving after the dialog has closed leaves
     * the view untouched.
     */
    fun hideProgress() {
        if (isAdded && isVisible) {
            binding?.customProgress?.visibility = View.GONE
        }
    }
}
