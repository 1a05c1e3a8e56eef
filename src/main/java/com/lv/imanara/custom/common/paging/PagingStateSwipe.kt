package com.lv.imanara.custom.common.paging

class PagingStateSwipe : PagingState {
    override fun selected(pagingMachine: PagingMachine) { }
    /**
     * Returns to idle only on state 0; selection during a swipe is ignored.
     */
    override fun stateChanged(pagingMachine: PagingMachine, state: Int) { if(state == 0) { pagingMachine.end() } }
}
