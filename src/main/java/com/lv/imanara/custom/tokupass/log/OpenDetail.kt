/*
 * Log operation OPEN_DETAIL with two key=value pairs joined by "|": for tokupassId "T1" the string
 * ends "|tokupassId=T1" after the screenId part.
 */
package com.lv.imanara.custom.tokupass.log

class OpenDetail(
    private val screenId: TokuPassScreenId?,
    private val tokupassId: String,
) : TokuPassLogOperation(
    operation = "OPEN_DETAIL",
), TokuPassLogParam {

    override fun getParameterString(): String =
        buildString {
            append("screenId=").append(screenId.valueOrEmpty())
            append("|tokupassId=").append(tokupassId)
        }
}
