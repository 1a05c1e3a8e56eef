/*
 * Log operation OPEN_CHECKER_RESULT whose parameter string is "screenId=" followed by
 * screenId.valueOrEmpty().
 */
package com.lv.imanara.custom.tokupass.log

class OpenCheckerResult(
    private val screenId: TokuPassScreenId?,
) : TokuPassLogOperation(
    operation = "OPEN_CHECKER_RESULT",
), TokuPassLogParam {

    override fun getParameterString(): String =
        "screenId=${screenId.valueOrEmpty()}"
}
