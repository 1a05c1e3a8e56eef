/*
 * Declares the form-encoded POST calls that Retrofit turns into HTTP requests. Every call goes to
 * the single path /platformapi, and the "act" field picks the server operation. Each method takes
 * a User-Agent header and the same set of device and app fields (platform, OS and app version,
 * career UID, shop account app id, locale, check code, window id, install id), then the fields of
 * its own operation. The companion object holds the act values and the shared operation field
 * names, and a caller pairs one ACT_ constant with its matching method. Each call returns an
 * Observable of the raw Retrofit Response, so parsing the body is left to the subscriber.
 */
package com.lv.imanara.custom.api.core

import retrofit.client.Response
import retrofit.http.Field
import retrofit.http.FormUrlEncoded
import retrofit.http.Header
import retrofit.http.POST

import rx.Observable

/**
 * No method fills in act itself: the caller passes it, and nothing here checks that the string
 * matches the method, so a wrong constant sends one operation's fields under another operation's
 * act. Retrofit leaves a field out of the body when its value is null, so nullable parameters such
 * as cours, the branch and publish codes and the answers drop their key entirely rather than
 * sending an empty value. Several calls send the card under the literal key "n_card_number" while
 * others use N_CARD_NO, so the two groups are keyed differently.
 */
interface CustomMaBaasApi {

    companion object {
        // Request param
        const val ACT_GET_DRUG_STORE_MORI_TOKEN = "get_drugstore_mori_token"
        /**
         * Act for getDrugStoreMoriTokuPass, which sends N_CARD_NO plus the nullable N_COURS field.
         */
        const val ACT_GET_DRUGSTORE_MORI_TOKU_PASS = "get_drugstore_mori_tokupass"
        /**
         * Act for getDrugStoreMoriMember, the one call here that looks a member up by
         * n_telephonenumber and sends no card field.
         */
        const val ACT_GET_DRUG_STORE_MORI_MEMBER = "get_drugstore_mori_member"
        /**
         * Act for getDrugstoreMoriTransitionCode; its own fields (n_card_number, n_mobilenumber,
         * n_authcode) are exactly those of setDrugstoreMoriPhoneNumber, so only this act value
         * tells the two requests apart.
         */
        const val ACT_GET_DRUG_STORE_MORI_TRANSITION_CODE = "get_drugstore_mori_transition_code"
        /**
         * Act for getDrugStoreMoriQuestion, which requires the card number and A_QUESTION_NO; the
         * branch and publish codes default to null and may be left out.
         */
        const val ACT_GET_DRUG_STORE_MORI_QUESTION = "get_drugstore_mori_question"
        /**
         * Act for registerDrugStoreMoriQuestion; the three answers may be null and are then
         * dropped from the body, but answer date and time must always be given.
         */
        const val ACT_REGISTER_DRUG_STORE_MORI_QUESTION = "register_drugstore_mori_question"
        /**
         * Act for getDrugStoreMoriPoint, which takes the card number and the same three optional
         * codes as the question calls.
         */
        const val ACT_GET_DRUG_STORE_MORI_POINT = "get_drugstore_mori_point"
        /**
         * Act for setDrugstoreMoriPhoneNumber, sending card, mobile number and auth code, the same
         * field set as the transition code act.
         */
        const val ACT_SET_DRUG_STORE_MORI_PHONE_NUMBER = "set_drugstore_mori_phone_number"
        /**
         * Act for setDrugstoreMoriDemographic; birthday and sex go as strings under n_birth_day
         * and n_sex, the same keys that CustomMaBaasSmsApi.updateBirthdayAndSex uses, where sex is
         * an Int.
         */
        const val ACT_SET_DRUG_STORE_MORI_DEMOGRAPHIC = "set_drugstore_mori_demographic"
        /**
         * The value begins with execute_; it is the act for exeDrugstoreMoriSendSms, which sends
         * card and mobile number but no auth code.
         */
        const val ACT_SET_DRUG_STORE_MORI_SEND_SMS = "execute_drugstore_mori_send_sms"
        /**
         * Act for drugStoreMoriTokenBe, which identifies the member by A_MANAGE_CODE instead of a
         * card number.
         */
        const val ACT_GET_DRUGSTORE_MORI_TOKEN_BE = "get_drugstore_mori_token_be"
        /**
         * Act for getDrugstoreMoriDemographic, which sends only the card number under
         * n_card_number.
         */
        const val ACT_GET_DRUG_STORE_MORI_DEMOGRAPHIC = "get_drugstore_mori_demographic"

        /**
         * Act for newShopList, whose only operation field is A_TSC_CD.
         */
        const val ACT_NEW_SHOP_LIST = "new_shop_list"
        /**
         * Act for memberInfoFavoriteList, which sends only the common header and device and app
         * fields.
         */
        const val ACT_MEMBER_INFO_FAVORITE_LIST = "member_info_favorite_list"
        /**
         * Act for migrateMemberInfo, which requires both A_MANAGE_CODE and A_MIGRATE_CODE.
         */
        const val ACT_MIGRATE_MEMBER_INFO = "migrate_member_info"

        /**
         * Card key for the token, tokupass, question, register and point calls; the member-number
         * calls for transition code, phone, SMS and demographics use "n_card_number" instead, so
         * renaming this leaves those untouched.
         */
        const val N_CARD_NO = "n_card_no"          // カード番号
        /**
         * Nullable with a null default in the question, register and point calls, and left out of
         * the body when null.
         */
        const val N_BRANCH_NO = "n_branch_no"      // 枝番・カード番号
        /**
         * Optional in the same three calls as N_BRANCH_NO, with the same null handling.
         */
        const val A_PUBLISH_COMPANY_CODE = "a_publish_company_code"
        /**
         * Required in getDrugStoreMoriToken, but nullable with a null default in the question,
         * register and point calls.
         */
        const val A_PUBLISH_SHOP_CODE = "a_publish_shop_code"    // 發行店舗コード
        /**
         * Required both when fetching a question and when registering its answers.
         */
        const val A_QUESTION_NO = "a_question_no" // アンケート設問番号
        /**
         * N_ANSWER1 to N_ANSWER3 are all nullable in registerDrugStoreMoriQuestion, so callers may
         * send any subset of them.
         */
        const val N_ANSWER1 = "n_answer1"          // アンケート回答１
        const val N_ANSWER2 = "n_answer2"          // アンケート回答２
        const val N_ANSWER3 = "n_answer3"          // アンケート回答３
        /**
         * Date and time are non-null parameters, unlike the answers, so every registration sends
         * both.
         */
        const val N_ANSWER_DATE = "n_answer_date"  // アンケート回答日
        const val N_ANSWER_TIME = "n_answer_time"  // アンケート回答時分
        /**
         * The key value cours_id does not carry the n_ or a_ prefix of the other keys;
         * getDrugStoreMoriTokuPass sends it and omits it when cours is null.
         */
        const val N_COURS = "cours_id"
        /**
         * Sent by newShopList as its only operation field.
         */
        const val A_TSC_CD = "a_tsc_cd"                  // 取引番号
        /**
         * Identifies the member in drugStoreMoriTokenBe and migrateMemberInfo.
         */
        const val A_MANAGE_CODE = "a_manage_code"         // 管理番号
        /**
         * Sent only by migrateMemberInfo, alongside the manage code.
         */
        const val A_MIGRATE_CODE = "a_migrate_code"         // 移行コード

    }

