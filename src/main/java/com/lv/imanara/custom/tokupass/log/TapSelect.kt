/*
 * Log operation with code TAP_SELECT and no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapSelect : TokuPassLogOperation("TAP_SELECT")
