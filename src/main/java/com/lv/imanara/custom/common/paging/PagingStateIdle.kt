package com.lv.imanara.custom.common.paging

import androidx.viewpager.widget.ViewPager

class PagingStateIdle : PagingState {
    override fun selected(pagingMachine: PagingMachine) { pagingMachine.startTap() }
    /**
     * Only SCROLL_STATE_SETTLING starts a swipe; a selection while idle counts as a tap.
     */
    override fun stateChanged(pagingMachine: PagingMachine, state: Int) { if(state == ViewPager.SCROLL_STATE_SETTLING) { pagingMachine.startSwipe() } }
}
