/*
 * Log operation OPEN_HIST whose parameter string is "screenId=" followed by
 * screenId.valueOrEmpty().
 */
package com.lv.imanara.custom.tokupass.log

class OpenHistory(
    private val screenId: TokuPassScreenId?,
) : TokuPassLogOperation(
    operation = "OPEN_HIST",
), TokuPassLogParam {

    override fun getParameterString(): String =
        "screenId=${screenId.valueOrEmpty()}"
}
