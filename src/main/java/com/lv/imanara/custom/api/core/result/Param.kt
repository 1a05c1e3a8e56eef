/*
 * Simple XML mapping of a param element with id and type attributes and a text child, all required
 * by default, so parsing fails when any is absent.
 */
package com.lv.imanara.custom.api.core.result

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "param")
class Param {
    @get:Element(name = "text")
    @set:Element(name = "text")
    var text: String? = null

    @get:Attribute(name = "id")
    @set:Attribute(name = "id")
    var paramId: String? = null

    @get:Attribute(name = "type")
    @set:Attribute(name = "type")
    var type: String? = null
}
