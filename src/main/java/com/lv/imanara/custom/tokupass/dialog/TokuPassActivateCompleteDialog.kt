/*
 * A non-cancelable dialog shown after a TokuPass activation, with two buttons. Each button logs
 * its tap event, dismisses the dialog and then runs the callback given to the constructor. The
 * layout is inflated through data binding over a transparent window background. On each resume the
 * width is set to the screen width minus 16 dp on each side, and the binding is dropped when the
 * view is destroyed.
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
import com.lv.imanara.custom.tokupass.log.TapTokuPassAll
import com.lv.imanara.custom.tokupass.log.TapTokuPassUnused
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.dortalor.R
import com.dortalor.databinding.DialogEnableCompleteBinding

/**
 * Shown after activation. onUnusedClick opens the unused passes, onAllClick all passes.
 */
class TokuPassActivateCompleteDialog(
    private val onUnusedClick: () -> Unit = {},
    private val onAllClick: () -> Unit = {}
) : DialogFragment() {
    private var binding: DialogEnableCompleteBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so its size comes from the dialog window, whose width onResume
        // sets.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_enable_complete, null, false)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            buttonUnused.setOnClickListener {
                TokuPassLogManager(it.context.applicationContext).insertEvent(TapTokuPassUnused())
                dismiss()
                onUnusedClick.invoke()
            }
            buttonAll.setOnClickListener {
                TokuPassLogManager(it.context.applicationContext).insertEvent(TapTokuPassAll())
                dismiss()
                onAllClick.invoke()
            }
        }
        // The back key and outside taps do not close it, which leaves the two buttons as the way
        // out.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val displayMetrics = resources.displayMetrics
            // This is a 16 dp margin on each side converted to pixels. For example, a 1080 px wide
            // screen at density 3 gives 1080 - 96 = 984 px.
            window.attributes?.width = (displayMetrics.widthPixels - displayMetrics.density * 16 * 2).toInt()
            // Assigning the attributes back to the window is what makes the changed width take
            // effect.
            window.attributes = window.attributes
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so that the fragment stops holding views that were destroyed with
        // onDestroyView.
        binding = null
    }
}
