/*
 * Tracks whether a ViewPager page change came from a tap or a swipe. It forwards selection and
 * scroll-state events to one of three shared, stateless state objects, which switch the machine
 * through startTap, startSwipe and end.
 */
package com.lv.imanara.custom.common.paging

/**
 * Pagingのステートマシン
 */
class PagingMachine {

    companion object {
        private val idle = PagingStateIdle()
        private val swipe = PagingStateSwipe()
        private val tap = PagingStateTap()
    }

    var pagingState: PagingState = idle

    /**
     * Compares against the shared companion instances, so any other state object reads as Idle.
     */
    val state: State
        get() = when(pagingState) {
            swipe -> { State.Swipe }
            tap -> { State.Tap }
            else -> { State.Idle }
        }

    fun selected() { pagingState.selected(this) }

    fun stateChanged(state: Int) { pagingState.stateChanged(this, state) }

    fun startTap() { pagingState = tap }

    fun startSwipe() { pagingState = swipe }

    fun end() { pagingState = idle }

    enum class State {
        Idle,
        Swipe,
        Tap
    }

}
