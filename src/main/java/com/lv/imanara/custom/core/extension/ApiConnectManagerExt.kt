/*
 * Sends a member-attribute registration through ApiConnectManager.registMemberAttribute, and fills
 * each attribute the caller leaves out from the values MemberAttributeManager holds. The two
 * extension functions take the same parameters and forward them in the same order. They differ
 * only in the default for manage_code: one uses the stored manage-code attribute and the other
 * uses the current User's cid. municipality_id and uuid have no stored source, so both functions
 * default them to empty strings. Kotlin evaluates each default when the call is made, so omitted
 * values reflect MemberAttributeManager's state at that moment.
 */
package com.lv.imanara.custom.core.extension

import android.content.Context
import android.os.Handler

import com.lv.imanara.core.base.manager.ApiConnectManager
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.model.actor.User

import java.util.LinkedHashMap

/**
 * 会員属性登録hook
 *
 * @param windowId 画面の識別子
 * @param resultHandle 登録後の結果を受け取るhandler
 */
fun ApiConnectManager.registMemberAttributeWithDefault(
        context: Context,
        windowId: String,
        name: String   = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_NAME),
        gender: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_GENDER),
        birth_year: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BIRTH_YEAR),
        birth_month: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BIRTH_MONTH),
        birth_day: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BIRTH_DAY),
        blood_type: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BLOOD_TYPE),
        job: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_JOB),
        zip_code: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_ZIP_CODE),
        prefecture: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_PREFECTURE),
        manage_code: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_MANAGE_CODE),
        municipality_id: String = "",
        brand_master_id: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BRAND),
        uuid: String           = "",
        opt_1: String          = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_1),
        opt_2: String          = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_2),
        opt_3: String          = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_3),
        opt_4: String          = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_4),
        opt_5: String          = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_5),
        opt_6: String          = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_6),
        opt_7: String          = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_7),
        opt_8: String          = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_8),
        opt_9: String          = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_9),
        opt_10: String         = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_10),
        multiSelectMap:LinkedHashMap<String,String> = MemberAttributeManager.getMultiSelectValue(),
        resultHandle: Handler
) {
    // Every argument goes to registMemberAttribute by position, and that order differs from this
    // signature: resultHandle moves to third place, right after windowId, and the attributes
    // follow through opt_10 and then multiSelectMap. Adding, removing or reordering a parameter
    // here needs the same change at this call. Otherwise neighbouring String arguments would shift
    // into the wrong slots with no type error to flag it. Callers of this function must name
    // resultHandle whenever they omit an attribute, because it comes after defaulted parameters
    // and has no default of its own.
    registMemberAttribute(context, windowId, resultHandle,name,gender,birth_year,birth_month,birth_day,blood_type,job,zip_code,prefecture,manage_code,municipality_id,brand_master_id,
    uuid,opt_1,opt_2,opt_3,opt_4,opt_5,opt_6,opt_7,opt_8,opt_9,opt_10,multiSelectMap)
}


/**
 * 会員属性登録hook
 *
 * @param windowId 画面の識別子
 * @param resultHandle 登録後の結果を受け取るhandler
 */
fun ApiConnectManager.registerMemberAttributeWithCid(
    context: Context,
    windowId: String,
    name: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_NAME),
    gender: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_GENDER),
    birth_year: String =
        MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BIRTH_YEAR),
    birth_month: String =
        MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BIRTH_MONTH),
    birth_day: String =
        MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BIRTH_DAY),
    blood_type: String =
        MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BLOOD_TYPE),
    job: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_JOB),
    zip_code: String =
        MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_ZIP_CODE),
    prefecture: String =
        MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_PREFECTURE),
    manage_code: String = User.getInstance().cid, // CIDをセットさせる
    municipality_id: String = "",
    brand_master_id: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BRAND),
    uuid: String = "",
    opt_1: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_1),
    opt_2: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_2),
    opt_3: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_3),
    opt_4: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_4),
    opt_5: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_5),
    opt_6: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_6),
    opt_7: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_7),
    opt_8: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_8),
    opt_9: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_9),
    opt_10: String = MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_10),
    multiSelectMap: LinkedHashMap<String, String>  = MemberAttributeManager.getMultiSelectValue(),
    resultHandle: Handler
) {
    // The forwarding and argument order match registMemberAttributeWithDefault, including
    // resultHandle moving to third place. The one effective difference is manage_code, which here
    // defaults to User.getInstance().cid, read when the call is made. An omitted manage_code
    // therefore sends the current user's cid instead of the stored manage-code attribute, while an
    // explicit manage_code still overrides it. The multiSelectMap default is whatever
    // MemberAttributeManager.getMultiSelectValue() returns at call time, and this function hands
    // it over without changing it. As in the other function, resultHandle must be passed by name
    // whenever any attribute is left to its default.
    registMemberAttribute(
        context,
        windowId,
        resultHandle,
        name,
        gender,
        birth_year,
        birth_month,
        birth_day,
        blood_type,
        job,
        zip_code,
        prefecture,
        manage_code,
        municipality_id,
        brand_master_id,
        uuid,
        opt_1,
        opt_2,
        opt_3,
        opt_4,
        opt_5,
        opt_6,
        opt_7,
        opt_8,
        opt_9,
        opt_10,
        multiSelectMap
    )
}