    /**
     * act : get_drugstore_mori_token
     */
    @FormUrlEncoded
    @POST("/platformapi")
    fun getDrugStoreMoriToken(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("n_platform") platform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_check_code") checkCode: String,
        @Field("a_window_id") windowId: String,
        @Field("a_install_id") installId: String,
        @Field(N_CARD_NO) cardNo: String,
        @Field(A_PUBLISH_SHOP_CODE) publishShopCode: String
    ): Observable<Response>

    /**
     * act : get_drugstore_mori_token_be
     */
    @FormUrlEncoded
    @POST("/platformapi")
    fun drugStoreMoriTokenBe(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("n_platform") platform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_check_code") checkCode: String,
        @Field("a_window_id") windowId: String,
        @Field("a_install_id") installId: String,
        @Field(A_MANAGE_CODE) manageCode: String
    ): Observable<Response>

    /**
     * act : get_drugstore_mori_tokupass
     */
    @FormUrlEncoded
    @POST("/platformapi")
    fun getDrugStoreMoriTokuPass(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("n_platform") platform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_check_code") checkCode: String,
        @Field("a_window_id") windowId: String,
        @Field("a_install_id") installId: String,
        @Field(N_CARD_NO) cardNo: String,
        @Field(N_COURS) cours: String?
    ): Observable<Response>

