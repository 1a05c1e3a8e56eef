/*
 * Log operation TAP_HOWTOUSE, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapHowToUse : TokuPassLogOperation(
    operation = "TAP_HOWTOUSE",
)
