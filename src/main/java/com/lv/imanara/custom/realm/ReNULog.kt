package com.lv.imanara.custom.realm

/**
 * リアルタイム操作ログデータモデル用に利用するItemプロトコル
 */
interface ReNULog {
    /**
     * ログを取得するメソッド
     * @return 1件分の操作ログ
     */
    fun record(): String
}
