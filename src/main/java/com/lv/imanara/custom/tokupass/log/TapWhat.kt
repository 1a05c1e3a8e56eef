/*
 * Log operation with code TAP_WHAT and no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapWhat : TokuPassLogOperation("TAP_WHAT")
