package com.lv.imanara.custom.tokupass.api.result

/**
 * TOKU PASS APIの実行結果
 */
abstract class TokuPassResult {
    /**
     * APIの処理結果メッセージ
     */
    abstract val errorMessages: List<TokuPassError>?

    /**
     * 処理結果メッセージのうち最初の案内文
     */
    fun guidanceText(): String? = errorMessages?.firstNotNullOfOrNull { it.guidanceText }
}
