/*
 * A multipurpose screen whose toolbar title comes from the multipurpose7 module settings and which
 * hands makeInfo() to the page's JavaScript when keywords are added.
 */
package com.lv.imanara.custom.core.multipurpose

import android.os.Bundle
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.custom.core.makeInfo
import com.lv.imanara.custom.core.extension.multipurpose7
import com.lv.imanara.module.basic.MultipurposeActivity

class Multipurpose7Activity : MultipurposeActivity() {

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        setToolbarTitle(ModuleSettingManager.getInstance().multipurpose7().getString("title"))
        setToolbarVisible(true)
    }

    override fun onAddingKeywords() {
        // A fresh makeInfo() result is built on every call and never reused.
        executeJavaScriptFunction(makeInfo())
    }
}
