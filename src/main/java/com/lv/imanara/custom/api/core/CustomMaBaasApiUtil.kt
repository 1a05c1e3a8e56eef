/*
 * Sends requests to a backend API through Retrofit 1 and RxJava 1, with one public function per
 * server action. Each public function builds a fresh RestAdapter, either an XML-converting one
 * that follows the mock flag or a Gson one with snake_case field naming. It creates the
 * CustomMaBaasApi proxy and passes an action string, the caller's user agent and window ID, fixed
 * device fields and the stored install ID. The request runs on a new thread and results come back
 * on the Android main thread. All but the new-shop-list call run the common response action before
 * the caller's observer, which stores the install ID from the first successful response that
 * carries one.
 */
package com.lv.imanara.custom.api.core

import android.os.Build
import android.text.TextUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.cipher.CreateMd5
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.lv.imanara.custom.common.MockSetting
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import java.util.Locale
import retrofit.ErrorHandler
import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * カスタマイズ用MaBaasAPIユーティリティ
 */
object CustomMaBaasApiUtil {

    // <editor-fold desc="プライベートメソッド">
    /**
     * RestAdapter取得
     *
     * @param errorHandler エラーハンドラ
     * @return RestAdapter
     */
    private fun getRestAdapter(errorHandler: ErrorHandler): RestAdapter {
        // NONE turns off Retrofit's own request and response logging for this adapter; raising the
        // level here is the one place to change to trace the XML calls.
        val logLevel = RestAdapter.LogLevel.NONE

        // The endpoint starts as the configured domain and may be replaced below, so it is a var;
        // it is read on every call, so a changed setting takes effect on the next request.
        var endPoint = ModuleSettingManager.MA_BAAS_API_DOMAIN
        // MockServer設定が有効であれば採用する。
        if (MockSetting.isMock()){
            // When mock mode is on, the XML adapter sends requests to a fixed mock host instead of
            // the configured domain. Only this adapter checks the mock flag, so the Gson-based
            // calls still go to the configured domain in mock mode.
            endPoint = "http://203.0.113.15:5005/mock/api"
        }

        // A new adapter is built on every call and never cached, so each request picks up the
        // current mock flag. The caller's ErrorHandler receives Retrofit failures, and whatever
        // throwable it returns reaches the observer's onError.
        return RestAdapter.Builder()
                .setEndpoint(endPoint)
                .setConverter(SimpleXmlConverter())
                .setLogLevel(logLevel)
                .setErrorHandler(errorHandler)
                .build()
    }

    /**
     * RestAdapter取得
     *
     * @param errorHandler エラーハンドラ
     * @return RestAdapter
     */
    private fun getGsonConverterRestAdapter(errorHandler: ErrorHandler): RestAdapter {
        // Logging is off here too, matching the XML adapter; the two builders are otherwise
        // separate and must be changed one at a time.
        val logLevel = RestAdapter.LogLevel.NONE

        // LOWER_CASE_WITH_UNDERSCORES maps Java field names to JSON keys, so a field named
        // installId is read from and written as install_id; result classes for the Gson calls must
        // follow that naming.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

        // This adapter always uses the configured domain and never the mock endpoint, so the
        // functions that choose it ignore MockSetting.
        return RestAdapter.Builder()
            .setEndpoint(ModuleSettingManager.MA_BAAS_API_DOMAIN)
            .setConverter(GsonConverter(gson))
            .setLogLevel(logLevel)
            .setErrorHandler(errorHandler)
            .build()
    }

    /**
     * レスポンスデータを共通レスポンスに変換.
     *
     * @param response レスポンス
     * @return nullの場合変換失敗
     */
    private fun convert(response: Response?): MaBaasApiBaseResult? {
        // Returns null instead of throwing when parsing fails, so the caller treats a null result
        // as "no usable common data" and skips its work.
        return try {
            // The body is always parsed as XML into the shared base result, whichever specific
            // result class the caller expects. The safe cast yields null rather than throwing if
            // the converter returns some other type.
            SimpleXmlConverter().fromBody(response?.body, MaBaasApiBaseResult::class.java) as? MaBaasApiBaseResult
        } catch (e: ConversionException) {
            // A conversion failure is only printed and not rethrown, so the response still goes on
            // to the caller's observer unchanged.
            e.printStackTrace()
            // A null here makes handleCommonResponse do nothing for this response.
            null
        }
    }

