package com.lv.imanara.custom.tokupass.dialog

import com.lv.imanara.custom.tokupass.dialog.adapter.TokuPassChallengeAdapter

/**
 * Slides explaining the challenge progress; closing only dismisses the dialog.
 */
class TokuPassChallengeDialog : TokuPassImageSlideBaseDialog() {
    override fun onPageChanged(position: Int) {
    }

    override fun onCloseButtonClicked() {
    }

    override fun getFragmentPagerAdapter(): TokuPassChallengeAdapter {
        return TokuPassChallengeAdapter(childFragmentManager)
    }
}
