/*
 * Log operation with code TAP_USED_TAB and no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapUsedTab : TokuPassLogOperation("TAP_USED_TAB")