    /**
     * API共通のレスポンスデータ処理.
     *
     * [Method] 共通レスポンスアクション(
     *            [レスポンス]
     *        )
     * [IF] レスポンス変換できている AND
     *      レスポンスデータのステータスが"ok" THEN
     *     [IF] インストールID未登録 THEN
     *         インストールID保存(
     *             [レスポンスデータ].インストールID
     *         )
     * [END]
     *
     * @param response API共通のレスポンスデータ
     */
    private fun handleCommonResponse(response: Response) {
        // The body is parsed here; if parsing fails, nothing below runs and no preference is
        // written.
        val data = convert(response)
        if (data != null) {
            // The literal is on the left, so a null stat simply fails the check. The match is
            // exact and case-sensitive, so a stat of "OK" would not pass.
            if ("ok" == data.stat) {
                // The debug log names the concrete class of the parsed result and is written only
                // for responses whose status passed the check.
                LogUtil.d("CustomMABaasApiCommonResponseAction call: " + data.javaClass.name)
                // The install ID is written only when none is stored yet and the response carries
                // a non-empty one, so the first server-issued ID is kept for good. For example,
                // with nothing stored and "abc" received, "abc" is saved; with "abc" stored and
                // "xyz" received, "abc" stays. TextUtils.isEmpty treats null and "" alike.
                if (TextUtils.isEmpty(PreferencesManager.getInstallId()) && !TextUtils.isEmpty(data.installId)) {
                    // Every later request reads this value through
                    // PreferencesManager.getInstallId(), so once it is set, all calls send it.
                    PreferencesManager.setInstallId(data.installId)
                }
            }
        }
    }
    //</editor-fold>

