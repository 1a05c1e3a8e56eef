/*
 * Request object that Gson serializes with a manage code and a migrate code, both empty by
 * default.
 */
package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

data class MaBaasApiMigrateMemberInfoRequest(
        @SerializedName("a_manage_code") var manageCode:String = "",
        @SerializedName("a_migrate_code") var migrateCode:String = ""
)
