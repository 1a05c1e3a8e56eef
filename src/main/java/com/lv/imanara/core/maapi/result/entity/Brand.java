/*
 * One brand entry inside a brand list response: an ID and a name, each null when its element is
 * absent.
 */
package com.lv.imanara.core.maapi.result.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * ブランドマスタの1件
 */
@Root(name = "brand", strict = false)
public class Brand {

    @Element(name = "brand_master_id", required = false)
    public String brandMasterId;

    @Element(name = "brand_name", required = false)
    public String brandName;
}