    /**
     *
     * act : get_drugstore_mori_member
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun getDrugStoreMoriMember(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("a_check_code") checkCode: String,
        @Field("n_platform") flatform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_install_id") installId: String,
        @Field("a_window_id") windowId: String,
        @Field("n_telephonenumber") telephoneNumber: String

    ): Observable<Response>

    /**
     * act : get_drugstore_mori_transition_code
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun getDrugstoreMoriTransitionCode(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("a_check_code") checkCode: String,
        @Field("n_platform") flatform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_install_id") installId: String,
        @Field("a_window_id") windowId: String,
        @Field("n_card_number") cardNumber: String,
        @Field("n_mobilenumber") mobilNumber: String,
        @Field("n_authcode") authCode: String
    ): Observable<Response>

    /**
     * act : set_drugstore_mori_phone_number
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun setDrugstoreMoriPhoneNumber(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("a_check_code") checkCode: String,
        @Field("n_platform") flatform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_install_id") installId: String,
        @Field("a_window_id") windowId: String,
        @Field("n_card_number") cardNumber: String,
        @Field("n_mobilenumber") mobilNumber: String,
        @Field("n_authcode") authCode: String
    ): Observable<Response>


    /**
     * act : execute_drugstore_mori_send_sms
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun exeDrugstoreMoriSendSms(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("a_check_code") checkCode: String,
        @Field("n_platform") flatform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_install_id") installId: String,
        @Field("a_window_id") windowId: String,
        @Field("n_card_number") cardNumber: String,
        @Field("n_mobilenumber") mobilNumber: String
    ): Observable<Response>

    /**
     * act : set_drugstore_mori_demographic
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun setDrugstoreMoriDemographic(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("a_check_code") checkCode: String,
        @Field("n_platform") flatform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_install_id") installId: String,
        @Field("a_window_id") windowId: String,
        @Field("n_card_number") cardNumber: String,
        @Field("n_birth_day") birthday: String,
        @Field("n_sex") sex: String
    ): Observable<Response>


    /**
     * act : get_drugstore_mori_demographic
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun getDrugstoreMoriDemographic(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("a_check_code") checkCode: String,
        @Field("n_platform") flatform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_install_id") installId: String,
        @Field("a_window_id") windowId: String,
        @Field("n_card_number") cardNumber: String
    ): Observable<Response>
    /**
     * act : get_drugstore_mori_question
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun getDrugStoreMoriQuestion(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("n_platform") platform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_check_code") checkCode: String,
        @Field("a_window_id") windowId: String,
        @Field("a_install_id") installId: String,
        @Field(N_CARD_NO) cardNo: String,
        @Field(N_BRANCH_NO) branchNo: String? = null,
        @Field(A_PUBLISH_COMPANY_CODE) publishCompanyCode: String? = null ,
        @Field(A_PUBLISH_SHOP_CODE) publishShopCode: String? = null,
        @Field(A_QUESTION_NO) questionNo: String
    ): Observable<Response>

    /**
     * act : register_drugstore_mori_question
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun registerDrugStoreMoriQuestion(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("n_platform") platform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_check_code") checkCode: String,
        @Field("a_window_id") windowId: String,
        @Field("a_install_id") installId: String,
        @Field(N_CARD_NO) cardNo: String,
        @Field(N_BRANCH_NO) branchNo: String? = null,
        @Field(A_PUBLISH_COMPANY_CODE) publishCompanyCode: String? = null ,
        @Field(A_PUBLISH_SHOP_CODE) publishShopCode: String? = null,
        @Field(A_QUESTION_NO) questionNo: String,
        @Field(N_ANSWER1) answer1: String?,
        @Field(N_ANSWER2) answer2: String?,
        @Field(N_ANSWER3) answer3: String?,
        @Field(N_ANSWER_DATE) answerDate: String,
        @Field(N_ANSWER_TIME) answerTime: String
    ): Observable<Response>

    /**
     * act : get_drugstore_mori_point
     */
    @FormUrlEncoded
    @POST("/platformapi")
    fun getDrugStoreMoriPoint(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("n_platform") platform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_check_code") checkCode: String,
        @Field("a_window_id") windowId: String,
        @Field("a_install_id") installId: String,
        @Field(N_CARD_NO) cardNo: String,
        @Field(N_BRANCH_NO) branchNo: String? = null,
        @Field(A_PUBLISH_COMPANY_CODE) publishCompanyCode: String? = null ,
        @Field(A_PUBLISH_SHOP_CODE) publishShopCode: String? = null
    ): Observable<Response>

    /**
     * act : new_shop_list
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun newShopList(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("n_platform") platform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_check_code") checkCode: String,
        @Field("a_window_id") windowId: String,
        @Field("a_install_id") installId: String,
        @Field(A_TSC_CD) tscCd: String
    ): Observable<Response>

    /**
     * act : member_info_favorite_list
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun memberInfoFavoriteList(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("n_platform") platform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_check_code") checkCode: String,
        @Field("a_window_id") windowId: String,
        @Field("a_install_id") installId: String
    ): Observable<Response>

    /**
     * act : migrate_member_info
     */

    @FormUrlEncoded
    @POST("/platformapi")
    fun migrateMemberInfo(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("n_platform") platform: String,
        @Field("a_os_version") osVersion: String,
        @Field("a_career_uid") careerUid: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_app_version") appVersion: String,
        @Field("a_app_locale") appLocale: String,
        @Field("a_check_code") checkCode: String,
        @Field("a_window_id") windowId: String,
        @Field("a_install_id") installId: String,
        @Field(A_MANAGE_CODE) manageCode: String,
        @Field(A_MIGRATE_CODE) migrateCode: String
    ): Observable<Response>




}
