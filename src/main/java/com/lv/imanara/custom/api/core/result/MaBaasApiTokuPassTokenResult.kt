/*
 * Holds the one optional access_token element parsed by Simple XML, left null when the response
 * omits it.
 */
package com.lv.imanara.custom.api.core.result

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import org.simpleframework.xml.Element

class MaBaasApiTokuPassTokenResult : MaBaasApiBaseResult() {
    @get:Element(name = "access_token", required = false)
    @set:Element(name = "access_token", required = false)
    var accessToken: String? = null
}
