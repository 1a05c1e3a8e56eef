/*
 * Log operation with code TAP_TP_ALL and no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapTokuPassAll : TokuPassLogOperation("TAP_TP_ALL")
