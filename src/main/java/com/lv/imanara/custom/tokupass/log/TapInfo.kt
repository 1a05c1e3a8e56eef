/*
 * Log operation TAP_INFO, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapInfo : TokuPassLogOperation(
    operation = "TAP_INFO",
)
