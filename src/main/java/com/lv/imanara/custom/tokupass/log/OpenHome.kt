/*
 * Log operation OPEN_HOME whose parameter string is "screenId=" followed by
 * screenId.valueOrEmpty().
 */
package com.lv.imanara.custom.tokupass.log

class OpenHome(
    private val screenId: TokuPassScreenId?,
) : TokuPassLogOperation(
    operation = "OPEN_HOME",
), TokuPassLogParam {

    override fun getParameterString(): String =
        "screenId=${screenId.valueOrEmpty()}"
}
