/*
 * Log operation TAP_CARD, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapCard : TokuPassLogOperation(
    operation = "TAP_CARD",
)
