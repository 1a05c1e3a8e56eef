/*
 * Maps the current calendar month to one of four quarterly seasons, then formats dates for a
 * season through Android string resources. getNowSeason picks the season from the device clock.
 * getNextSeasonYearMonth feeds the apple delivery text and the badge date, while getLimitDateInfo
 * feeds the three expiry texts. Each of these reads a fresh Calendar, so results follow the device
 * date and time zone.
 */
package com.lv.imanara.custom.tokupass.util

import android.content.Context
import com.dortalor.R
import java.util.Calendar

/**
 * トクパスのシーズン種類
 */
enum class TokuPassSeason {

    /**
     * Per getNowSeason, SEASON1 is January to March, SEASON2 April to June, SEASON3 July to
     * September and SEASON4 October to December.
     */
    SEASON1,
    SEASON2,
    SEASON3,
    SEASON4;

    companion object {

        /**
         * 現在シーズンの取得
         */
        fun getNowSeason(): TokuPassSeason {
            // 現在の月を取得
            val nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

            // Calendar.MONTH is zero-based, so the +1 above gives 1..12; May gives 5, which falls
            // in 4..6 and yields SEASON2, and months 10..12 fall to else.
            return when {

                // 1~3月
                nowMonth in 1..3 -> SEASON1

                // 4~6月
                nowMonth in 4..6 -> SEASON2

                // 7~9月
                nowMonth in 7..9 -> SEASON3

                else -> SEASON4
            }
        }
    }

    /**
     * 次シーズンの年月を取得
     */
    private fun getNextSeasonYearMonth(): Pair<Int, Int> {

        // 現在の年を取得
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)

        return when (this) {
            SEASON1 -> Pair(nowYear, 4)
            SEASON2 -> Pair(nowYear, 7)
            SEASON3 -> Pair(nowYear, 10)
            // Only SEASON4 rolls the year over, to the current year plus one with month 1; the
            // year always comes from today's date, not from the season itself.
            SEASON4 -> Pair(nowYear + 1, 1)
        }
    }

    /**
     * 次シーズンのアップル付与の年月テキストを取得
     */
    fun getAppleDeliveryDate(context: Context): String {
        // 次シーズンの年月を取得
        val (year, month) = this.getNextSeasonYearMonth()

        return context.getString(
            R.string.custom_tokupass_point_apple_delivery_format,
            year,
            month,
        )
    }

    /**
     * バッジの更新日時を取得
     */
    val badgeUpdateDate: String get() {

        // 現在のシーズンの次シーズンの年・月を取得する
        val (year, month) = this.getNextSeasonYearMonth()

        // Month and day are not zero-padded; SEASON1 in year Y gives "Y/4/5 0100".
        return "$year/$month/5 0100"

    }

    /**
     * シーズンの有効期限内で使う年月を取得する
     */
    private fun getLimitDateInfo(): LimitDateInfo {

        // The year is today's year whatever the season, so the limit date always falls in the
        // current year.
        val calender = Calendar.getInstance()

        // 現在の年を取得
        val nowYear = calender.get(Calendar.YEAR)

        // シーズンの有効期限の月を取得する
        val seasonLimitMonth = when (this) {
            SEASON1 -> 3
            SEASON2 -> 6
            SEASON3 -> 9
            SEASON4 -> 12
        }

        // シーズンの最後の月を設定する
        calender.set(nowYear, seasonLimitMonth - 1, 1)

        // シーズンの最後の日付を取得
        val seasonLastDay = calender.getActualMaximum(Calendar.DAY_OF_MONTH)

        return LimitDateInfo(
            year = nowYear,
            month = seasonLimitMonth,
            lastDayOfMonth = seasonLastDay,
        )
    }

    /**
     * 有効期限テキストを返す
     */
    fun getExpireDateText(context: Context): String {

        // シーズンを終える期限を取得する
        val seasonLimitDateInfo = this.getLimitDateInfo()

        // The three expiry methods pass year, month and last day in the same order and differ only
        // in the string resource used.
        return context.getString(
            R.string.custom_tokupass_expier_date,
            seasonLimitDateInfo.year,
            seasonLimitDateInfo.month,
            seasonLimitDateInfo.lastDayOfMonth,
        )

    }

    /**
     * 有効期限テキストを返す
     */
    fun getDetailExpireDate(context: Context): String {

        // シーズンを終える期限を取得する
        val seasonLimitDateInfo = this.getLimitDateInfo()

        return context.getString(
            R.string.custom_tokupass_checker_result_remain_date,
            seasonLimitDateInfo.year,
            seasonLimitDateInfo.month,
            seasonLimitDateInfo.lastDayOfMonth,
        )
    }

    /**
     * トクパスの期限情報を受け取るモデル
     */
    private data class LimitDateInfo(
        val year: Int,
        val month: Int,
        val lastDayOfMonth: Int,
    )

    /**
     * チャレンジ期限の文字列を返す
     */
    fun getChallengeLimitDateString(context: Context): String {

        // シーズンを終える期限を取得する
        val seasonLimitDateInfo = this.getLimitDateInfo()

        return context.getString(
            R.string.custom_tpkupass_challenge_closing_date,
            seasonLimitDateInfo.year,
            seasonLimitDateInfo.month,
            seasonLimitDateInfo.lastDayOfMonth,
        )
    }
}
