/*
 * Maps tokupass screens to three-digit string codes that log operations embed in their parameter
 * text. fromValue turns a stored code back into its constant, and getScreenIdOrNull picks the
 * constant for an activity by its runtime type.
 */
package com.lv.imanara.custom.tokupass.log

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.tokupass.AboutTokuPassActivity
import com.lv.imanara.custom.tokupass.TokuPassChallengeProgressActivity
import com.lv.imanara.custom.tokupass.TokuPassCheckerActivity
import com.lv.imanara.custom.tokupass.TokuPassCheckerResultActivity
import com.lv.imanara.custom.tokupass.TokuPassMenuActivity
import com.lv.imanara.custom.tokupass.TokuPassPointHistoryActivity
import com.lv.imanara.custom.tokupass.list.TokuPassListActivity
import com.lv.imanara.module.basic.TopActivity

/**
 * トクパス画面識別子
 */
enum class TokuPassScreenId(val value: String) {
    /**
     * Codes are zero-padded strings, so matching is textual: "1" does not match "001".
     */
    HOME("001"),
    MEMBER_CARD("002"),
    TOKU_PASS_MENU("003"),
    TOKU_PASS_LIST("004"),
    TOKU_PASS_DETAIL("005"),
    CHALLENGE("006"),
    POINT_HISTORY("007"),
    TOKU_PASS_CHECKER("008"),
    TOKU_PASS_CHECKER_RESULT("009"),
    ABOUT_TOKU_PASS("010");

    companion object {
        /**
         * valueに対応する列挙子を取り出す
         * 引数のvalueに対応する列挙子がない場合、nullを返却する。
         */
        @JvmStatic
        fun fromValue(value: String?): TokuPassScreenId? {
            // Linear scan over the ten constants; null or an unknown code such as "011" falls
            // through to null.
            TokuPassScreenId.values().forEach {
                if (it.value == value) return it
            }
            return null
        }

        // Activityのインスタンスから画面IDを取得する
        @JvmStatic
        fun getScreenIdOrNull(maActivity: MAActivity): TokuPassScreenId? {
            // MEMBER_CARD and TOKU_PASS_DETAIL have no activity branch, so they are never returned
            // here; is-checks run top to bottom, so an activity matching two branches gets the
            // first.
            return when (maActivity) {
                // トップ画面
                is TopActivity -> HOME
                // トクバスメニュー画面
                is TokuPassMenuActivity -> TOKU_PASS_MENU
                // トクパス一覧画面
                is TokuPassListActivity -> TOKU_PASS_LIST
                // トクパスへチャレンジ画面
                is TokuPassChallengeProgressActivity -> CHALLENGE
                // ポイント履歴画面
                is TokuPassPointHistoryActivity -> POINT_HISTORY
                // とくぱすで出来ること確認画面
                is TokuPassCheckerActivity -> TOKU_PASS_CHECKER
                is TokuPassCheckerResultActivity -> TOKU_PASS_CHECKER_RESULT
                // とクパスとは画面
                is AboutTokuPassActivity -> ABOUT_TOKU_PASS
                else -> null
            }
        }
    }
}
