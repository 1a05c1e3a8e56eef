/*
 * Shows the TokuPass detail screen as a list of menu rows and reacts to taps on them.
 * onCreateCalled binds the layout and gives AboutTokuPassAdapter a lambda. The adapter calls that
 * lambda with the tapped AboutTokuPassMenu constant. Each branch first writes a tap log through
 * TokuPassLogManager, then either starts TokuPassGuidanceActivity or shows one of four dialogs.
 * onResume writes a screen-open log using the screen ID read from the starting intent.
 */
package com.lv.imanara.custom.tokupass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.tokupass.dialog.TokuPassChallengeDialog
import com.lv.imanara.custom.tokupass.dialog.TokuPassChooseDialog
import com.lv.imanara.custom.tokupass.dialog.TokuPassHowToFindProductDialog
import com.lv.imanara.custom.tokupass.dialog.TokuPassPointHistoryDialog
import com.lv.imanara.custom.tokupass.guidance.TokuPassGuidanceActivity
import com.lv.imanara.custom.tokupass.log.OpenAbout
import com.lv.imanara.custom.tokupass.log.TapHowToChallenge
import com.lv.imanara.custom.tokupass.log.TapHowToHistory
import com.lv.imanara.custom.tokupass.log.TapHowToSearch
import com.lv.imanara.custom.tokupass.log.TapHowToSelect
import com.lv.imanara.custom.tokupass.log.TapWhat
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassLogOperation
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.dortalor.R
import com.dortalor.databinding.CustomActivityAboutTokupassBinding

/**
 * とくパス詳細画面
 */
class AboutTokuPassActivity : MAActivity() {
    /** バインディング */
    private lateinit var binding: CustomActivityAboutTokupassBinding

    companion object {
        /** 画面開始用のインテントを返す */
        fun createIntent(context: Context): Intent {
            // Puts no extras on the intent, so the KEY_SCREEN_ID read in onResume is null unless
            // the caller adds it.
            return Intent(context, AboutTokuPassActivity::class.java)
        }
    }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        // バインディング設定
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_about_tokupass)
        // メニューリストの作成
        with(binding.recycler) {
            // The rows come from the fixed enum values and never change after creation, so
            // RecyclerView can skip re-measuring itself when the adapter is set.
            setHasFixedSize(true)
            // Every branch logs before it acts, so the tap entry is written before any navigation
            // or dialog is started.
            adapter = AboutTokuPassAdapter { menu ->
                when (menu) {
                    // This is the only entry that leaves the screen; the other four open dialogs
                    // on top of it.
                    AboutTokuPassMenu.WHAT_IS -> {
                        // とくパスとは
                        // ログ
                        insertEvent(TapWhat())
                        // 遷移
                        startActivity(TokuPassGuidanceActivity.createIntent(this@AboutTokuPassActivity))
                    }
                    // The empty lambda given to the dialog means this screen takes no action when
                    // the dialog invokes its callback.
                    AboutTokuPassMenu.SELECT -> {
                        // とくパスの選びかた
                        // ログ
                        insertEvent(TapHowToSelect())
                        // ダイアログ表示
                        TokuPassChooseDialog {} .show(supportFragmentManager, null)
                    }
                    AboutTokuPassMenu.FIND -> {
                        // とくパス商品の見つけかた
                        // ログ
                        insertEvent(TapHowToSearch())
                        // ダイアログ表示
                        TokuPassHowToFindProductDialog {} .show(supportFragmentManager, null)
                    }
                    // These two dialogs are built without a callback. The null tag adds each one
                    // to the fragment manager with no tag to find it by later.
                    AboutTokuPassMenu.CHALLENGE -> {
                        // チャレンジの達成状況の確認
                        // ログ
                        insertEvent(TapHowToChallenge())
                        // ダイアログ表示
                        TokuPassChallengeDialog() .show(supportFragmentManager, null)
                    }
                    AboutTokuPassMenu.POINT -> {
                        // ポイント履歴の確認
                        // ログ
                        insertEvent(TapHowToHistory())
                        // ダイアログ表示
                        TokuPassPointHistoryDialog() .show(supportFragmentManager, null)
                    }
                }
            }
        }
    }

    /** ログ保存 */
    private fun insertEvent(operation: TokuPassLogOperation) {
        // Creates a fresh manager from applicationContext on every call instead of keeping one in
        // a field of the activity.
        TokuPassLogManager(applicationContext).insertEvent(operation)
    }

    /** 画面アクセスログ */
    override fun onResume() {
        // Runs on every return to the foreground, not only the first display. Coming back from
        // TokuPassGuidanceActivity therefore writes another OpenAbout entry; the dialogs do not
        // trigger this.
        super.onResume()

        // 画面ID
        val screenId = intent.getStringExtra(TokuPassLogManager.KEY_SCREEN_ID)

        // ログ
        TokuPassLogManager(applicationContext).insertEvent(OpenAbout(TokuPassScreenId.fromValue(screenId)))
    }
}
