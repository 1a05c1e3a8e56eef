/*
 * Log operation TAP_HOWTO_CHALLENGE, recorded with no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapHowToChallenge : TokuPassLogOperation(
    operation = "TAP_HOWTO_CHALLENGE",
)
