/*
 * Log operation TAP_HOWTO_HIST, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapHowToHistory : TokuPassLogOperation(
    operation = "TAP_HOWTO_HIST",
)
