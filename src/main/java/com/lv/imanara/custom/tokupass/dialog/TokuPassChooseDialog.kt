/*
 * Fills the image-slide base dialog with TokuPassChooseAdapter pages. When Back, the close button
 * or Next on the last page dismisses it, onClose runs.
 */
package com.lv.imanara.custom.tokupass.dialog

import com.lv.imanara.custom.tokupass.dialog.adapter.TokuPassChooseAdapter

class TokuPassChooseDialog(private val onClose: () -> Unit = {}) : TokuPassImageSlideBaseDialog() {
    override fun onPageChanged(position: Int) {
    }

    override fun onCloseButtonClicked() {
        onClose.invoke()
    }

    override fun getFragmentPagerAdapter(): TokuPassChooseAdapter {
        return TokuPassChooseAdapter(childFragmentManager)
    }
}
