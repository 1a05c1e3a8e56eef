/*
 * Outcome for HTTP 500, carrying the result's guidance text when present.
 */
package com.lv.imanara.custom.tokupass.api

import com.lv.imanara.custom.tokupass.api.result.TokuPassResult

class TokuPassApiResultTypeError500(result: TokuPassResult?) : TokuPassApiResultType(result)
