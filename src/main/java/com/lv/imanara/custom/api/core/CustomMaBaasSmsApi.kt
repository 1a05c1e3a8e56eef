/*
 * Declares a second Retrofit interface in which each operation has its own path instead of an act
 * field. GET calls pass the card, mobile number, auth code or telephone number as query
 * parameters, and POST calls send them form-encoded.
 */
package com.lv.imanara.custom.api.core

import retrofit.client.Response
import retrofit.http.Field
import retrofit.http.FormUrlEncoded
import retrofit.http.GET
import retrofit.http.Headers
import retrofit.http.POST
import retrofit.http.Query

import rx.Observable

/**
 * Unlike CustomMaBaasApi, no call here takes a User-Agent header or the common device and app
 * fields, and each returns the raw Response as an Observable. The field names match those
 * CustomMaBaasApi sends, but updateBirthdayAndSex sends sex as an Int.
 */
interface CustomMaBaasSmsApi {
    /**
     * 登録されている生年月日・性別の取得
     */
    @GET("/birthday")
    @Headers("Content-Type: application/json", "Accept-Charset: UTF-8")
    fun getBirthDayAndSex(@Query("n_card_number") nCardNumber: String): Observable<Response>
    /**
     * 移行コードの取得
     */
    @GET("/migrationcode")
    @Headers("Content-Type: application/json", "Accept-Charset: UTF-8")
    fun getMigrationCode(@Query("n_card_number") cardNumber: String,
                         @Query("n_mobilenumber") mobileNumber: String,
                         @Query("n_authcode") authCode: String): Observable<Response>
    /**
     * 会員番号の取得
     */
    @GET("/cardnumber")
    @Headers("Content-Type: application/json", "Accept-Charset: UTF-8")
    fun getMembercardNumber(@Query("n_telephonenumber") nTelephoneNumber: String): Observable<Response>
    /**
     * 生年月日・性別の更新
     */
    @FormUrlEncoded
    @POST("/birthday")
    fun updateBirthdayAndSex(@Field("n_card_number") cardNumber: String,
                             @Field("n_birth_day") birthday: String,
                             @Field("n_sex") sex: Int): Observable<Response>

    /**
     * 電話の番号の更新
     */
    @FormUrlEncoded
    @POST("/telephonenumber")
    fun updateTelephoneNumber(@Field("n_mobilenumber") mobileNumber: String,
                              @Field("n_authcode") nauthCode: String,
                              @Field("n_card_number") cardNumber: String): Observable<Response>

    /**
     * SmsRequestの送信
     */
    @FormUrlEncoded
    @POST("/sendsms")
    fun sendSmsCode(@Field("n_card_number") nCardNumber: String,
                    @Field("n_mobilenumber") nMobileNumber: String): Observable<Response>
}
