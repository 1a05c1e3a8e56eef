package com.lv.imanara.custom.common.paging

class PagingStateIdle : PagingState {
    override fun selected(pagingMachine: PagingMachine) { pagingMachine.startTap() }
    /**
     * Only state 2 starts a swipe; a selection while idle counts as a tap.
     */
    override fun stateChanged(pagingMachine: PagingMachine, state: Int) { if(state == 2) { pagingMachine.startSwipe() } }
}
