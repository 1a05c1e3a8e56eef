package com.lv.imanara.custom.api.core.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 誕生日・性別取得APIリザルト
 *
 * @property date          処理日付
 * @property stat          処理結果
 * @property errorCode     エラーコード
 * @property errorMsg      エラーメッセージ
 * @property birthDay      誕生日
 * @property sex           性別
 */
data class MaBaasApiGetBirthdayAndSexResult(
    @SerializedName("date") var date: String? = null,
    @SerializedName("stat") var stat: String? = null,
    @SerializedName("error_code") var errorCode: String? = null,
    @SerializedName("error_msg") var errorMsg: String? = null,
    @SerializedName("birth_day") var birthDay: String? = null,
    @SerializedName("sex") var sex: String? = null
) : Serializable
