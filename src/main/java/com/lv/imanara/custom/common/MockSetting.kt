/*
 * Holds mock server endpoints and a mock flag. setMock stores the flag in shared preferences under
 * KEY_USE_MOCK, while isMock returns false without reading it.
 */
package com.lv.imanara.custom.common

import com.lv.imanara.core.base.util.SharedPreferencesUtil

/**
 * モックを利用する場合はtrueにする
 */
object MockSetting {
    private const val KEY_USE_MOCK = "key_use_mock"

    const val TOKU_PASS_ENDPOINT = "http://203.0.113.15:5005/mockapp/tokupass"
    const val MA_BAAS_DOMAIN = "http://203.0.113.15:5005/mockapp/lv"
    const val RENU_ENDPOINT = "http://203.0.113.15:5005/mockapp/renu"

    /**
     * モックを利用するかどうかを設定する
     * @param value Boolean
     */
    fun setMock(value: Boolean) {
        SharedPreferencesUtil.setBoolean(KEY_USE_MOCK, value)
    }

    /**
     * モックを利用するかどうかを返す
     * @return Boolean
     */
    fun isMock(): Boolean {
        return false
    }


}
