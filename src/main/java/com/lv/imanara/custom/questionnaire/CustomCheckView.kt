/*
 * Compound view of four checkable boxes that act as a cumulative scale. Tapping box n checks boxes
 * 1 through n, clears the rest, then calls listener.onUpdate. checkedValue reads the state back as
 * the highest checked box, from "1" to "4".
 */
package com.lv.imanara.custom.questionnaire

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.dortalor.R
import com.dortalor.databinding.CustomViewCheckBinding

class CustomCheckView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * onUpdate runs after the check states are set, so checkedValue already reflects the tap.
         */
        interface CustomCheckViewListener {
            fun onUpdate()
        }
    }

    var listener: CustomCheckViewListener? = null

    var binding: CustomViewCheckBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_view_check, this, true)

    init {

        binding.viewCheck01.setOnClickListener {
            // Each handler sets every box explicitly, so tapping an already-checked box leaves it
            // checked rather than toggling it off.
            binding.viewCheck01.isChecked = true
            binding.viewCheck02.isChecked = false
            binding.viewCheck03.isChecked = false
            binding.viewCheck04.isChecked = false

            listener?.onUpdate()
        }

        binding.viewCheck02.setOnClickListener {
            binding.viewCheck01.isChecked = true
            binding.viewCheck02.isChecked = true
            binding.viewCheck03.isChecked = false
            binding.viewCheck04.isChecked = false

            listener?.onUpdate()
        }

        binding.viewCheck03.setOnClickListener {
            binding.viewCheck01.isChecked = true
            binding.viewCheck02.isChecked = true
            binding.viewCheck03.isChecked = true
            binding.viewCheck04.isChecked = false

            listener?.onUpdate()
        }

        binding.viewCheck04.setOnClickListener {
            binding.viewCheck01.isChecked = true
            binding.viewCheck02.isChecked = true
            binding.viewCheck03.isChecked = true
            binding.viewCheck04.isChecked = true

            listener?.onUpdate()
        }
    }

    /**
     * Scans from box 4 down and the first checked box wins. For example, after tapping box 3,
     * boxes 1–3 are checked and the result is "3". Null means no box is checked.
     */
    val checkedValue: String? get() {
        return when {
            binding.viewCheck04.isChecked -> {
                "4"
            }
            binding.viewCheck03.isChecked -> {
                "3"
            }
            binding.viewCheck02.isChecked -> {
                "2"
            }
            binding.viewCheck01.isChecked -> {
                "1"
            }
            else -> null
        }
    }
}
