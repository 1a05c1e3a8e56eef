/*
 * Log operation OPEN_CHECKER whose parameter string is "screenId=" followed by
 * screenId.valueOrEmpty().
 */
package com.lv.imanara.custom.tokupass.log

class OpenChecker(
    private val screenId: TokuPassScreenId?,
) : TokuPassLogOperation(
    operation = "OPEN_CHECKER",
), TokuPassLogParam {

    override fun getParameterString(): String =
        "screenId=${screenId.valueOrEmpty()}"
}
