/*
 * Keeps the member's card number, access tokens, TokuPass code, favourite shop and activation
 * state, and derives display and barcode numbers from the card number. Card number, both tokens
 * and the code are decrypted once at construction and then served from memory. Their private
 * setters update memory and write the encrypted value back to SharedPreferences, so the two copies
 * stay in step. The other values are read from preferences or MemberAttributeManager on every
 * access. The save overloads take API results, and initialize wipes all of it.
 */
package com.lv.imanara.custom.info

import android.content.Context
import com.google.gson.Gson
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriPointResult
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriTokenResult
import com.lv.imanara.custom.api.core.result.MaBaasApiMemberInfoShopListResult
import com.lv.imanara.custom.api.core.result.MaBaasApiTokuPassTokenResult
import com.lv.imanara.custom.api.core.result.NewShop
import com.lv.imanara.custom.common.BarcodeUtil
import com.lv.imanara.custom.common.SecureData
import com.lv.imanara.custom.core.FavoriteShop
import com.lv.imanara.custom.core.isNeedShowTopMigrationCodeDialog
import com.lv.imanara.custom.core.extension.getNowDayOfMonth
import com.lv.imanara.custom.tokupass.api.result.GetTokuPassCodeResult
import com.dortalor.R

class CustomInfo private constructor(private val context: Context) {

    companion object {
        private var instance: CustomInfo? = null

        /**
         * The synchronized block lets only one instance be created. The context passed on the
         * first call is kept for the rest of the process, and later contexts are ignored.
         */
        fun getInstance(context: Context): CustomInfo {
            synchronized(this) {
                return instance ?: CustomInfo(context).also { instance = it }
            }
        }

        private const val KEY_FAVORITE_SHOP = "BeT5cxeNxJE3"
        private const val KEY_CARD_NO = "ufAXCEmceBwS"

        const val KEY_ACTIVATION_STATUS = "2CmRX3CBMKjX"
        private const val KEY_ACCESS_TOKEN = "n8dp3XagkJVi"
        private const val KEY_TOKUPASS_ACCESS_TOKEN = "Am03lge;ltm"
        private const val KEY_TOKUPASS_CODE = "AHiuARNGOgb"
        private const val KEY_SHOW_MIGRATION_CODE = "hCT-rQZrL7Vi"
        private const val KEY_DONE_WITHDRAWAL = "JBbw8aafEbuk"

        const val KEY_TOKUPASS_BADGE_UPDATE_DATE = "SrymegiLjHgK"
    }

    private var cardNoInMemory: String? = null
    private var accessTokenInMemory: String? = null
    private var tokupassAccessTokenInMemory: String? = null
    private var tokupassCodeInMemory: String? = null

    val cardNo: String?
        get() = cardNoInMemory

    val formattedCardNo: String?
        get() {
            val cardNo = cardNo ?: return null

            // A number that parses as Int goes through the format resource, so "00123" is
            // formatted from 123. A value that does not fit, such as "9999999999", is returned
            // unchanged.
            return cardNo.toIntOrNull()
                ?.let { context.getString(R.string.custom_format_card_no, it) }
                ?: cardNo
        }

    val barcodeNo: String?
        get() {
            val cardNo = cardNo
            if (cardNo.isNullOrBlank()) return null

            // The base includes today's day of the month, so the result, and its appended
            // checksum, change from day to day.
            val base = context.getString(R.string.custom_top_barcode_format, getNowDayOfMonth(), cardNo)
            return base + BarcodeUtil(context).getCheckSum(base)
        }

    val displayCardNo: String?
        get() {
            val number = barcodeNo ?: return null
            if (number.length != 13) return null

            // The second insert counts positions in the already-lengthened string. "1234567890123"
            // becomes "1234-567890123" and then "1234-56789012-3".
            return StringBuilder(number)
                .insert(4, "-")
                .insert(13, "-")
                .toString()
        }

