/*
 * Log operation TAP_CANCEL whose parameter string is "screenId=" followed by
 * screenId.valueOrEmpty().
 */
package com.lv.imanara.custom.tokupass.log

class TapCancel(
    private val screenId: TokuPassScreenId?,
) : TokuPassLogOperation(
    operation = "TAP_CANCEL",
), TokuPassLogParam {

    override fun getParameterString(): String =
        "screenId=${screenId.valueOrEmpty()}"
}
