/*
 * Log operation TAP_HOWTO_SELECT, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapHowToSelect : TokuPassLogOperation(
    operation = "TAP_HOWTO_SELECT",
)
