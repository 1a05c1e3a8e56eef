/*
 * Fallback outcome for unlisted statuses or a missing response; its guidance text is null.
 */
package com.lv.imanara.custom.tokupass.api

class TokuPassApiResultTypeErrorOther : TokuPassApiResultType()
