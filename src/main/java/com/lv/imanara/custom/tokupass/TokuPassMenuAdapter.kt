/*
 * Binds one row per TokuPassMenuItem constant, in declaration order, and forwards row clicks to
 * the callback supplied by the activity. Only the LIST row touches the badge: the badge is hidden
 * when the stored badge date equals the current season's badgeUpdateDate, and shown otherwise. The
 * activity refreshes that row by notifying position 0.
 */
package com.lv.imanara.custom.tokupass

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.tokupass.util.TokuPassSeason
import com.dortalor.databinding.CustomViewTokupassMenuBinding

/**
 * トクパスメインメニューアダプター
 */
class TokuPassMenuAdapter(
    private val callback: (TokuPassMenuItem) -> Unit
) : RecyclerView.Adapter<TokuPassMenuAdapter.TokuPassMenuViewHolder>() {

    /** メニューリスト */
    private val itemList = TokuPassMenuItem.values()

    /** ViewHolder 生成 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokuPassMenuViewHolder {
        val binding = CustomViewTokupassMenuBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TokuPassMenuViewHolder(binding)
    }

    /** ViewHolder 紐付け */
    override fun onBindViewHolder(holder: TokuPassMenuViewHolder, position: Int) {
        val item = itemList[position]
        holder.binding.apply {
            // The listener is reassigned on every bind, so a recycled holder always reports the
            // item it currently shows.
            root.setOnClickListener { callback(item) }

            // 1段目は上にマージンを設定
            if (position == 0) {
                (root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // setMargins takes raw pixels, so this is 16 px, not 16 dp. The left, right
                    // and bottom margins are kept as they are.
                    setMargins(leftMargin, 16, rightMargin, bottomMargin)
                    // Assigning layoutParams back makes the view request a layout so the new top
                    // margin takes effect.
                    root.layoutParams = this
                }
            }

            // リストの場合はバッジチェック
            if (item == TokuPassMenuItem.LIST) {
                // Returns null when no date has been stored yet.
                val savedDate = SharedPreferencesUtil.getString(CustomInfo.KEY_TOKUPASS_BADGE_UPDATE_DATE, null)
                val badgeUpdateDate = TokuPassSeason.getNowSeason().badgeUpdateDate
                // Example: a stored value of A against a season date of B shows the badge. Once A
                // is stored for a season whose date is A, the badge is hidden.
                badge.visibility = if (badgeUpdateDate == savedDate) View.GONE else View.VISIBLE
            }

            imageIcon.setImageResource(item.iconRes)
            textTitle.setText(item.titleRes)
            textMessage.setText(item.textRes)
        }
    }

    /** アイテム数 */
    override fun getItemCount() = itemList.size

    /** ViewHolder */
    inner class TokuPassMenuViewHolder(val binding: CustomViewTokupassMenuBinding) :
        RecyclerView.ViewHolder(binding.root)
}
