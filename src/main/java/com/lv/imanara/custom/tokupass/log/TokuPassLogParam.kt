/*
 * Operations implementing this supply the text stored as the log's parameter.
 */
package com.lv.imanara.custom.tokupass.log

/**
 * ログ送信時にパラメータを入力可能にするフラグ
 */
interface TokuPassLogParam {
    fun getParameterString(): String
}
