/*
 * Log operation TAP_HOWTO_SEARCH, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapHowToSearch : TokuPassLogOperation(
    operation = "TAP_HOWTO_SEARCH",
)
