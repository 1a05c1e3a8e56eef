/*
 * Shows a confirmation dialog with a custom layout on a transparent, untitled window. The caller
 * registers a CancelListener through setCancelLister. Only a press on button_cancel invokes it
 * before the dialog dismisses, while button_exit just dismisses.
 */
package com.lv.imanara.custom.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.dortalor.R

class CustomCancelDialog : DialogFragment() {
    companion object {
        fun newInstance(): CustomCancelDialog {
            return CustomCancelDialog()
        }
    }

    private var cancelListener: CancelListener? = null

    interface CancelListener {
        fun onCancel()
    }

    fun setCancelLister(listener: CancelListener) {
        cancelListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_cancel, null, false)
        builder.setView(contentView)
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches cannot close the dialog, so it closes only through its
        // two buttons.
        isCancelable = false

        contentView.findViewById<MaterialButton>(R.id.button_cancel).setOnClickListener {
            // The listener runs before dismiss. If none was set, the click only dismisses.
            cancelListener?.onCancel()
            dismiss()
        }

        contentView.findViewById<MaterialButton>(R.id.button_exit).setOnClickListener {
            dismiss()
        }

        return dialog
    }
}
