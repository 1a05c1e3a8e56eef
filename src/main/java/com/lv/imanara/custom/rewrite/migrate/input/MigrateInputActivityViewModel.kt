/*
 * Holds the card number and migrate code for the migrate input screen as LiveData. Both start with
 * no value.
 */
package com.lv.imanara.custom.rewrite.migrate.input

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class MigrateInputActivityViewModel(app: Application) : AndroidViewModel(app) {

    var app = app

    var cardNo = MutableLiveData<String>()
    var migrateCode = MutableLiveData<String>()
}
