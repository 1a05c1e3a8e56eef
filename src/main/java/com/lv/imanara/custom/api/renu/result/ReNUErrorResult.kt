/*
 * Turns a ReNU error result into a message and a flag for the caller. Subclasses supply
 * errorMessages, and hasErrorCode checks only the first entry.
 */
package com.lv.imanara.custom.api.renu.result

import android.content.Context
import com.dortalor.R
import retrofit.client.Response

abstract class ReNUErrorResult {
    abstract val errorMessages: List<ReNUError>?

    fun displayMessage(context: Context, response: Response?): Pair<String?, Boolean> {
        val messages = errorMessages
        return when {
            // A null list gives no message and false. The generic server message sets the flag
            // only for HTTP 401 or 403, and a null response gives false.
            messages == null -> Pair(null, false)
            hasErrorCode("404001") -> Pair(context.getString(R.string.custom_error_renu_404001), true)
            hasErrorCode("503001") -> Pair(context.getString(R.string.custom_error_renu_503001), true)
            else -> Pair(context.getString(R.string.custom_error_server),
                    listOf(403, 401).contains(response?.status))
        }
    }

    private fun hasErrorCode(reasonCode: String?): Boolean {
        if (reasonCode.isNullOrEmpty()) return false
        // Only the first entry is compared; a missing or empty list matches no code
        val first = errorMessages?.firstOrNull() ?: return false
        return reasonCode == first.reasonCode
    }
}
