package com.lv.imanara.custom.tokupass.log

/**
 * トクパスログ送信操作
 */
sealed class TokuPassLogOperation(operation: String) { val operationCode: String = operation }

// 画面IDの値、nullの場合は空文字
internal fun TokuPassScreenId?.valueOrEmpty(): String = this?.value ?: ""
