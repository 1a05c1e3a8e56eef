package com.lv.imanara.custom.tokupass

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dortalor.R

/**
 * とくパス詳細画面 メニューリスト
 */
enum class AboutTokuPassMenu(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    // とくパスとは
    WHAT_IS(R.drawable.ico_about, R.string.custom_about_tokupass_what_is),
    // とくパスの選びかた
    SELECT(R.drawable.ico_tokupasu_list, R.string.custom_about_tokupass_how_to_select),
    // とくパス商品の見つけかた
    FIND(R.drawable.ico_method_search, R.string.custom_about_tokupass_how_to_find_product),
    // チャレンジの達成状況の確認
    CHALLENGE(R.drawable.ico_challenge, R.string.custom_about_tokupass_confirm_challenge),
    // ポイント履歴の確認
    POINT(R.drawable.ico_point_history, R.string.custom_about_tokupass_confirm_point_history),
}
