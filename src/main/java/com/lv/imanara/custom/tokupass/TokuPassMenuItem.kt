/*
 * Defines the menu rows, and the declaration order is the order on screen, because the adapter
 * reads values(). Each constant pairs a drawable icon with title and description string resources.
 */
package com.lv.imanara.custom.tokupass

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dortalor.R

/**
 * トクパスメインメニューリスト
 */
enum class TokuPassMenuItem(@DrawableRes val iconRes: Int,  @StringRes val titleRes: Int,  @StringRes val textRes: Int) {
    /**
     * Must stay first, because the activity refreshes position 0 to update this row's badge.
     */
    LIST(R.drawable.ico_tokupasu_list, R.string.custom_tokupass_menu_list_title, R.string.custom_tokupass_menu_list_text),
    CHALLENGE(R.drawable.ico_challenge, R.string.custom_tokupass_menu_challenge_title, R.string.custom_tokupass_menu_challenge_text),
    HISTORY(R.drawable.ico_point_history, R.string.custom_tokupass_menu_history_title, R.string.custom_tokupass_menu_history_text),
    CHECKER(R.drawable.ico_tokupasu_checker, R.string.custom_tokupass_menu_checker_title, R.string.custom_tokupass_menu_checker_text),
    ABOUT(R.drawable.ico_tokupasu_about, R.string.custom_tokupass_menu_about_title, R.string.custom_tokupass_menu_about_text)
}
