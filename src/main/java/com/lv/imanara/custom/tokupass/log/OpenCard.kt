/*
 * Log operation OPEN_CARD; buildString produces "screenId=" plus screenId.valueOrEmpty(), the same
 * shape as the other single-screen events.
 */
package com.lv.imanara.custom.tokupass.log

class OpenCard(
    private val screenId: TokuPassScreenId?,
) : TokuPassLogOperation(
    operation = "OPEN_CARD",
), TokuPassLogParam {

    override fun getParameterString(): String =
        buildString {
            append("screenId=").append(screenId.valueOrEmpty())
        }
}
