/*
 * Holds the questionnaire screen's explanation text and up to three question titles as LiveData.
 * update copies the titles in from the fetch result, and the title binding adapter writes each
 * title into a question view's text_title.
 */
package com.lv.imanara.custom.questionnaire

import android.app.Application
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dortalor.R
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriQuestionResult

internal class QuestionnaireActivityViewModel(application: Application) :
    AndroidViewModel(application) {
    var app = application
    var explain = MutableLiveData<String>()
    var questionTitle01 = MutableLiveData<String>()
    var questionTitle02 = MutableLiveData<String>()
    var questionTitle03 = MutableLiveData<String>()

    /**
     * Each title is set only when the result's matching question is non-blank, so blank or missing
     * questions keep their earlier value, which is unset on first load. The activity reads this to
     * decide which answers to require and send.
     */
    fun update(model: MaBaasApiGetDrugStoreMoriQuestionResult?) {
        if (!model?.question1.isNullOrBlank()) {
            questionTitle01.value = model?.question1
        }
        if (!model?.question2.isNullOrBlank()) {
            questionTitle02.value = model?.question2
        }
        if (!model?.question3.isNullOrBlank()) {
            questionTitle03.value = model?.question3
        }
    }
}

/**
 * Sets text on the view's text_title child; a null title clears the text.
 */
@BindingAdapter("app:custom_title")
internal fun title(view: CustomQuestionnaireView, title: String?) {
    view.findViewById<AppCompatTextView>(R.id.text_title).apply {
        text = title
    }
}
