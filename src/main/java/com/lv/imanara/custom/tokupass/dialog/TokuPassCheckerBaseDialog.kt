package com.lv.imanara.custom.tokupass.dialog

/**
 * Image slides shown over the checker: only the width is fixed, the height wraps the content.
 */
abstract class TokuPassCheckerBaseDialog : TokuPassImageSlideBaseDialog() {
    override val isFullHeight = false
}
