/*
 * Maps a parsed member-migration XML response to an optional error message.
 */
package com.lv.imanara.custom.api.core.result

import android.content.Context

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.dortalor.R

import org.simpleframework.xml.Element

/**
 * 会員情報移行APIリザルト
 */
class MaBaasApiMigrateMemberInfoResult : MaBaasApiBaseResult() {

    @get:Element(name = "result", required = false)
    @set:Element(name = "result", required = false)
    var result: String? = null

    /**
     * Only the exact, case-sensitive "success" gives null; null, "Success" or any other value
     * gives the invalid-migration message.
     */
    fun displayMessage(context: Context): String? = when (result) {
        "success" -> null
        else -> context.getString(R.string.custom_error_migrate_invalid)
    }
}
