/*
 * Shows a dialog with a title, a message and a close button, using the dialog_warning_send_sms
 * layout. newInstance puts the title and message into the fragment arguments, which the framework
 * restores on recreation. setUpView reads them once the view exists. Back press and outside
 * touches do not close the dialog, so btnClose is the only way to dismiss it. The message
 * alignment is set after a short delay, once the text has been laid out.
 */
package com.lv.imanara.custom.rewrite.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dortalor.R
import com.dortalor.databinding.DialogWarningSendSmsBinding

class CustomShowDialog : DialogFragment() {
    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        /**
         * Use this instead of the constructor so the texts survive fragment recreation.
         */
        fun newInstance(title: String, message: String): CustomShowDialog {
            val fragment = CustomShowDialog()

            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_MESSAGE, message)
            fragment.arguments = args

            return fragment
        }
    }

    private var binding: DialogWarningSendSmsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent; the transparent window background removes the default dialog
        // background so only the inflated layout is drawn.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_warning_send_sms, null, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
        setUpAction()
    }

    private fun setUpAction() {
        binding?.btnClose?.setOnClickListener {
            dismiss()
        }
    }

    private fun setUpView() {
        // With this off, only dismiss() from btnClose closes the dialog.
        isCancelable = false

        // Missing arguments fall back to empty text rather than failing.
        val title = arguments?.getString(ARG_TITLE) ?: ""
        val message = arguments?.getString(ARG_MESSAGE) ?: ""

        // Keeps the message area at least dimen64 tall even for a single short line.
        val minHeight = resources.getDimension(R.dimen.dimen64).toInt()
        binding?.tvMessage?.minimumHeight = minHeight
        binding?.tvTitle?.text = title
        binding?.tvMessage?.text = message
        // 行数確定後に表示し、1行なら上中央、複数行なら先頭寄せにする
        binding?.tvMessage?.postDelayed({
            binding?.tvMessage?.isVisible = true

            val isOneLine = binding?.tvMessage?.lineCount == 1
            if (isOneLine) {
                binding?.tvMessage?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            } else {
                binding?.tvMessage?.gravity = Gravity.START
            }

        }, 100)
    }
}
