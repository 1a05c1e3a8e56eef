package com.lv.imanara.core.base.logic.network.result;

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;

/**
 * 顧客属性登録 (act=regist_member_attribute) レスポンス
 */
public class ApiMemberInfoResult extends MaBaasApiBaseResult {

    public String getError_msg() {
        return getErrorMsg();
    }
}
