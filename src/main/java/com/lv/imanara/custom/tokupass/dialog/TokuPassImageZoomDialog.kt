/*
 * Reuses CustomFlyerDialog unchanged, passing through its no-argument and image-URL constructors.
 */
package com.lv.imanara.custom.tokupass.dialog

import com.lv.imanara.custom.flyer.CustomFlyerDialog

class TokuPassImageZoomDialog : CustomFlyerDialog {
    constructor() : super()
    constructor(imageUrl: String) : super(imageUrl)
}
