/*
 * Shortcuts on ModuleSettingManager that look up module settings by the fixed keys multipurpose6
 * to multipurpose9.
 */
package com.lv.imanara.custom.core.extension

import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.module.data.ModuleSettingData

/**
 * カスタムモジュールデータの取得
 */
fun ModuleSettingManager.multipurpose6(): ModuleSettingData = getModuleSetting("multipurpose6")

/**
 * Same lookup with the key multipurpose7. Each key string must match the setting name exactly.
 */
fun ModuleSettingManager.multipurpose7(): ModuleSettingData = getModuleSetting("multipurpose7")

fun ModuleSettingManager.multipurpose8(): ModuleSettingData = getModuleSetting("multipurpose8")

fun ModuleSettingManager.multipurpose9(): ModuleSettingData = getModuleSetting("multipurpose9")
