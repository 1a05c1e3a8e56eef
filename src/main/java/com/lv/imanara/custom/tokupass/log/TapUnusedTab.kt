/*
 * Log operation with code TAP_UNUSED_TAB and no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapUnusedTab : TokuPassLogOperation("TAP_UNUSED_TAB")
