/*
 * Log operation TAP_ABOUT, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapAbout : TokuPassLogOperation(
    operation = "TAP_ABOUT",
)
