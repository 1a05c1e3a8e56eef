/*
 * Log operation SCROLL with no parameters; it does not implement TokuPassLogParam.
 */
package com.lv.imanara.custom.tokupass.log

class Scroll : TokuPassLogOperation(
    operation = "SCROLL",
)
