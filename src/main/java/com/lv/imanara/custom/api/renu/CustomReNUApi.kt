/*
 * Declares the Retrofit service for the ReNU endpoints, each returning an RxJava Observable of the
 * raw Response. Every method sends the API key and an optional access token as per-call headers,
 * plus the shared JSON content-type and charset headers. Request objects become JSON bodies
 * through the adapter's converter, while couponListCustomerTab sends its map as query parameters.
 * Paths are relative to the endpoint configured in CustomReNUApiUtil.getRestAdapter, and no
 * request is made until the returned Observable is subscribed.
 */
package com.lv.imanara.custom.api.renu

import com.lv.imanara.custom.api.renu.request.CouponUpdateReservedCouponRequest
import com.lv.imanara.custom.api.renu.request.LogStoreRequest
import com.lv.imanara.custom.api.renu.request.MemberUpdateMyStoreRequest
import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.Headers
import retrofit.http.POST
import retrofit.http.QueryMap
import rx.Observable

interface CustomReNUApi {

    /**
     * The access token parameter is nullable because callers pass the token as they find it, and
     * only the API key is required.
     */
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @GET(PATH_SYSTEM_LIST_CONFIGURATION)
    fun systemListConfiguration(
            @Header(HEADER_KEY_API_KEY) apiKey: String,
            @Header(HEADER_KEY_ACCESS_TOKEN) accessToken: String?): Observable<Response>

    /**
     * The LogStoreRequest body is written as JSON by the Gson converter. logOperationLog posts the
     * same type to a different path.
     */
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @POST(PATH_LOG_STORE_COUPON_DISPLAY_LOG)
    fun logCouponDisplayLog(
            @Header(HEADER_KEY_API_KEY) apiKey: String,
            @Header(HEADER_KEY_ACCESS_TOKEN) accessToken: String?,
            @Body request: LogStoreRequest): Observable<Response>

    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @POST(PATH_LOG_STORE_OPERATION_LOG)
    fun logOperationLog(
            @Header(HEADER_KEY_API_KEY) apiKey: String,
            @Header(HEADER_KEY_ACCESS_TOKEN) accessToken: String?,
            @Body request: LogStoreRequest): Observable<Response>

    /**
     * The order of annotations does not matter to Retrofit, so this GET behaves like the one
     * above.
     */
    @GET(PATH_COUPON_LIST_RESERVED_COUPON)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun couponListReservedCoupon(
            @Header(HEADER_KEY_API_KEY) apiKey: String,
            @Header(HEADER_KEY_ACCESS_TOKEN) accessToken: String?): Observable<Response>

    @GET(PATH_COUPON_LIST_CUSTOMER_COUPON)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun couponListCustomerCoupon(
            @Header(HEADER_KEY_API_KEY) apiKey: String,
            @Header(HEADER_KEY_ACCESS_TOKEN) accessToken: String?): Observable<Response>

    /**
     * Each map entry becomes one query parameter. For example, a single-entry map of k to v sends
     * /coupon/listCustomerTab?k=v.
     */
    @GET(PATH_COUPON_LIST_CUSTOMER_TAB)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun couponListCustomerTab(
            @Header(HEADER_KEY_API_KEY) apiKey: String,
            @Header(HEADER_KEY_ACCESS_TOKEN) accessToken: String?,
            @QueryMap request: Map<String, String>): Observable<Response>

    /**
     * Posts a MemberUpdateMyStoreRequest as a JSON body to the member path.
     */
    @POST(PATH_UPDATE_MY_STORE)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun updateMyStore(
            @Header(HEADER_KEY_API_KEY) apiKey: String,
            @Header(HEADER_KEY_ACCESS_TOKEN) accessToken: String?,
            @Body request: MemberUpdateMyStoreRequest): Observable<Response>

    @GET(PATH_COUPON_LIST_CUSTOMER_OO_COUPON)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun couponListCustomerOOCoupon(
            @Header(HEADER_KEY_API_KEY) apiKey: String,
            @Header(HEADER_KEY_ACCESS_TOKEN) accessToken: String?): Observable<Response>

    /**
     * The only coupon write here, with its request object sent as the JSON body.
     */
    @POST(PATH_COUPON_UPDATE_RESERVED_COUPON)
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    fun couponUpdateReservedCoupon(
            @Header(HEADER_KEY_API_KEY) apiKey: String,
            @Header(HEADER_KEY_ACCESS_TOKEN) accessToken: String?,
            @Body request: CouponUpdateReservedCouponRequest): Observable<Response>

    /**
     * Annotations need compile-time constants, and each path is appended to the adapter endpoint,
     * so each one starts with a slash.
     */
    companion object {
        const val PATH_SYSTEM_LIST_CONFIGURATION = "/system/listConfiguration"

        const val PATH_LOG_STORE_COUPON_DISPLAY_LOG = "/log/storeCouponDisplayLog"
        const val PATH_LOG_STORE_OPERATION_LOG = "/log/storeOperationLog"

        const val PATH_COUPON_LIST_RESERVED_COUPON = "/coupon/listReservedCoupon"
        const val PATH_COUPON_LIST_CUSTOMER_COUPON = "/coupon/listCustomerCoupon"
        const val PATH_COUPON_LIST_CUSTOMER_TAB = "/coupon/listCustomerTab"
        const val PATH_COUPON_LIST_CUSTOMER_OO_COUPON = "/coupon/listCustomerOOCoupon"

        const val PATH_COUPON_UPDATE_RESERVED_COUPON = "/coupon/updateReservedCoupon"

        const val PATH_UPDATE_MY_STORE = "/member/updateMyStore"

        // These are bare header names used with @Header, so each call supplies its own value.
        const val HEADER_KEY_API_KEY = "x-api-key"
        const val HEADER_KEY_ACCESS_TOKEN = "x-access-token"
        // These are full "Name: value" lines, which is the form @Headers needs for fixed headers.
        const val HEADER_CONTENT_TYPE = "Content-Type: application/json"
        const val HEADER_ACCEPT = "Accept-Charset: UTF-8"
    }
}
