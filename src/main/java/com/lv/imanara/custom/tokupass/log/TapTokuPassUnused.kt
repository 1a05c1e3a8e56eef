/*
 * Log operation with code TAP_TP_UNUSED and no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapTokuPassUnused : TokuPassLogOperation("TAP_TP_UNUSED")
