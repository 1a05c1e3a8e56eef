/*
 * Gson-mapped response with date, stat, error code, error message and migration code; each field
 * defaults to null, so a missing JSON key leaves null.
 */
package com.lv.imanara.custom.api.core.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaBassApiGetMigrationCodeResult(
    @SerializedName("date") var date:String? = null,
    @SerializedName("stat") var stat:String? = null,
    @SerializedName("error_code") var errorCode:String? = null,
    @SerializedName("error_msg") var errorMsg:String? = null,
    @SerializedName("migration_code") var migrationCode:String? = null,
): Serializable {
}
