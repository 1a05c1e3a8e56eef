/*
 * Outcome for status 200 with a parsed result; its guidance text is null.
 */
package com.lv.imanara.custom.tokupass.api

class TokuPassApiResultTypeSuccess : TokuPassApiResultType()
