/*
 * Holds a favorite shop; confirm returns a copy with the temporary flag cleared.
 */
package com.lv.imanara.custom.core

data class FavoriteShop(val shopId: String, val companyName: String, val tscCd: String, val isTemp: Boolean = false) {
    fun confirm(): FavoriteShop { return FavoriteShop(shopId, companyName, tscCd, isTemp = false) }
}
