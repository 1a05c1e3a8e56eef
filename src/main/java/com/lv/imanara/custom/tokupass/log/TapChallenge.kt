/*
 * Log operation TAP_CHALLENGE, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapChallenge : TokuPassLogOperation(
    operation = "TAP_CHALLENGE",
)
