/*
 * Log operation TAP_HIST, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapHistory : TokuPassLogOperation(
    operation = "TAP_HIST",
)