    val favoriteShop: FavoriteShop?
        get() {
            // A null from decrypt yields null. A shop stored as null was serialised by Gson as
            // "null", which Gson reads back as null.
            SecureData(context)
                .decrypt(SharedPreferencesUtil.getString(KEY_FAVORITE_SHOP))
                ?.let { return Gson().fromJson(it, FavoriteShop::class.java) }

            return null
        }

    fun setFavoriteShop(shop: FavoriteShop?) {
        SharedPreferencesUtil.setString(
            KEY_FAVORITE_SHOP, SecureData(context).encrypt(Gson().toJson(shop) ?: "")
        )
    }

    var migrationCode: String?
        get() = MemberAttributeManager.getValue("attribute_opt1")
        set(value) {
            MemberAttributeManager.setValue("attribute_opt1", value)
        }

    var showMigrationCode: Boolean
        get() {
            // The setter stores only the first flag, so reading true also needs status After and
            // isNeedShowTopMigrationCodeDialog.
            return SharedPreferencesUtil.getBoolean(KEY_SHOW_MIGRATION_CODE, true)
                    && this.activationStatus == ActivationStatus.After
                    && isNeedShowTopMigrationCodeDialog
        }
        set(value) {
            SharedPreferencesUtil.setBoolean(KEY_SHOW_MIGRATION_CODE, value)
        }

    var activationStatus: ActivationStatus
        get() {
            val statusName = SharedPreferencesUtil.getString(KEY_ACTIVATION_STATUS, ActivationStatus.Before.name)
            // With no stored value this is Before. valueOf throws if the stored name matches no
            // constant, so renaming a constant breaks existing installs.
            return ActivationStatus.valueOf(statusName)
        }
        set(value) {
            SharedPreferencesUtil.setString(KEY_ACTIVATION_STATUS, value.name)
        }

    val accessToken: String?
        get() = accessTokenInMemory

    val tokupassAccessToken: String?
        get() = tokupassAccessTokenInMemory

    val tokupassCode: String?
        get() = tokupassCodeInMemory

    var lastPurchaseDate: String? = null
        private set

    var points: String? = null
        private set

    init {
        cardNoInMemory = SecureData(context).decrypt(SharedPreferencesUtil.getString(KEY_CARD_NO))
        accessTokenInMemory = SecureData(context).decrypt(SharedPreferencesUtil.getString(KEY_ACCESS_TOKEN))
        tokupassAccessTokenInMemory = SecureData(context).decrypt(SharedPreferencesUtil.getString(KEY_TOKUPASS_ACCESS_TOKEN))
        // Unlike the three fields above, this goes through the setter, which also re-encrypts the
        // code and writes it back.
        setTokupassCode(SecureData(context).decrypt(SharedPreferencesUtil.getString(KEY_TOKUPASS_CODE)))
    }

    private fun setCardNo(cardNo: String?) {
        cardNoInMemory = cardNo
        // A null card number is stored as the encryption of an empty string.
        SharedPreferencesUtil.setString(KEY_CARD_NO, SecureData(context).encrypt(cardNo ?: ""))
    }

    private fun setAccessToken(token: String?) {
        accessTokenInMemory = token
        SharedPreferencesUtil.setString(KEY_ACCESS_TOKEN, SecureData(context).encrypt(token ?: ""))
    }

    private fun setTokupassAccessToken(token: String?) {
        tokupassAccessTokenInMemory = token
        SharedPreferencesUtil.setString(KEY_TOKUPASS_ACCESS_TOKEN, SecureData(context).encrypt(token ?: ""))
    }

    fun setTokupassCode(tokupassCode: String?) {
        tokupassCodeInMemory = tokupassCode
        SharedPreferencesUtil.setString(KEY_TOKUPASS_CODE, SecureData(context).encrypt(tokupassCode ?: ""))
    }

