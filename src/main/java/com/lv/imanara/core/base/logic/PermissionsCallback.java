package com.lv.imanara.core.base.logic;

/**
 * パーミッション要求の結果を受け取るコールバック
 */
public interface PermissionsCallback {
    void onPermitted();

    void onDenied();
}
