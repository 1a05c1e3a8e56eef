/*
 * Fills the image-slide base dialog with TokuPassHowToFindProductAdapter pages. After any close
 * path dismisses it, the caller's onClose runs, and page changes are ignored.
 */
package com.lv.imanara.custom.tokupass.dialog

import com.lv.imanara.custom.tokupass.dialog.adapter.TokuPassHowToFindProductAdapter

class TokuPassHowToFindProductDialog(private val onClose: () -> Unit = {}) : TokuPassImageSlideBaseDialog() {
    override fun onPageChanged(position: Int) {
    }

    override fun onCloseButtonClicked() {
        onClose.invoke()
    }

    override fun getFragmentPagerAdapter(): TokuPassHowToFindProductAdapter {
        return TokuPassHowToFindProductAdapter(childFragmentManager)
    }
}
