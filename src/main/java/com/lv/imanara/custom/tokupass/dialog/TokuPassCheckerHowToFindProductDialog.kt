/*
 * Feeds TokuPassHowToFindProductAdapter pages into TokuPassCheckerBaseDialog and runs the caller's
 * onClose from onCloseButtonClicked, while page changes are ignored.
 */
package com.lv.imanara.custom.tokupass.dialog

import com.lv.imanara.custom.tokupass.dialog.adapter.TokuPassHowToFindProductAdapter

class TokuPassCheckerHowToFindProductDialog(private val onClose: () -> Unit = {}) : TokuPassCheckerBaseDialog() {
    override fun onPageChanged(position: Int) {
    }

    override fun onCloseButtonClicked() {
        onClose.invoke()
    }

    override fun getFragmentPagerAdapter(): TokuPassHowToFindProductAdapter {
        return TokuPassHowToFindProductAdapter(childFragmentManager)
    }
}
