/*
 * Base for paged guide dialogs: a subclass supplies the FragmentPagerAdapter and two hooks, and
 * this class inflates the pager layout, wires the pager, indicator, Next and close buttons, and
 * sizes the window. onViewCreated installs the Back handler and then calls setupViews once the
 * binding exists. onResume sets the width and, by default, the full screen height. Back, the close
 * button and Next on the last page each dismiss first and then call onCloseButtonClicked.
 */
package com.lv.imanara.custom.tokupass.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.dortalor.R
import com.dortalor.databinding.CustomDialogTokupassImageSlideBinding

abstract class TokuPassImageSlideBaseDialog : DialogFragment() {
    /**
     * Evaluated on first use, which is setupViews during onViewCreated; it is null only if no
     * context was attached at that moment, and that result is kept.
     */
    private val customTokuPassInfo: CustomTokuPassInfo? by lazy {
        context?.let {
            CustomTokuPassInfo.getInstance(
                it
            )
        }
    }

    protected var binding: CustomDialogTokupassImageSlideBinding? = null
    /**
     * A subclass can override this with false to keep the window's own height in onResume.
     */
    protected open val isFullHeight = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.custom_dialog_tokupass_image_slide,
            null,
            false
        )

        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Back does the same as the close button, and the isCancelable = false set in setupViews
        // stops the dialog from cancelling itself on Back.
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                onCloseButtonClicked()
                true
            } else {
                false
            }
        }

        setupViews()
    }

    private fun setupViews() {
        isCancelable = false

        // A missing CustomTokuPassInfo counts as false, so the close button is then shown.
        val isFirstAppLogin = customTokuPassInfo?.needShowingTokuPassGuidance() ?: false
        if (isFirstAppLogin) {
            binding?.btnClose?.visibility = View.GONE
        } else {
            binding?.btnClose?.visibility = View.VISIBLE
        }

        binding?.let { binding ->
            val pagerAdapter = getFragmentPagerAdapter()

            // One adapter instance is created per setupViews call, and both the label check and
            // the Next check compare against its count.
            with(binding) {
                pager.adapter = pagerAdapter
                indicator.setViewPager(binding.pager)
                binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    // Example: with a count of 3, selecting position 2 switches the label to the
                    // close text and any other position back to the next text. The listener is
                    // added after the adapter, so page 0 is never reported here and starts with
                    // the layout's label.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        onPageChanged(position)
                        // 最後のページ時とそれ以外とでボタンラベルを変える
                        buttonNext.setText(if (position == pagerAdapter.count - 1) R.string.custom_tokupass_guidance_button_close else R.string.custom_tokupass_guidance_button_next)
                        indicator.setCurrentItem(position)
                    }
                })

                btnClose.setOnClickListener {
                    dismiss()
                    this@TokuPassImageSlideBaseDialog.onCloseButtonClicked()
                }

                buttonNext.setOnClickListener {
                    if (pager.currentItem == pagerAdapter.count - 1) {
                        // 最後のページならダイアログを閉じる
                        dismiss()
                        this@TokuPassImageSlideBaseDialog.onCloseButtonClicked()
                    } else {
                        // Advancing the page fires onPageSelected, which updates the label and the
                        // indicator.
                        pager.currentItem += 1
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            // 幅を設定
            // 左右の余白(16dp)をサイズから除いた値を設定する
            val displayMetrics = resources.displayMetrics
            val dimen = 16
            val horizontalMargin = displayMetrics.density * dimen
            val activeWidth = (displayMetrics.widthPixels - (horizontalMargin * 2)).toInt()
            window.attributes?.width = activeWidth
            // With a density of 3.0 on a 1080x2340px screen, the window becomes 984px wide and
            // 2340px high.
            if (isFullHeight) window.attributes?.height = resources.displayMetrics.heightPixels
            window.attributes = window.attributes
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called once per setupViews, and its count decides which page is the last.
     */
    abstract fun getFragmentPagerAdapter(): FragmentPagerAdapter

    abstract fun onPageChanged(position: Int)

    abstract fun onCloseButtonClicked()
}
