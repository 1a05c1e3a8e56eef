/*
 * TAP_TP_INFO operation whose parameter is screenId= plus the screen ID value, empty if null.
 */
package com.lv.imanara.custom.tokupass.log

class TapTokuPassInfo(
    private val screenId: TokuPassScreenId?) : TokuPassLogOperation("TAP_TP_INFO"), TokuPassLogParam {
    override fun getParameterString(): String {
        return "screenId=${screenId.valueOrEmpty()}"
    }
}
