package com.lv.imanara.custom.common.paging

import androidx.viewpager.widget.ViewPager

class PagingStateTap : PagingState {
    override fun selected(pagingMachine: PagingMachine) { }
    /**
     * Returns to idle only on SCROLL_STATE_IDLE; further selections are ignored.
     */
    override fun stateChanged(pagingMachine: PagingMachine, state: Int) { if(state == ViewPager.SCROLL_STATE_IDLE) { pagingMachine.end() } }
}
