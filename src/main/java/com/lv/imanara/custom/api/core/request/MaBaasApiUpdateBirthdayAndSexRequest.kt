package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

/**
 * 誕生日・性別更新APIリクエスト
 *
 * @param nCardNumber カード番号
 * @param nBirthDay   誕生日
 * @param sex         性別
 */
class MaBaasApiUpdateBirthdayAndSexRequest(
    @SerializedName("n_card_number") var nCardNumber: String,
    @SerializedName("n_birth_day") var nBirthDay: String,
    @SerializedName("n_sex") var sex: String
)
