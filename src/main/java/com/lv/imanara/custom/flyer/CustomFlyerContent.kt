/*
 * Pairs a flyer title with the benefits shown under it.
 */
package com.lv.imanara.custom.flyer

import com.lv.imanara.core.maapi.result.entity.BenefitData

data class CustomFlyerContent(
    val title: String,
    val list: MutableList<BenefitData>
)
