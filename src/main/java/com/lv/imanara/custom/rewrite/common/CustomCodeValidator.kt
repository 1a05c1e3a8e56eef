/*
 * Builds and reads 64-character member IDs made of a two-character type prefix, the company code
 * and a substituted string. The public encrypt joins the current day, the card ID and ReserveCode,
 * then replaces each digit through the private encrypt with a randomly chosen character from that
 * digit's CodeTable list. decrypt checks length, prefix and company code, then maps eight
 * characters back to digits. Because the substitution is random, one card yields different IDs
 * that all decode to the same card ID.
 */
package com.lv.imanara.custom.rewrite.common

import com.lv.imanara.custom.core.extension.getNowDay

/**
 * **CustomCodeValidator 構造説明**
 *
 * このクラスは、**会員判定ID**を生成・復号化するための機能を提供します。
 * IDは「タイプコード」「会社コード」「生成日」「カードID」「予約コード」を組み合わせ、独自のマッピングテーブルによって難読化されます。
 *
 * **このクラスが何をしているか**
 *
 * 1.  **ID生成 (`encrypt` - Encryption):**
 * * タイプコード、会社コード、現在日、カードIDを組み合わせ、
 * マッピングテーブルに基づいてランダムな文字に変換し、会員判定ID を生成します。
 * 2.  **ID復号化 (`decrypt` - Decryption):**
 * * 受信した会員判定IDのタイプコードと会社コードを確認し、
 * マッピングテーブルを逆引きしてカードIDを復号化します。
 *
 * **主要なデータ流れ（生成プロセス）**
 *
 * * `[IN] Code(`キオスク/スマート/移行`)` + `カードID`
 * ↓ **日付取得**
 * `getNowDay()`
 * ↓ **IDの生成**
 * 1. 連結文字列を作成 (Day + CardId + `ReserveCode`)
 * 2. 各文字をランダムに選んだ対応文字に変換 (`encrypt`)
 * ↓ **コードの付加**
 * タイプコード + 会社コード + 変換した連結文字列
 * ↓ **[OUT] 会員判定ID**
 */
class CustomCodeValidator {
    companion object {

        /**
         * decrypt returns null for any text whose length is not exactly this.
         */
        private const val Length = 64
        private const val CompanyCode = "EX4MPLE1"

        /**
         * 会員判定ID生成時の連結コード末尾の予約コード
         */
        private const val ReserveCode = "00000000000000000000000000000000000000"

        /**
         * コード変換用のテーブルデータ
         */
        private val CodeTable = mapOf(
            "0" to listOf('1', 'C', 'O', 'U'),
            "1" to listOf('4', 'I', 'S', 'Y'),
            "2" to listOf('7', 'J', 'L'),
            "3" to listOf('2', 'D', 'P', 'V'),
            "4" to listOf('5', 'A', 'T', 'Z'),
            "5" to listOf('8', 'B', 'K'),
            "6" to listOf('3', 'F', 'N', 'X'),
            "7" to listOf('6', 'G', 'Q', 'W'),
            "8" to listOf('9', 'H', 'R'),
            "9" to listOf('0', 'E', 'M')
        )

        /**
         * 会員判定ID の種類
         */
        enum class Code(val value: String) {
            // value is the two-character ID prefix; decrypt accepts only Smart.
            Kiosk("11"),
            Smart("21"),
            Migrate("91")
        }

        /**
         * 会員判定ID からカードIDを復号化する
         */
        fun decrypt(text: String?): String? {
            if (text.isNullOrBlank()) return null
            if (text.length != Length) return null

            // 先頭2文字のタイプ情報
            val id = text.substring(0, 2)
            if (Code.Smart.value != id) return null

            // 会社コード8文字
            val company = text.substring(2, 10)
            if (CompanyCode != company) return null

            // カードIDの復号化
            val crypt = text.substring(18, 26)
            val cardId = crypt.map { char ->
                CodeTable.filterValues {
                    it.contains(char)
                }.keys.firstOrNull() ?: return null
            }
            if (cardId.size != 8) return null

            return cardId.joinToString("")
        }

        /**
         * 会員判定ID を生成する
         */
        fun encrypt(code: Code, card: String?): String? {
            card ?: return null

            // 生成日
            val day = getNowDay() ?: return null

            // 各文字をランダムで変換
            val crypt = day + card + ReserveCode

            // Result is the type prefix, then the company code, then one substituted character per
            // character of day + card + ReserveCode.
            return code.value +
                    CompanyCode +
                    crypt.map { char ->
                        encrypt(char.toString())
                    }.joinToString ("")
        }

        /**
         * CodeTableを用いて、1文字をランダムに選んだ対応文字に置き換える
         */
        private fun encrypt(text: String?): Char? {
            text ?: return null
            val crypts = CodeTable[text] ?: return null

            // Picks a uniformly random position in the candidate list, e.g. "2" has three
            // candidates, so index is 0, 1 or 2.
            val index = (0 until crypts.size).shuffled().first()
            return crypts[index]
        }
    }
}
