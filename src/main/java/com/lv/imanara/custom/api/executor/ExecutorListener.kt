package com.lv.imanara.custom.api.executor

import retrofit.client.Response

interface ExecutorListener<Result> {
    /**
     * result is null whenever no body was converted.
     */
    fun onCompleted(result: Result?, response: Response?)
}
