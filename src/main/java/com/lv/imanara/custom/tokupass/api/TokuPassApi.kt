/*
 * Declares the TokuPass backend endpoints with the retrofit.http annotations, each returning an
 * RxJava Observable of the raw Response, so callers parse the body themselves. Every call takes
 * the API key and access token as per-request headers and also sends fixed JSON content-type and
 * UTF-8 charset headers. The companion holds the header names and relative paths that the
 * annotations need.
 */
package com.lv.imanara.custom.tokupass.api

import com.lv.imanara.custom.api.renu.request.LogStoreRequest
import com.lv.imanara.custom.tokupass.api.request.ActivateTokuPassRequest

import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.Headers
import retrofit.http.POST
import retrofit.http.Query

import rx.Observable

/**
 * TokuPass API
 */
interface TokuPassApi {

    /**
     * Declared as compile-time constants so they can be used inside annotation arguments.
     */
    companion object {
        // Header
        const val HEADER_KEY_API_KEY = "x-api-key"
        const val HEADER_KEY_ACCESS_TOKEN = "x-access-token"
        const val HEADER_CONTENT_TYPE = "Content-Type: application/json"
        const val HEADER_ACCEPT = "Accept-Charset: UTF-8"

        // System
        const val PATH_SYSTEM_LIST_CONFIGURATION = "/system/listConfiguration"

        // TokuPass
        const val PATH_GET_TOKUPASS_CODE = "/tokupass/getTokupassCode"
        const val PATH_ACTIVATE_TOKUPASS = "/tokupass/activateTokupass"
        const val PATH_LIST_CUSTOMER_TOKUPASS = "/tokupass/listCustomerTokupass"
        const val PATH_TOKUPASS_CHECKER = "/tokupass/tokupassChecker"

        // Ticket
        const val PATH_GET_NUMBER_OF_TICKET = "/ticket/getNumberOfTicket"

        // Challenge
        const val PATH_LIST_CUSTOMER_CHALLENGE_CONDITION = "/challenge/listCustomerChallengeCondition"

        // Log Store
        const val PATH_STORE_OPERATION_LOG = "/log/storeOperationLog"
    }

    /**
     * Each GET here differs only in its path and sends no body.
     */
    @GET(value = PATH_SYSTEM_LIST_CONFIGURATION)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun listConfiguration(
        @Header(value = HEADER_KEY_API_KEY) apiKey: String,
        @Header(value = HEADER_KEY_ACCESS_TOKEN) accessToken: String
    ): Observable<Response>

    @GET(value = PATH_GET_TOKUPASS_CODE)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun getTokuPassCode(
        @Header(value = HEADER_KEY_API_KEY) apiKey: String,
        @Header(value = HEADER_KEY_ACCESS_TOKEN) accessToken: String
    ): Observable<Response>

    /**
     * The request object goes into the POST body through whatever converter the Retrofit instance
     * is configured with.
     */
    @POST(value = PATH_ACTIVATE_TOKUPASS)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun activateTokuPass(
        @Header(value = HEADER_KEY_API_KEY) apiKey: String,
        @Header(value = HEADER_KEY_ACCESS_TOKEN) accessToken: String,
        @Body body: ActivateTokuPassRequest
    ): Observable<Response>

    @GET(value = PATH_LIST_CUSTOMER_TOKUPASS)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun listCustomerTokuPass(
        @Header(value = HEADER_KEY_API_KEY) apiKey: String,
        @Header(value = HEADER_KEY_ACCESS_TOKEN) accessToken: String
    ): Observable<Response>

    @GET(value = PATH_GET_NUMBER_OF_TICKET)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun getNumberOfTicket(
        @Header(value = HEADER_KEY_API_KEY) apiKey: String,
        @Header(value = HEADER_KEY_ACCESS_TOKEN) accessToken: String
    ): Observable<Response>

    @GET(value = PATH_LIST_CUSTOMER_CHALLENGE_CONDITION)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun listCustomerChallengeCondition(
        @Header(value = HEADER_KEY_API_KEY) apiKey: String,
        @Header(value = HEADER_KEY_ACCESS_TOKEN) accessToken: String
    ): Observable<Response>

    /**
     * The sku argument is appended to the GET as the skuCode query parameter.
     */
    @GET(value = PATH_TOKUPASS_CHECKER)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun tokuPassChecker(
        @Header(value = HEADER_KEY_API_KEY) apiKey: String,
        @Header(value = HEADER_KEY_ACCESS_TOKEN) accessToken: String,
        @Query("skuCode") sku: String
    ): Observable<Response>

    /**
     * Sends an operation log entry as the POST body, with the same two auth headers as the other
     * calls.
     */
    @POST(value = PATH_STORE_OPERATION_LOG)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun storeOperationLog(
        @Header(value = HEADER_KEY_API_KEY) apiKey: String,
        @Header(value = HEADER_KEY_ACCESS_TOKEN) accessToken: String,
        @Body body: LogStoreRequest
    ): Observable<Response>
}
