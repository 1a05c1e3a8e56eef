package com.lv.imanara.custom.api.renu.request

import com.google.gson.annotations.SerializedName

/**
 * ////////////////////////////////////////////////////////////////////////////////
 * API名：ログ情報格納
 */

data class LogStoreRequest(
        /** 送信ログ */
        @SerializedName("logs")
        var logs: List<String>? = null
)
