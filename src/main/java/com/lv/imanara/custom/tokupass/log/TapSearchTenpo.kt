/*
 * Log operation with code TAP_SEARCH_TENPO and no parameter string.
 */
package com.lv.imanara.custom.tokupass.log

class TapSearchTenpo : TokuPassLogOperation("TAP_SEARCH_TENPO")
