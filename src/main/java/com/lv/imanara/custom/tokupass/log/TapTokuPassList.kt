/*
 * Log operation with code TAP_TP_LIST and no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapTokuPassList : TokuPassLogOperation("TAP_TP_LIST")
