/*
 * Each paging state reacts to page selection and scroll changes by switching the machine.
 */
package com.lv.imanara.custom.common.paging

interface PagingState {

    fun selected(pagingMachine: PagingMachine)

    fun stateChanged(pagingMachine: PagingMachine, state: Int)

}
