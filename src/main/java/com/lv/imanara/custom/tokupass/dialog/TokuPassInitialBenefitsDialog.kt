/*
 * Shows the initial-benefits layout in a transparent, non-cancelable dialog whose select button
 * runs the caller's onClick and then dismisses. The binding is held from onCreateView until
 * onDestroyView. No window size is set, so the dialog keeps its default width.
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
import com.dortalor.R
import com.dortalor.databinding.CustomDialogInitalBenefitsBinding

class TokuPassInitialBenefitsDialog(private val onClick: () -> Unit = {}) : DialogFragment() {
        private var binding: CustomDialogInitalBenefitsBinding? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_dialog_inital_benefits, null, false)

            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            return binding?.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // 選択ボタン
            binding?.apply {
                // The safe call means buttonSelect is nullable in the binding, and no listener is
                // set when it is absent.
                buttonSelect?.setOnClickListener {
                    onClick.invoke()
                    dismiss()
                }
            }
            // ダイアログ外のタッチでは閉じないようにする
            isCancelable = false
        }

        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
        }

}
