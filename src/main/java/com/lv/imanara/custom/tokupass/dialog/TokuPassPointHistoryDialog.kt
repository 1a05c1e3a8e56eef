/*
 * Shows TokuPassPointHistoryAdapter pages in the image-slide base dialog. Both hooks are empty, so
 * every close path only dismisses and page changes do nothing.
 */
package com.lv.imanara.custom.tokupass.dialog

import com.lv.imanara.custom.tokupass.dialog.adapter.TokuPassPointHistoryAdapter

class TokuPassPointHistoryDialog : TokuPassImageSlideBaseDialog() {
    override fun onPageChanged(position: Int) {
    }

    override fun onCloseButtonClicked() {
    }

    override fun getFragmentPagerAdapter(): TokuPassPointHistoryAdapter {
        return TokuPassPointHistoryAdapter(childFragmentManager)
    }
}