    fun save(result: MaBaasApiGetDrugStoreMoriTokenResult?) {
        // A blank or missing token is ignored, so the previously saved token stays in effect.
        if (result?.accessToken.isNullOrBlank()) return

        setAccessToken(result?.accessToken)
    }

    fun save(result: MaBaasApiMemberInfoShopListResult?) {
        // Only the first shop in the list is used. A null or empty list leaves the saved favourite
        // untouched.
        result?.shopList?.firstOrNull()?.makeFavoriteShop()?.let {
            setFavoriteShop(it)
        }
    }

    fun save(cardNo: String, migrationCode: String) {
        setCardNo(cardNo)
        // The card number is kept both in encrypted preferences and as a member attribute. The
        // migration code goes to the same attribute the migrationCode property reads.
        MemberAttributeManager.setValue("attribute_manage_code", cardNo)
        MemberAttributeManager.setValue("attribute_opt1", migrationCode)
    }

    fun save(tempShop: NewShop) {
        setFavoriteShop(
            FavoriteShop(
                String.format("1_%s", tempShop.shopId), tempShop.companyName, tempShop.tscCd, true
            )
        )
    }

    fun save(result: MaBaasApiTokuPassTokenResult?) {
        if (result?.accessToken.isNullOrBlank()) return

        setTokupassAccessToken(result?.accessToken)
    }

    fun save(result: GetTokuPassCodeResult?) {
        if (result?.tokupassCode.isNullOrBlank()) return

        setTokupassCode(result?.tokupassCode)
    }

    fun confirmShop() {
        // With no favourite saved, this writes null.
        setFavoriteShop(favoriteShop?.confirm())
    }

    fun update(result: MaBaasApiGetDrugStoreMoriPointResult?) {
        // Both values live only in memory and are lost with the process. A null result clears
        // both.
        points = result?.pointQt
        lastPurchaseDate = result?.newbuyDt
    }

    fun activation() {
        PreferencesManager.setRegisterAttribute(true)
        activationStatus = ActivationStatus.After
    }

    fun showChangeFavorite(): Boolean {
        // Shows the prompt only after activation, when a shop is selected and no favourite exists
        // or the favourite's tscCd differs from the selected shop's.
        return if (this.activationStatus == ActivationStatus.After) {
            val selectedShop = User.getInstance().getSelectedShopEntity(context) ?: return false
            val favorite = this.favoriteShop ?: return true

            return favorite.tscCd != selectedShop.tscCd
        } else {
            false
        }
    }

    fun clearTokuPassAccessToken() {
        setTokupassAccessToken(null)
    }

    fun clearTokens() {
    }

    fun setDoneWithdrawal() {
        SharedPreferencesUtil.setBoolean(KEY_DONE_WITHDRAWAL, true)
    }

    fun doneWithdrawal(): Boolean {
        return SharedPreferencesUtil.getBoolean(KEY_DONE_WITHDRAWAL)
    }

    /**
     * Resets the in-memory fields together with their stored copies, sets the migration prompt
     * flag back to true, and clears the register attribute and both member attributes.
     */
    fun initialize() {
        setCardNo(null)
        migrationCode = null
        setFavoriteShop(null)
        setAccessToken(null)
        setTokupassAccessToken(null)
        setTokupassCode(null)
        showMigrationCode = true
        points = null
        lastPurchaseDate = null

        PreferencesManager.setRegisterAttribute(false)
        MemberAttributeManager.setValue("attribute_manage_code", null)
        MemberAttributeManager.setValue("attribute_opt1", null)
    }

    enum class ActivationStatus {
        Before,
        During,
        After,
        Migrated;

        fun parameter(): String {
            // These strings are fixed separately from the constant names that activationStatus
            // stores, so renaming a constant does not change its parameter.
            return when (this) {
                Before -> "before"
                During -> "during"
                After -> "after"
                Migrated -> "migrated"
            }
        }
    }
}
