/*
 * A non-cancelable dialog asking to confirm spending numberOfTicket tickets to activate a
 * TokuPass, with that count shown in the layout. The positive button logs TapDLEnable with the
 * screen, the id and the count, then dismisses and calls onPositiveClicked. Cancel dismisses and
 * calls onCancelClicked without logging. The layout is inflated through data binding over a
 * transparent background, resume sets the width, and the binding is released in onDestroyView.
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
import com.lv.imanara.custom.tokupass.log.TapDLEnable
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.dortalor.R
import com.dortalor.databinding.DialogEnableConfirmBinding

/**
 * Asks before the tickets are used to activate a TokuPass. Each button dismisses the dialog and
 * then calls the listener.
 */
class TokuPassActivateConfirmDialog(
    private val numberOfTicket: Int,
    private val screenAndId: Pair<TokuPassScreenId, String>,
    private val listener: TokuPassDialogListener
) : DialogFragment() {
    private var binding: DialogEnableConfirmBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_enable_confirm, null, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The count is shown as decimal text, so 3 gives "3".
            textNumberOfTicket.text = numberOfTicket.toString()
            buttonPositive.setOnClickListener {
                // The Pair is split into its screen (first) and id (second), and the ticket count
                // is logged as text.
                TokuPassLogManager(it.context.applicationContext).insertEvent(
                    TapDLEnable(screenAndId.first, screenAndId.second, numberOfTicket.toString())
                )
                dismiss()
                listener.onPositiveClicked()
            }
            buttonCancel.setOnClickListener {
                dismiss()
                listener.onCancelClicked()
            }
        }
        // The back key and outside taps do not close it, so the dialog ends through one of the two
        // buttons and its listener call.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val displayMetrics = resources.displayMetrics
            // Screen width less 16 dp on each side. For example, 720 px at density 2 gives 720 -
            // 64 = 656 px.
            window.attributes?.width = (displayMetrics.widthPixels - displayMetrics.density * 16 * 2).toInt()
            // Writing the attributes back to the window applies the new width.
            window.attributes = window.attributes
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }
}
