/*
 * Builds on the banner list adapter by adding a per-row click callback that receives the row's
 * pass, and an overlay image chosen from the pass's recommend and active flags.
 */
package com.lv.imanara.custom.tokupass.list

import com.lv.imanara.custom.tokupass.TokuPassBannerListAdapter
import com.lv.imanara.custom.tokupass.api.result.CustomerTokuPassInfo
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.dortalor.R

class TokuPassListAdapter(
    tokuPassInfo: CustomTokuPassInfo,
    list: List<CustomerTokuPassInfo>,
    private val callback: (CustomerTokuPassInfo) -> Unit
) : TokuPassBannerListAdapter(tokuPassInfo, list) {

    override fun onBindViewHolder(holder: TokuPassListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val tokuPass = list[position]
        holder.binding.apply {
            root.setOnClickListener { callback(tokuPass) }
            // The order of the checks matters: both flags true gives the recommended in-use label,
            // and a recommend-only pass gets the recommended exchange image. An active-only pass
            // gets the in-use label, and a pass with neither flag gets the plain exchange image.
            val overlayId = when {
                tokuPass.isRecommend && tokuPass.isActiveTokuPass -> R.drawable.tokupass_recommend_in_use_label
                tokuPass.isRecommend -> R.drawable.tokupass_recommend_exchange_for_apple
                tokuPass.isActiveTokuPass -> R.drawable.tokupass_in_use_label
                else -> R.drawable.tokupass_exchange_for_apple
            }
            imageOverlay.setImageResource(overlayId)
        }
    }
}
