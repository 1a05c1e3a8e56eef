/*
 * Produces a migration code of six independent SecureRandom decimal digits, keeping leading zeros,
 * e.g. "042917".
 */
package com.lv.imanara.custom.rewrite.common

import java.security.SecureRandom

// Migrationコードを6桁の数値とする
class CustomMigrationGenerator {
    companion object {
        private const val MIGRATION_LENGTH = 6

        fun generate(): String {
            val builder = StringBuilder()
            val random = SecureRandom()
            
            repeat(MIGRATION_LENGTH) {
                builder.append(random.nextInt(10))
            }
            
            return builder.toString()
        }
    }
}
