/*
 * Supplies the RecyclerView with one row per AboutTokuPassMenu constant, in declaration order, and
 * passes each tap back through the onClick function the activity provides. Each bind sets the
 * row's icon and title from its constant. It also resets the top margin, because RecyclerView
 * reuses row views at other positions.
 */
package com.lv.imanara.custom.tokupass

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.databinding.CustomViewAboutTokupassBinding

/**
 * とくパス詳細画面アダプター
 */
class AboutTokuPassAdapter(private val onClick: (menu: AboutTokuPassMenu) -> Unit): RecyclerView.Adapter<AboutTokuPassAdapter.AboutTokuPassHolder>() {

    /** ViewHolderクラス */
    inner class AboutTokuPassHolder(val binding: CustomViewAboutTokupassBinding) : RecyclerView.ViewHolder(binding.root)

    /** リスト */
    private val itemList: Array<AboutTokuPassMenu> = AboutTokuPassMenu.values()

    /** 行数 */
    override fun getItemCount(): Int = itemList.size

    /** Viewの作成 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutTokuPassHolder {
        // RecyclerView attaches the row itself, so attachToParent is false; the parent is still
        // passed so the inflated root gets layout params from it.
        return AboutTokuPassHolder(CustomViewAboutTokupassBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    /** Viewの設定 */
    override fun onBindViewHolder(holder: AboutTokuPassHolder, position: Int) {
        // バインディング
        val binding: CustomViewAboutTokupassBinding = holder.binding
        // アイテムを取り出し
        val item: AboutTokuPassMenu = itemList[position]

        // クリックイベント
        binding.root.setOnClickListener {
            // クリック時処理
            onClick.invoke(item)
        }

        // 先頭だけ、マージン追加 (再利用された先頭の行は戻す)
        // レイアウト
        val layoutParams = binding.root.layoutParams
        // マージンの追加
        if (layoutParams is MarginLayoutParams) {
            // The top margin is 16 for position 0 and 0 for every other row, and setMargins takes
            // raw pixels, not dp. Writing 0 clears the margin when the first row's view is reused
            // further down.
            layoutParams.setMargins(layoutParams.leftMargin, if (position == 0) 16 else 0, layoutParams.rightMargin, layoutParams.bottomMargin)
            // レイアウトの反映
            binding.root.layoutParams = layoutParams
        }

        // 値をセット
        binding.imageIcon.setImageResource(item.iconRes)
        binding.textTitle.setText(item.titleRes)
    }

}
