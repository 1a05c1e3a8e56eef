/*
 * Holds the status, date, error and install-ID fields that every MaBaas response shares.
 * Subclasses add their own payload. isSuccess reduces the status to a yes or no, which
 * MaBaasApiUtil checks before saving the install ID.
 */
package com.lv.imanara.core.maapi.result;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * MaBaas API 共通レスポンス
 * XML (SimpleXML) と JSON (Gson) のどちらでも同じ要素名で読める。
 */
@Root(strict = false)
public class MaBaasApiBaseResult {

    @Element(name = "stat", required = false)
    private String stat;

    @Element(name = "date", required = false)
    private String date;

    @SerializedName("error_code")
    @Element(name = "error_code", required = false)
    private String errorCode;

    @SerializedName("error_msg")
    @Element(name = "error_msg", required = false)
    private String errorMsg;

    @SerializedName("install_id")
    @Element(name = "install_id", required = false)
    private String installId;

    public String getStat() {
        return stat;
    }

    public String getDate() {
        return date;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getInstallId() {
        return installId;
    }

    public boolean isSuccess() {
        // Only an exact "ok" counts. A missing stat leaves the field null, and calling equals on
        // the literal then returns false instead of throwing.
        return "ok".equals(stat);
    }
}
