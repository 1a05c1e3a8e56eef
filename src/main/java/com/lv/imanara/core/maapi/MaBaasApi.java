/*
 * A Retrofit interface in which every call is a form-encoded POST to the same /platformapi path.
 * The common map supplies the act field that selects the operation, along with device and install
 * fields. The per-call @Field parameters add that operation's arguments, and the User-Agent header
 * is passed in on each call. Each method returns an RxJava Observable that Retrofit parses into
 * the result type named on it. The act value in common must match the method called, because the
 * path alone does not tell the operations apart.
 */
package com.lv.imanara.core.maapi;

import com.lv.imanara.core.base.logic.network.result.ApiMemberInfoResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetBrandListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetContactCodeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetNewsListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopResult;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;
import rx.Observable;

/**
 * フレームワークのMaBaas API。全て同じ /platformapi へのフォームPOSTで、act で処理を区別する。
 * common には MaBaasApiUtil が作る共通項目 (act を含む) を渡す。
 */
public interface MaBaasApi {

    /**
     * These are the act values the server switches on. MaBaasApiUtil passes them to commonFields
     * alongside the matching method.
     */
    String ACT_GET_SHOP = "get_shop";
    String ACT_GET_NEAREST_SHOP = "get_nearest_shop";
    String ACT_GET_SHOP_LIST = "get_shop_list";
    String ACT_GET_POINT_HISTORY_TOTAL = "get_point_history_total";
    String ACT_REGIST_MEMBER_ATTRIBUTE = "regist_member_attribute";
    String ACT_GET_CONTACT_CODE = "get_contact_code";
    String ACT_GET_BRAND_LIST = "get_brand_list";
    String ACT_GET_SHOP_BENEFIT = "get_shop_benefit";
    String ACT_GET_BENEFIT_LIST = "get_benefit_list";
    String ACT_GET_NEWS_LIST = "get_news_list";

    @FormUrlEncoded
    @POST("/platformapi")
    Observable<MaBaasApiShopResult> getShop(
            @Header("User-Agent") String userAgent,
            @FieldMap Map<String, String> common,
            @Field("a_shop_id") String shopId);

    /**
     * The two doubles are sent in the form as their decimal string text.
     */
    @FormUrlEncoded
    @POST("/platformapi")
    Observable<MaBaasApiShopResult> getNearestShop(
            @Header("User-Agent") String userAgent,
            @FieldMap Map<String, String> common,
            @Field("a_latitude") double latitude,
            @Field("a_longitude") double longitude);

    /**
     * Takes no arguments beyond common, and the shops come back in the result's list.
     */
    @FormUrlEncoded
    @POST("/platformapi")
    Observable<MaBaasApiShopResult> getShopList(
            @Header("User-Agent") String userAgent,
            @FieldMap Map<String, String> common);

    @FormUrlEncoded
    @POST("/platformapi")
    Observable<MaBaasApiGetPointHistoryTotalResult> getPointHistoryTotal(
            @Header("User-Agent") String userAgent,
            @FieldMap Map<String, String> common,
            @Field("n_card_no") String cardNo);

    /**
     * Every attribute is sent as a string, including numeric ones such as gender and the birth
     * date parts. Retrofit leaves a field out of the form when its value is null. The reply is
     * parsed as ApiMemberInfoResult.
     */
    @FormUrlEncoded
    @POST("/platformapi")
    Observable<ApiMemberInfoResult> registMemberAttribute(
            @Header("User-Agent") String userAgent,
            @FieldMap Map<String, String> common,
            @Field("a_name") String name,
            @Field("n_gender") String gender,
            @Field("n_birth_year") String birthYear,
            @Field("n_birth_month") String birthMonth,
            @Field("n_birth_day") String birthDay,
            @Field("a_blood_type") String bloodType,
            @Field("a_job") String job,
            @Field("a_zip_code") String zipCode,
            @Field("a_prefecture") String prefecture,
            @Field("a_manage_code") String manageCode,
            @Field("a_municipality_id") String municipalityId,
            @Field("a_brand_master_id") String brandMasterId,
            @Field("a_uuid") String uuid,
            @Field("a_opt1") String opt1,
            @Field("a_opt2") String opt2,
            @Field("a_opt3") String opt3,
            @Field("a_opt4") String opt4,
            @Field("a_opt5") String opt5,
            @Field("a_opt6") String opt6,
            @Field("a_opt7") String opt7,
            @Field("a_opt8") String opt8,
            @Field("a_opt9") String opt9,
            @Field("a_opt10") String opt10,
            @Field("a_multi_select") String multiSelect);

    @FormUrlEncoded
    @POST("/platformapi")
    Observable<MaBaasApiGetContactCodeResult> getContactCode(
            @Header("User-Agent") String userAgent,
            @FieldMap Map<String, String> common);

    @FormUrlEncoded
    @POST("/platformapi")
    Observable<MaBaasApiGetBrandListResult> getBrandList(
            @Header("User-Agent") String userAgent,
            @FieldMap Map<String, String> common);

    /**
     * offset and limit are primitives, so they are always sent. The three String filters are left
     * out of the form when null, and that is how the "no filter" cases documented in MaBaasApiUtil
     * reach the server.
     */
    @FormUrlEncoded
    @POST("/platformapi")
    Observable<MaBaasApiGetShopBenefitResult> getShopBenefit(
            @Header("User-Agent") String userAgent,
            @FieldMap Map<String, String> common,
            @Field("a_shop_id") String shopId,
            @Field("a_benefit_type") String benefitType,
            @Field("n_offset") int offset,
            @Field("n_limit") int limit,
            @Field("a_benefit_id") String benefitId);

    /**
     * Shares its result type with getShopBenefit but sends only common, with no filters.
     */
    @FormUrlEncoded
    @POST("/platformapi")
    Observable<MaBaasApiGetShopBenefitResult> getBenefitList(
            @Header("User-Agent") String userAgent,
            @FieldMap Map<String, String> common);

    @FormUrlEncoded
    @POST("/platformapi")
    Observable<MaBaasApiGetNewsListResult> getNewsList(
            @Header("User-Agent") String userAgent,
            @FieldMap Map<String, String> common);
}
