/*
 * A LinearLayout that inflates the single-question layout into itself and passes its listener on
 * to the check view inside it.
 */
package com.lv.imanara.custom.questionnaire

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.dortalor.R
import com.dortalor.databinding.CustomViewQuestionnaireBinding

internal class CustomQuestionnaireView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToRoot is true, the inflated layout becomes this view's child.
     */
    val binding: CustomViewQuestionnaireBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.custom_view_questionnaire, this, true
    )

    var listener: CustomCheckView.Companion.CustomCheckViewListener? = null
        set(value) {
            // The check view gets the same listener, so assigning it here is enough to receive its
            // callbacks.
            field = value
            binding.checkView.listener = value
        }
}
