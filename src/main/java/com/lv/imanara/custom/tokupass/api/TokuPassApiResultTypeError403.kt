/*
 * Outcome for HTTP 403, carrying the result's guidance text when present.
 */
package com.lv.imanara.custom.tokupass.api

import com.lv.imanara.custom.tokupass.api.result.TokuPassResult

class TokuPassApiResultTypeError403(result: TokuPassResult?) : TokuPassApiResultType(result)
