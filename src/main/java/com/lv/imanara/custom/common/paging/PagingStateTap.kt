package com.lv.imanara.custom.common.paging

class PagingStateTap : PagingState {
    override fun selected(pagingMachine: PagingMachine) { }
    /**
     * Returns to idle only on state 0; further selections are ignored.
     */
    override fun stateChanged(pagingMachine: PagingMachine, state: Int) { if(state == 0) { pagingMachine.end() } }
}
