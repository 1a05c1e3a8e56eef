/*
 * Lets a member enter a card number and migrate code, typed by hand or filled in from the SMS
 * screen, and sends them to the migrate API. The two executors are chained: the migrate listener
 * saves the pair and starts the favorite-shop request, and that listener picks the next step from
 * whether any shops came back. The progress indicator stays up across both requests. A flag set
 * from the SMS result decides whether the telephone-update dialog preference is set after
 * migrating.
 */
package com.lv.imanara.custom.rewrite.migrate.input

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.custom.api.core.executor.MemberInfoFavoriteListExecutor
import com.lv.imanara.custom.api.core.executor.MigrateMemberInfoExecutor
import com.lv.imanara.custom.api.core.request.MaBaasApiMigrateMemberInfoRequest
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.core.extension.hideProgress
import com.lv.imanara.custom.core.extension.showNoNetworkDialog
import com.lv.imanara.custom.core.extension.showOkDialog
import com.lv.imanara.custom.core.extension.showProgress
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.info.StatusManager
import com.lv.imanara.custom.rewrite.sms.SendSmsActivity
import com.dortalor.R
import com.dortalor.databinding.CustomActivityMigrateInputBinding

class CustomMigrateInputActivity : MAActivity() {

    private lateinit var binding : CustomActivityMigrateInputBinding

    private val migrateExecutor = MigrateMemberInfoExecutor()
    private val favoriteExecutor = MemberInfoFavoriteListExecutor()

    /**
     * Stays true unless the fields were filled from the SMS screen's result. In that case the
     * telephone-update dialog preference is not set after a successful migration.
     */
    private var isSetPrefIsShowDialogUpdateTelephone = true


    override fun onCreateCalled(savedInstanceState: Bundle?) {

        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_migrate_input)
        binding.lifecycleOwner = this
        binding.model = ViewModelProviders.of(this).get(MigrateInputActivityViewModel::class.java)

        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.buttonTop.setOnClickListener {
            Logic(this).transTop(null)
        }

        binding.btnIntentSendSms.setOnClickListener {
            val i = Intent(this, SendSmsActivity::class.java)
            startActivityForResult(i, REQUEST_CODE_GET_MIGRATE)
        }

        // The label lets the early returns below leave only this click handler.
        binding.buttonMigrate.setOnClickListener button@{

            val cardNo = this.binding.model?.cardNo?.value
            val migrateCode = this.binding.model?.migrateCode?.value

            // A missing or blank value sends no request and shows no message.
            if (cardNo == null || cardNo.isBlank()) {
                return@button
            }
            if (migrateCode == null || migrateCode.isBlank()) {
                return@button
            }

            // Hidden again when the migrate reply has no result, when the reply carries an error
            // message, or when the favorite listener runs.
            showProgress()
            migrateExecutor.exec(this, MaBaasApiMigrateMemberInfoRequest(cardNo, migrateCode))
        }

        migrateExecutor.setListener { result, response ->

            if (response == null || result == null) {
                // Either value being null means there is no usable reply, so it is treated as a
                // network failure.
                hideProgress()
                showNoNetworkDialog()
                return@setListener
            }

            // エラーか否かを判定 エラーメッセージの判定のみ

            val message = result.displayMessage(this)
            // Only the display message decides failure. Null or empty means success.
            if (!message.isNullOrEmpty()) {

                // エラー
                hideProgress()
                showOkDialog(message = result.displayMessage(this))
                return@setListener
            }

            // Reads the model again when the reply arrives, rather than using the values captured
            // at click time.
            CustomInfo.getInstance(this).save(binding.model?.cardNo?.value!!, binding.model?.migrateCode?.value!!)

            // お気に入り店舗を取得してみる
            favoriteExecutor.exec(this)

            //電話番号更新を聞くダイアログを表示する
            if(isSetPrefIsShowDialogUpdateTelephone) {
                // Skipped when the inputs came from the SMS screen.
                PreferencesManager.setPrefIsShowDialogUpdateTelephone(true)
            }
            //初回起動フラグ戻しておく
            PreferencesManager.setPrefIsFirstLoginApp(false)

        }

        favoriteExecutor.setListener { result, response ->

            hideProgress()
            val info = CustomInfo.getInstance(this)

            // With no shop list or an empty one, the status is set to During and the app navigates
            // on. The result is not set and this screen stays open.
            if (result == null || result.shopList == null || result.shopList.isEmpty()) {
                info.activationStatus = CustomInfo.ActivationStatus.During
                Logic(this).transMultipurpose7(null)
                return@setListener
            }

            //アクティベーションステータスを保存
            CustomInfo.getInstance(this).activation()

            //取得結果を保存しておく
            CustomInfo.getInstance(this).save(result)

            // Navigation, RESULT_OK and finish wait until the status update reports completion.
            StatusManager(this).update(object : StatusManager.UpdateListener {
                override fun onComplete() {
                    Logic(this@CustomMigrateInputActivity).transMultipurpose7(null)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        }

    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results are handled. Any other request code passes OK back to the caller and
        // closes this screen.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                REQUEST_CODE_GET_MIGRATE -> {
                    // Fills both fields from the SMS screen's extras and marks that the inputs
                    // came from SMS.
                    binding.inputCardNo.setText(data?.getStringExtra("n_card_number"))
                    binding.inputMigrateCode.setText(data?.getStringExtra("MIGRATE_CODE"))
                    isSetPrefIsShowDialogUpdateTelephone = false
                }
                else -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Identifies the SendSmsActivity result in onActivityResult.
         */
        const val REQUEST_CODE_GET_MIGRATE = 1001

        /**
         * CLEAR_TOP reuses an existing instance in the task by clearing the activities above it,
         * and (0, 0) turns off the transition animation.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, CustomMigrateInputActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
