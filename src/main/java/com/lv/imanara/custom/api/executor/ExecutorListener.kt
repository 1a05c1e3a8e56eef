/*
 * Receives the converted result, which is null on error or an empty body, together with the raw
 * response.
 */
package com.lv.imanara.custom.api.executor

import retrofit.client.Response

fun interface ExecutorListener<in Result> {
    fun onCompleted(result: Result?, response: Response?)
}
