/*
 * Adds one optional contact_code string to the shared response fields. It stays null when the
 * element is absent.
 */
package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * 契約コード取得 (act=get_contact_code) レスポンス
 */
public class MaBaasApiGetContactCodeResult extends MaBaasApiBaseResult {

    @Element(name = "contact_code", required = false)
    public String contactCode;
}