    /**
     * MaBaas管理顧客お気に入りリスト取得
     *
     * @param userAgent      ユーザーエージェント
     * @param observer       オブザーバー
     * @param windowId       ウィンドウ識別子
     * @param errorHandler   エラーハンドラ
     * @return サブスクリプション
     */
    fun execMemberInfoFavoriteList(
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // Arguments here are positional, so their order must match memberInfoFavoriteList's
        // declared parameters. The check code is an MD5 digest of a fixed string, the same on
        // every call. The install ID is read when the request is built, so it may still be empty
        // before the first successful response. doOnNext sits after observeOn, so the install-ID
        // write runs on the main thread before the observer's onNext sees the same response.
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .memberInfoFavoriteList(
                "member_info_favorite_list",
                userAgent,
                "2",
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.3.0",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanaraimei_disable_device"),
                windowId,
                PreferencesManager.getInstallId()
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /**
     * 新規オープン店舗リスト取得
     *
     * @param tscCd          TSCコード
     * @param windowId       ウィンドウID
     * @param userAgent      ユーザーエージェント
     * @param observer       オブザーバー
     * @param errorHandler   エラーハンドラ
     * @return サブスクリプション
     */
    fun execNewShopList(
        tscCd: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // Uses the Gson adapter and, unlike the other calls, adds no doOnNext step, so a response
        // from this call never stores an install ID. tscCd is the last positional argument, after
        // the install ID.
        return getGsonConverterRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .newShopList(
                "new_shop_list",
                userAgent,
                "2",
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.3.0",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanaraimei_disable_device"),
                windowId,
                PreferencesManager.getInstallId(),
                tscCd
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /***
     * ポイント残高取得
     * cardNo:カード番号
     * publishShopCode:ショップコード
    */
    fun execGetDrugStoreMoriPoint(
        cardNo: String,
        publishShopCode: String?,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // Point-balance request over the XML adapter. publishShopCode is nullable and is passed by
        // name, so its position after cardNo does not matter; what the API does with a null value
        // is decided by CustomMaBaasApi.
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .getDrugStoreMoriPoint(
                "get_drugstore_mori_point", userAgent, "2",
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.3.0",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanaraimei_disable_device"),
                windowId,
                PreferencesManager.getInstallId(), cardNo, publishShopCode = publishShopCode
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /***
     * アンケート回答の問い合わせ
    */
    fun execGetDrugStoreMoriQuestion(
        cardNo: String,
        questionNo: String,
        publishShopCode: String?,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // Same shape as the point-balance call plus questionNo. Both trailing values are passed by
        // name, and publishShopCode may be null.
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .getDrugStoreMoriQuestion(
                "get_drugstore_mori_question", userAgent, "2",
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.3.0",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanaraimei_disable_device"),
                windowId,
                PreferencesManager.getInstallId(), cardNo, publishShopCode = publishShopCode, questionNo = questionNo
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /***
     * トークン発行
    */
    fun execGetDrugStoreMoriToken(
        cardNo: String,
        publishShopCode: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // publishShopCode is a non-null String here, unlike the point and question calls, and it
        // is passed positionally right after cardNo.
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .getDrugStoreMoriToken(
                "get_drugstore_mori_token", userAgent, "2",
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.3.0",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanaraimei_disable_device"),
                windowId,
                PreferencesManager.getInstallId(), cardNo, publishShopCode
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /***
     * アンケート回答登録
    */
    fun execRegisterDrugStoreMoriQuestion(
        cardNo: String,
        questionNo: String,
        publishShopCode: String?,
        answer1: String?,
        answer2: String?,
        answer3: String?,
        answerDate: String,
        answerTime: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // The answer fields and the shop code may be null, while answerDate and answerTime are
        // required strings. They are passed exactly as given, with no formatting or checks in this
        // function, so callers must supply the form the server expects.
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .registerDrugStoreMoriQuestion(
                "register_drugstore_mori_question", userAgent, "2",
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.3.0",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanaraimei_disable_device"),
                windowId,
                PreferencesManager.getInstallId(), cardNo, publishShopCode = publishShopCode, questionNo = questionNo, answer1 = answer1, answer2 = answer2, answer3 = answer3, answerDate = answerDate, answerTime = answerTime
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /***
     * お客様基本情報の移管
    */
    fun execMigrateMemberInfo(
        manageCode: String,
        migrateCode: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // Sends manageCode and then migrateCode positionally after the install ID; swapping the
        // two arguments would still compile, because both are Strings.
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .migrateMemberInfo(
                "migrate_member_info", userAgent, "2",
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.3.0",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanaraimei_disable_device"),
                windowId,
                PreferencesManager.getInstallId(), manageCode, migrateCode
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /***
     *
     * トークン発行
     * manageCode:統合先or移管先のメンバー管理コード
    */
    fun execDrugStoreMoriTokenBe(
        manageCode: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // Unlike the other token call, this one sends only a member manage code and no card number
        // or shop code.
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .drugStoreMoriTokenBe(
                "get_drugstore_mori_token_be", userAgent, "2",
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.3.0",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanaraimei_disable_device"),
                windowId,
                PreferencesManager.getInstallId(), manageCode
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /***
     * 特パス状況照会
    */
    fun execGetDrugStoreMoriTokuPass(
        cardNo: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // The trailing positional argument is always passed as null, so this function offers no
        // way to send a value for it.
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .getDrugStoreMoriTokuPass(
                "get_drugstore_mori_tokupass", userAgent, "2",
                Build.VERSION.RELEASE,
                "imei_disable_device",
                ModuleSettingManager.SHOP_ACCOUNT_APP_ID,
                "1.3.0",
                Locale.getDefault().toString(),
                CreateMd5.createDigest("imanaraimei_disable_device"),
                windowId,
                PreferencesManager.getInstallId(), cardNo, null
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /**
     * メンバーの検索をする。
     *
     * @param telephoneNumber 携帯電話番号
     * @param windowId ウィンドウID
     * @param userAgent ユーザーエージェント
     * @param observer オブザーバー
     * @param errorHandler エラーハンドラ
     *
     * @return サブスクリプション
     */
    fun execGetDrugStoreMoriMember(
        telephoneNumber: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // The common fields are read into locals once, before the request is built, and the
        // install ID is taken from preferences at this moment.
        val checkCode = CreateMd5.createDigest("imanaraimei_disable_device")
        // Build.VERSION.RELEASE is the user-visible Android version string and is sent as
        // osVersion.
        val buildVersion = Build.VERSION.RELEASE
        // The app ID comes from module settings, the same value the positional calls send.
        val appId = ModuleSettingManager.SHOP_ACCOUNT_APP_ID
        // Locale.toString() gives a form such as "ja_JP", language and country joined by an
        // underscore, which is sent as appLocale.
        val defaultLanguage = Locale.getDefault().toString()
        // The ID may be empty if no earlier response has stored one through handleCommonResponse.
        val installId = PreferencesManager.getInstallId()

        // Named arguments make the order free, but each name, including flatform, must match
        // CustomMaBaasApi exactly. This Gson-based call still runs the common action, which parses
        // the body with the XML converter.
        return getGsonConverterRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .getDrugStoreMoriMember(
                act = "get_drugstore_mori_member",
                userAgent = userAgent,
                checkCode = checkCode,
                flatform = "2",
                osVersion = buildVersion,
                appVersion = "1.3.0",
                shopAccountAppId = appId,
                careerUid = "imei_disable_device",
                appLocale = defaultLanguage,
                installId = installId,
                windowId = windowId,
                telephoneNumber = telephoneNumber
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /**
     * SMS送信
     *
     * @param cardNumber カード番号
     * @param mobileNumber 携帯電話番号
     * @param windowId ウィンドウ識別子
     * @param userAgent ユーザーエージェント
     * @param observer オブザーバー
     *
     * @return サブスクリプション
     */
    fun exeDrugstoreMoriSendSms(
        cardNumber: String,
        mobileNumber: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // The common fields are collected exactly as in the member search; any change to them has
        // to be repeated in each Gson-based function.
        val checkCode = CreateMd5.createDigest("imanaraimei_disable_device")
        val buildVersion = Build.VERSION.RELEASE
        val appId = ModuleSettingManager.SHOP_ACCOUNT_APP_ID
        val defaultLanguage = Locale.getDefault().toString()
        val installId = PreferencesManager.getInstallId()

        // The caller's mobileNumber is passed to the API parameter spelled mobilNumber; renaming
        // either side breaks the call at compile time.
        return getGsonConverterRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .exeDrugstoreMoriSendSms(
                act = "execute_drugstore_mori_send_sms",
                userAgent = userAgent,
                checkCode = checkCode,
                flatform = "2",
                osVersion = buildVersion,
                appVersion = "1.3.0",
                shopAccountAppId = appId,
                careerUid = "imei_disable_device",
                appLocale = defaultLanguage,
                installId = installId,
                windowId = windowId,
                cardNumber = cardNumber,
                mobilNumber = mobileNumber
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /**
     * SMS愛顧客遷移認証（依頼SMS）
     *
     * @param cardNumber カード番号
     * @param windowId ウィンドウ識別子
     * @param userAgent ユーザーエージェント
     * @param observer オブザーバー
     *
     * @return サブスクリプション
     */
    fun getDrugstoreMoriTransitionCode(
        cardNumber: String,
        mobileNumber: String,
        authCode:String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // The common fields are read again here for this request, so a just-stored install ID is
        // picked up.
        val checkCode = CreateMd5.createDigest("imanaraimei_disable_device")
        val buildVersion = Build.VERSION.RELEASE
        val appId = ModuleSettingManager.SHOP_ACCOUNT_APP_ID
        val defaultLanguage = Locale.getDefault().toString()
        val installId = PreferencesManager.getInstallId()

        // Sends card number, mobile number and auth code under this action string;
        // setDrugstoreMoriPhoneNumber takes the same inputs but sends a different action.
        return getGsonConverterRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .getDrugstoreMoriTransitionCode(
                act = "get_drugstore_mori_transition_code",
                userAgent = userAgent,
                checkCode = checkCode,
                flatform = "2",
                osVersion = buildVersion,
                appVersion = "1.3.0",
                shopAccountAppId = appId,
                careerUid = "imei_disable_device",
                appLocale = defaultLanguage,
                installId = installId,
                windowId = windowId,
                cardNumber = cardNumber,
                mobilNumber = mobileNumber,
                authCode = authCode
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /**
     * SMS愛顧客遷移認証
     *
     * @param cardNumber カード番号
     * @param windowId ウィンドウ識別子
     * @param userAgent ユーザーエージェント
     * @param observer オブザーバー
     *
     * @return サブスクリプション
     */
    fun setDrugstoreMoriPhoneNumber(
        cardNumber: String,
        mobileNumber: String,
        authCode:String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // The common fields are read the same way as in the other Gson-based calls.
        val checkCode = CreateMd5.createDigest("imanaraimei_disable_device")
        val buildVersion = Build.VERSION.RELEASE
        val appId = ModuleSettingManager.SHOP_ACCOUNT_APP_ID
        val defaultLanguage = Locale.getDefault().toString()
        val installId = PreferencesManager.getInstallId()

        // Its arguments match getDrugstoreMoriTransitionCode except for act, so the action string
        // alone decides which server operation runs.
        return getGsonConverterRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .setDrugstoreMoriPhoneNumber(
                act = "set_drugstore_mori_phone_number",
                userAgent = userAgent,
                checkCode = checkCode,
                flatform = "2",
                osVersion = buildVersion,
                appVersion = "1.3.0",
                shopAccountAppId = appId,
                careerUid = "imei_disable_device",
                appLocale = defaultLanguage,
                installId = installId,
                windowId = windowId,
                cardNumber = cardNumber,
                mobilNumber = mobileNumber,
                authCode = authCode
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /**
     * 属性情報取得
     *
     * @param cardNumber カード番号
     * @param windowId ウィンドウ識別子
     * @param userAgent ユーザーエージェント
     * @param observer オブザーバー
     *
     * @return サブスクリプション
     */
    fun getDrugstoreMoriDemographic(
        cardNumber: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // The common fields are read at call time, as in the other Gson-based calls.
        val checkCode = CreateMd5.createDigest("imanaraimei_disable_device")
        val buildVersion = Build.VERSION.RELEASE
        val appId = ModuleSettingManager.SHOP_ACCOUNT_APP_ID
        val defaultLanguage = Locale.getDefault().toString()
        val installId = PreferencesManager.getInstallId()

        // Sends only the card number beyond the common fields, reading the values that
        // setDrugstoreMoriDemographic writes.
        return getGsonConverterRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .getDrugstoreMoriDemographic(
                act = "get_drugstore_mori_demographic",
                userAgent = userAgent,
                checkCode = checkCode,
                flatform = "2",
                osVersion = buildVersion,
                appVersion = "1.3.0",
                shopAccountAppId = appId,
                careerUid = "imei_disable_device",
                appLocale = defaultLanguage,
                installId = installId,
                windowId = windowId,
                cardNumber = cardNumber
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /**
     * 属性情報設定
     *
     * @param cardNumber カード番号
     * @param windowId ウィンドウ識別子
     * @param userAgent ユーザーエージェント
     * @param observer オブザーバー
     *
     * @return サブスクリプション
     */
    fun setDrugstoreMoriDemographic(
        cardNumber: String,
        birthDay: String,
        sex: String,
        windowId: String,
        userAgent: String,
        observer: Observer<Response>,
        errorHandler: ErrorHandler
    ): Subscription {
        // The common fields are collected at call time, as in getDrugstoreMoriDemographic.
        val checkCode = CreateMd5.createDigest("imanaraimei_disable_device")
        val buildVersion = Build.VERSION.RELEASE
        val appId = ModuleSettingManager.SHOP_ACCOUNT_APP_ID
        val defaultLanguage = Locale.getDefault().toString()
        val installId = PreferencesManager.getInstallId()

        // birthDay is passed to the API parameter named birthday. Sex and birthday go out as
        // given, with no format check in this function.
        return getGsonConverterRestAdapter(errorHandler)
            .create(CustomMaBaasApi::class.java)
            .setDrugstoreMoriDemographic(
                act = "set_drugstore_mori_demographic",
                userAgent = userAgent,
                checkCode = checkCode,
                flatform = "2",
                osVersion = buildVersion,
                appVersion = "1.3.0",
                shopAccountAppId = appId,
                careerUid = "imei_disable_device",
                appLocale = defaultLanguage,
                installId = installId,
                windowId = windowId,
                cardNumber = cardNumber,
                birthday = birthDay,
                sex = sex
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }


    /**
     * API共通のレスポンスデータ処理
     *
     * @return Action1<Response>
     */
    private fun createCommonResponseAction(): Action1<Response> {
        // A new Action1 is created for each request and simply hands the response to
        // handleCommonResponse. Because every caller places it after observeOn, it runs on the
        // Android main thread before the caller's onNext.
        return Action1 { response ->
            handleCommonResponse(
                response
            )
        }
    }
}
