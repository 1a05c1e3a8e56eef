/*
 * Log operation TAP_CHECKER whose parameter string is "screenId=" followed by
 * screenId.valueOrEmpty().
 */
package com.lv.imanara.custom.tokupass.log

class TapChecker(
    private val screenId: TokuPassScreenId?,
) : TokuPassLogOperation(
    operation = "TAP_CHECKER",
), TokuPassLogParam {

    override fun getParameterString(): String =
        "screenId=${screenId.valueOrEmpty()}"
}
