/*
 * Runs a paged guidance screen whose pager is filled by TokuPassGuidanceAdapter, with a listener
 * keeping the page text, indicator and next-button label in step with the selected page. While
 * CustomTokuPassInfo reports the guidance as needed, the close button is hidden and the last
 * page's button opens the benefits dialog, then the selection dialog, whose callback records the
 * guidance as shown before leaving. Otherwise both the close button and the last page's button
 * just finish the activity.
 */
package com.lv.imanara.custom.tokupass.guidance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.tokupass.dialog.TokuPassChooseDialog
import com.lv.imanara.custom.tokupass.dialog.TokuPassInitialBenefitsDialog
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.dortalor.R
import com.dortalor.databinding.CustomActivityTokupassGuidanceBinding

class TokuPassGuidanceActivity : MAActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TokuPassGuidanceActivity::class.java)
        }
    }

    /**
     * Built on first use from the application context rather than from the activity.
     */
    private val customTokuPassInfo: CustomTokuPassInfo by lazy {
        CustomTokuPassInfo.getInstance(applicationContext)
    }

    private lateinit var binding: CustomActivityTokupassGuidanceBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_tokupass_guidance)
        if (customTokuPassInfo.needShowingTokuPassGuidance()) {
            binding.btnClose.visibility = View.GONE
        } else {
            binding.btnClose.visibility = View.VISIBLE
        }
        val adapter = TokuPassGuidanceAdapter(supportFragmentManager)
        binding.pager.adapter = adapter
        // Set here because the listener below fires only on page changes, not for the page shown
        // at start.
        binding.textCurrentPage.text = getString(R.string.custom_tokupass_guidance_page_indicator, 1, adapter.count)
        binding.indicator.setViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.textCurrentPage.text = getString(R.string.custom_tokupass_guidance_page_indicator, position + 1, adapter.count)
                val resId: Int
                = if(position == adapter.count - 1) {
                    R.string.custom_tokupass_guidance_button_close
                } else {
                    R.string.custom_tokupass_guidance_button_next
                }
                binding.buttonNext.setText(resId)
                binding.indicator.setCurrentItem(position)
            }
        })
        binding.btnClose.setOnClickListener { finish() }
        binding.buttonNext.setOnClickListener {
            // Uses the same last-page test as the listener, reading currentItem at click time.
            if(binding.pager.currentItem == adapter.count - 1) {
                if(customTokuPassInfo.needShowingTokuPassGuidance()) {
                    showBenefitDialog()
                } else {
                    finish()
                }
            } else {
                binding.pager.currentItem = binding.pager.currentItem + 1
            }
        }
    }

    private fun showBenefitDialog() {
        // The benefits dialog receives a lambda that opens the selection dialog, which chains the
        // two; both dialogs are shown on supportFragmentManager with a null tag.
        TokuPassInitialBenefitsDialog { showSelectionDialog() }.show(supportFragmentManager, null)
    }

    private fun showSelectionDialog() {
        TokuPassChooseDialog({
            customTokuPassInfo.setShowedTokuPassGuidance()
            Logic(this).transTokupassList(null)
            finish()
        }).show(supportFragmentManager, null)
    }
}
