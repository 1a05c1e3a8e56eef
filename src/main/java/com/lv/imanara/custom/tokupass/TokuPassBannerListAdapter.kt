/*
 * Shows one banner image for each CustomerTokuPassInfo in list, keeping the list's order. Each
 * image address is tokuPassInfo.imageFileBaseURL joined with the entry's bannerImageFileName. That
 * address passes through CustomCouponUtil.appendQueryTimeStamp before Glide loads it into the
 * row's image view. The class is open and its constructor properties are protected, so subclasses
 * can reuse both the data and this binding.
 */
package com.lv.imanara.custom.tokupass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.coupon.common.CustomCouponUtil
import com.lv.imanara.custom.tokupass.api.result.CustomerTokuPassInfo
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import com.dortalor.databinding.CustomViewTokupassListBinding

/**
 * とくパス告知画像リストのアダプター
 */
open class TokuPassBannerListAdapter(
    protected val tokuPassInfo: CustomTokuPassInfo,
    protected val list: List<CustomerTokuPassInfo>
): RecyclerView.Adapter<TokuPassBannerListAdapter.TokuPassListViewHolder>() {

    companion object {
        /** TAG */
        private const val TAG = "TokuPassBannerListAdapter"
    }

    /** Viewの作成 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokuPassListViewHolder {
        return TokuPassListViewHolder(
            CustomViewTokupassListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    /** ViewのBind処理 */
    override fun onBindViewHolder(holder: TokuPassListViewHolder, position: Int) {
        // 取り出し
        val info = list[position]
        // バインディング
        val binding: CustomViewTokupassListBinding = holder.binding
        // バナー表示
        LogUtil.d(TAG, "[onBindViewHolder] bannerImageFileName = ${info.bannerImageFileName}")
        // Plain string concatenation adds no separator, so the base URL must already end where the
        // file name starts. into() on a recycled row replaces any earlier Glide request still
        // pending for that image view.
        Glide.with(binding.root)
            // URLにタイムスタンプを付与する
            .load(CustomCouponUtil.appendQueryTimeStamp(tokuPassInfo.imageFileBaseURL + info.bannerImageFileName))
            .into(binding.image)
    }

    /** 行数 */
    override fun getItemCount(): Int {
        // The row count follows the list given at construction; a change made elsewhere to a
        // mutable backing list is not announced to RecyclerView.
        return list.size
    }

    /** ViewHolderクラス */
    inner class TokuPassListViewHolder(val binding: CustomViewTokupassListBinding) : RecyclerView.ViewHolder(binding.root)

}
