/*
 * Shows a non-cancelable TokuPass checker prompt in a transparent window that is as wide as the
 * screen minus 16dp on each side. The usage button can save a do-not-show flag, then runs the
 * caller's onClick and dismisses. The close button and the Back key instead dismiss and open
 * TokuPassCheckerActivity. The binding exists only between onCreateView and onDestroyView, so
 * every use of it goes through a null-safe call.
 */
package com.lv.imanara.custom.tokupass.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.custom.tokupass.TokuPassCheckerActivity
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.dortalor.R
import com.dortalor.databinding.DialogTokupassCheckerBinding

/**
 * Because onClick has a default, Kotlin also generates the no-argument constructor that the
 * fragment framework uses to re-create the dialog, and a re-created instance gets the empty
 * lambda.
 */
class TokuPassCheckerDialog(private val onClick: () -> Unit = {}) : DialogFragment() {
    private var binding: DialogTokupassCheckerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_tokupass_checker, null, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(!PreferencesManager.getPrefIsFirstLoginApp()){
            binding?.btnClose?.visibility = View.GONE
        }else{
            binding?.btnClose?.visibility = View.VISIBLE
        }
        // 使い方ボタンとクローズボタン
        binding?.apply {
            seeUsageButton.setOnClickListener {
                if (checkDoNotShow.isChecked) {
                    // The value 1 is stored only when the box is ticked, and before onClick runs;
                    // the application context is passed rather than the view's context.
                    CustomTokuPassInfo.getInstance(it.context.applicationContext).setShowingTokuPassCheckerValue(1)
                }
                onClick.invoke()
                dismiss()
            }

            btnClose.setOnClickListener {
                this@TokuPassCheckerDialog.dismiss()
                // The activity is read after dismiss(), and the launch is skipped when no activity
                // is attached.
                this@TokuPassCheckerDialog.activity?.let { it.startActivity(Intent(it, TokuPassCheckerActivity::class.java)) }
            }
        }

        // The view must be focusable and focused for its key listener to receive Back.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                this@TokuPassCheckerDialog.activity?.let { it.startActivity(Intent(it, TokuPassCheckerActivity::class.java)) }
                true
            } else {
                false
            }
        }

        // ダイアログ外のタッチでは閉じないようにする
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            // 幅を設定
            // 左右の余白(16dp)をサイズから除いた値を設定する
            val displayMetrics = resources.displayMetrics
            val dimen = 16
            val horizontalMargin = displayMetrics.density * dimen
            // Example: a density of 3.0 and a width of 1080px give a 48px margin and a window
            // width of 1080 - 96 = 984px.
            val activeWidth = (displayMetrics.widthPixels - (horizontalMargin * 2)).toInt()
            window.attributes?.width = activeWidth
            // Assigning the attributes back is what makes the window apply the new width.
            window.attributes = window.attributes
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
