/*
 * Log operation TAP_ALL_TAB, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapAllTab : TokuPassLogOperation(
    operation = "TAP_ALL_TAB",
)
