/*
 * Log operation TAP_ENABLE, built like TAP_DL_ENABLE: screenId, tokupassId and numberOfTicket
 * joined by "|", ending for example "|tokupassId=T1|numberOfTicket=3".
 */
package com.lv.imanara.custom.tokupass.log

class TapEnable(
    private val screenId: TokuPassScreenId?,
    private val tokupassId: String,
    private val numberOfTicket: String,
) : TokuPassLogOperation(
    operation = "TAP_ENABLE",
), TokuPassLogParam {

    override fun getParameterString(): String =
        buildString {
            append("screenId=").append(screenId.valueOrEmpty())
            append("|tokupassId=").append(tokupassId)
            append("|numberOfTicket=").append(numberOfTicket)
        }
}
