/*
 * Log operation with code TAP_TP_BTN and no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapTokuPassButton : TokuPassLogOperation("TAP_TP_BTN")
