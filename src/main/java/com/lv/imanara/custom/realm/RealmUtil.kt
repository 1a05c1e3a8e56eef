/*
 * Opens Realm instances with a shared configuration at schema version 2. When the stored schema
 * needs a migration, the file is deleted and recreated, which discards any logs that were not yet
 * sent.
 */
package com.lv.imanara.custom.realm

import io.realm.Realm
import io.realm.RealmConfiguration

object RealmUtil {

    private const val NOW_SCHEMA_VERSION = 2L

    /**
     * A new configuration is built on each access.
     */
    private val defaultConfig: RealmConfiguration get() {
        return RealmConfiguration.Builder()
            .schemaVersion(NOW_SCHEMA_VERSION)
            .deleteRealmIfMigrationNeeded() // マイグレーションが必要な場合はRealmを削除して作り直す
            .build()
    }

    fun getRealmInstance(): Realm? {
        return Realm.getInstance(defaultConfig)
    }

}
