/*
 * TAP_PASSPORT operation whose parameter pipes together the screen ID value (empty if null) and
 * the tokupass ID.
 */
package com.lv.imanara.custom.tokupass.log

class TapPassport(
    private val screenId: TokuPassScreenId?,
    private val tokupassId: String
) : TokuPassLogOperation("TAP_PASSPORT"), TokuPassLogParam {
    override fun getParameterString(): String {
        return "screenId=${screenId.valueOrEmpty()}|tokupassId=${tokupassId}"
    }
}
