/*
 * Base for API outcome types; it copies the result's guidance text, or null without a result.
 */
package com.lv.imanara.custom.tokupass.api

import com.lv.imanara.custom.tokupass.api.result.TokuPassResult

abstract class TokuPassApiResultType(result: TokuPassResult? = null) {
    var guidanceText: String? = result?.guidanceText()
}
