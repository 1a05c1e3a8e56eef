/*
 * Log operation SUCCESS_READ whose parameters are "|"-joined key=value pairs in fixed order:
 * screenId, resultCode, skuCode, numberOfTicket and, only when present, tokupassId. With
 * resultCode "00", skuCode "A1", numberOfTicket "2" and a null tokupassId, the string ends
 * "|resultCode=00|skuCode=A1|numberOfTicket=2".
 */
package com.lv.imanara.custom.tokupass.log

class SuccessRead(
    private val screenId: TokuPassScreenId?,
    private val resultCode: String,
    private val skuCode: String,
    private val numberOfTicket: String,
    private val tokupassId: String?,
) : TokuPassLogOperation(
    operation = "SUCCESS_READ",
), TokuPassLogParam {

    override fun getParameterString(): String =
        buildString {
            append("screenId=").append(screenId.valueOrEmpty())
            append("|resultCode=").append(resultCode)
            append("|skuCode=").append(skuCode)
            append("|numberOfTicket=").append(numberOfTicket)
            // A null id leaves the whole tokupassId pair out, not just its value.
            tokupassId?.let {
                append("|tokupassId=").append(tokupassId)
            }
        }
}
