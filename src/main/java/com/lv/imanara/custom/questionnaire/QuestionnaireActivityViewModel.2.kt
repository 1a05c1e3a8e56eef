package com.lv.imanara.custom.questionnaire

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.dortalor.R

/**
 * Binds app:custom_title to the text_title child; a null title shows empty text.
 */
@BindingAdapter("app:custom_title")
fun title(view: CustomQuestionnaireView, title: String?) {
    view.findViewById<AppCompatTextView>(R.id.text_title).apply {
        text = title
    }
}
