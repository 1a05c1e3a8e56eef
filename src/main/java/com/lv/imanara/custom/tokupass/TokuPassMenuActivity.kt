/*
 * Shows the menu as a RecyclerView filled by TokuPassMenuAdapter, whose click callback hands back
 * the tapped TokuPassMenuItem. Each tap first passes a shared 300 ms lockout flag. It then logs a
 * tap event through TokuPassLogManager and opens the matching screen, putting this menu's screen
 * id on the Intent under KEY_SCREEN_ID. CHECKER instead hands off to Logic.transTokupassChecker.
 * onResume rebinds row 0 so the LIST badge reflects saved state, and logs OpenMenu with the screen
 * id this activity itself received. onResume reads binding, which is assigned only in
 * onCreateCalled.
 */
package com.lv.imanara.custom.tokupass

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.tokupass.list.TokuPassListActivity
import com.lv.imanara.custom.tokupass.log.OpenMenu
import com.lv.imanara.custom.tokupass.log.TapAbout
import com.lv.imanara.custom.tokupass.log.TapChallenge
import com.lv.imanara.custom.tokupass.log.TapChecker
import com.lv.imanara.custom.tokupass.log.TapHistory
import com.lv.imanara.custom.tokupass.log.TapTokuPassList
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager
import com.lv.imanara.custom.tokupass.log.TokuPassLogOperation
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId
import com.dortalor.R
import com.dortalor.databinding.CustomActivityTokupassMenuBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * トクパスメインメニュー画面
 */
class TokuPassMenuActivity : MAActivity() {

    // region プロパティ
    lateinit var binding: CustomActivityTokupassMenuBinding
    /**
     * Set while a tap is inside its 300 ms lockout. It is an AtomicBoolean because a
     * Dispatchers.Default coroutine clears it, not the main thread.
     */
    private val tapInterval = AtomicBoolean(false)
    // endregion

    /** View 初期化処理 */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_tokupass_menu)
        addTabBar()
        with(binding.recycler) {
            setHasFixedSize(true)
            adapter = TokuPassMenuAdapter { item ->
                if (isTapInterval()) return@TokuPassMenuAdapter
                when (item) {
                    TokuPassMenuItem.LIST -> {
                        insertEvent(this@TokuPassMenuActivity, TapTokuPassList())
                        val intent = TokuPassListActivity.createIntent(this@TokuPassMenuActivity)
                        // The extra tells the opened screen it was launched from this menu, under
                        // the same KEY_SCREEN_ID key that onResume reads from this activity's own
                        // intent.
                        intent.putExtra(
                            TokuPassLogManager.KEY_SCREEN_ID,
                            TokuPassScreenId.TOKU_PASS_MENU.value
                        )
                        startActivity(intent)
                    }
                    TokuPassMenuItem.CHALLENGE -> {
                        insertEvent(this@TokuPassMenuActivity, TapChallenge())
                        val intent =
                            TokuPassChallengeProgressActivity.createIntent(this@TokuPassMenuActivity)
                        intent.putExtra(
                            TokuPassLogManager.KEY_SCREEN_ID,
                            TokuPassScreenId.TOKU_PASS_MENU.value
                        )
                        startActivity(intent)
                    }
                    TokuPassMenuItem.HISTORY -> {
                        insertEvent(this@TokuPassMenuActivity, TapHistory())
                        val intent =
                            TokuPassPointHistoryActivity.createIntent(this@TokuPassMenuActivity)
                        intent.putExtra(
                            TokuPassLogManager.KEY_SCREEN_ID,
                            TokuPassScreenId.TOKU_PASS_MENU.value
                        )
                        startActivity(intent)
                    }
                    TokuPassMenuItem.CHECKER -> {
                        insertEvent(this@TokuPassMenuActivity, TapChecker(TokuPassScreenId.TOKU_PASS_MENU))
                        // The checker row builds no Intent here, so no screen id extra is
                        // attached. Navigation is left to Logic with an empty parameter map, and
                        // the screen id goes only into the TapChecker log event.
                        val logic = Logic(this@TokuPassMenuActivity)
                        logic.transTokupassChecker(HashMap())
                    }
                    TokuPassMenuItem.ABOUT -> {
                        insertEvent(this@TokuPassMenuActivity, TapAbout())
                        val intent = AboutTokuPassActivity.createIntent(this@TokuPassMenuActivity)
                        intent.putExtra(
                            TokuPassLogManager.KEY_SCREEN_ID,
                            TokuPassScreenId.TOKU_PASS_MENU.value
                        )
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /** ログイベント登録 */
    private fun insertEvent(context: Context, operation: TokuPassLogOperation) {
        // A new TokuPassLogManager is built on the application context for each event, so the
        // short-lived Activity is not handed to it.
        TokuPassLogManager(context.applicationContext).insertEvent(operation)
    }

    /** 連打チェック */
    private fun isTapInterval(): Boolean {
        // Returns true while locked. Otherwise it takes the lock and returns false so the caller
        // proceeds. Example: taps at 0 ms and 200 ms give false then true, and a tap at 350 ms is
        // accepted again.
        if (tapInterval.get()) return true
        tapInterval.set(true)
        // The reset is scheduled on a background dispatcher after 300 ms, independent of the
        // activity lifecycle.
        CoroutineScope(Dispatchers.Default).launch {
            delay(300)
            tapInterval.set(false)
        }
        return false
    }

    /**
     * This runs on every return to the menu, such as coming back from a detail screen, so the
     * badge refresh and the OpenMenu log repeat each time.
     */
    override fun onResume() {
        super.onResume()
        // バッジ状態更新
        binding.recycler.adapter?.notifyItemChanged(0)

        // screenId is null when whoever started this activity passed no KEY_SCREEN_ID extra. It is
        // passed to fromValue unchanged.
        val screenId = intent.getStringExtra(TokuPassLogManager.KEY_SCREEN_ID)
        TokuPassLogManager(applicationContext).insertEvent(OpenMenu(TokuPassScreenId.fromValue(screenId)))
    }
}
