package com.lv.imanara.core.base.logic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.os.CancellationSignal;

import com.google.android.material.snackbar.Snackbar;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.TabBarItemData;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.module.stamp.ExplicitCheckInExecutor;

import rx.Observer;
import rx.Subscription;

/**
 * 全画面の基底。onCreate で onCreateCalled を呼び、ツールバー・タブバー・パーミッション要求・
 * 現在地・ポイント残高・バッジ更新の共通処理を持つ。
 */
public abstract class MAActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 201;
    private static final int REQUEST_CODE_RECORD_AUDIO_PERMISSION = 202;
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 203;
    private static final String EXTRA_TAB_PUSH_FLAG = "PARAM_TAB_PUSH_FLAG";
    private static final String EXTRA_SHOW_BACK_BUTTON = "SHOW_BACK_BUTTON";

    /** 位置情報の許可はプロセスごとに一度だけ求める */
    private static boolean sLocationPermissionRequested = false;

    public ExplicitCheckInExecutor mExplicitCheckInExecutor;

    private TabBarController mTabBarController;
    private String mWindowId;
    private final SparseArray<PermissionsCallback> mPermissionsCallbacks = new SparseArray<>();
    private CancellationSignal mLocationCancellationSignal;
    private Subscription mPointSubscription;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabBarController = new TabBarController(this);
        mWindowId = ModuleSettingManager.getInstance().getWindowId(getClass().getSimpleName());
        onCreateCalled(savedInstanceState);
        enableToolbarUpButton(isUpButtonVisible());
    }

    /**
     * 各画面の初期化(setContentView を含む)
     */
    public abstract void onCreateCalled(Bundle savedInstanceState);

    @Override
    protected void onResume() {
        super.onResume();
        onBadgeUpdated();
        requestCurrentLocation();
        fetchCurrentPoint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLocationCancellationSignal != null) {
            mLocationCancellationSignal.cancel();
            mLocationCancellationSignal = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPointSubscription != null) {
            mPointSubscription.unsubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * タブバーから開いた画面、タスクの最初の画面、戻るボタン非表示の指定がある画面では出さない
     */
    private boolean isUpButtonVisible() {
        final Intent intent = getIntent();
        return !isTaskRoot()
                && !"true".equals(intent.getStringExtra(EXTRA_TAB_PUSH_FLAG))
                && intent.getBooleanExtra(EXTRA_SHOW_BACK_BUTTON, true);
    }

    public void enableToolbarUpButton(final boolean visible) {
        final Toolbar toolbar = findViewById(jp.co.doramori.R.id.tool_bar);
        if (toolbar == null) {
            return;
        }
        if (visible) {
            final DrawerArrowDrawable arrow = new DrawerArrowDrawable(toolbar.getContext());
            arrow.setProgress(1f);
            arrow.setColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));
            toolbar.setNavigationIcon(arrow);
            toolbar.setNavigationOnClickListener(v -> finish());
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * setSupportActionBar より前に呼ばれるため、ツールバーはIDで探す
     */
    public void setToolbarTitleTextColor() {
        final Toolbar toolbar = findViewById(jp.co.doramori.R.id.tool_bar);
        if (toolbar != null) {
            toolbar.setTitleTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));
        }
    }

    public void addTabBar() {
        mTabBarController.addTabBar();
    }

    public TabBarController getTabBarController() {
        return mTabBarController;
    }

    public boolean isIncludedInTabBar() {
        return getCurrentOrderOfTabBar() > 0;
    }

    /**
     * @return この画面のウィンドウIDを持つタブの表示順(1始まり)。タブになければ 0
     */
    public int getCurrentOrderOfTabBar() {
        for (final TabBarItemData item : ModuleSettingManager.getInstance().getTabBarItemDataList()) {
            if (getWindowId().equals(item.getBaseWindowId())) {
                return item.getOrder();
            }
        }
        return 0;
    }

    /** バッジ表示を更新する(画面の再表示ごとに呼ばれる) */
    public void onBadgeUpdated() {
        mTabBarController.refreshAllTabBarBadge();
    }

    public String getStr(final String key) {
        return LiteralManager.getInstance().getStr(key);
    }

    /**
     * 画面の識別子。モジュール設定 window_ids の対応、なければクラスの単純名
     */
    public String getWindowId() {
        return mWindowId;
    }

    public void setWindowId(final String windowId) {
        mWindowId = windowId;
    }

    public String getUserAgent() {
        return CoreUtil.getUserAgent(this);
    }

    public View getSnackBarParent() {
        return findViewById(android.R.id.content);
    }

    /** お気に入り追加の完了を画面下部に表示する */
    public void showFloatingDialog() {
        Snackbar.make(getSnackBarParent(), getStr("dlg_favorite_reg_ok"), Snackbar.LENGTH_SHORT).show();
    }

    public void requestCameraPermissionWithCheck(final PermissionsCallback callback) {
        requestPermissionWithCheck(Manifest.permission.CAMERA, REQUEST_CODE_CAMERA_PERMISSION, callback);
    }

    public void requestRecordAudioPermissionWithCheck(final PermissionsCallback callback) {
        requestPermissionWithCheck(Manifest.permission.RECORD_AUDIO, REQUEST_CODE_RECORD_AUDIO_PERMISSION, callback);
    }

    private void requestPermissionWithCheck(final String permission, final int requestCode, final PermissionsCallback callback) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermitted();
            return;
        }
        mPermissionsCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            if (granted) {
                requestCurrentLocation();
            }
            return;
        }
        final PermissionsCallback callback = mPermissionsCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        mPermissionsCallbacks.remove(requestCode);
        if (granted) {
            callback.onPermitted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * 現在地を一度取得して onLocationFound へ渡す。許可がなければプロセスで一度だけ許可を求める
     */
    @SuppressLint("MissingPermission")
    private void requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!sLocationPermissionRequested) {
                sLocationPermissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION_PERMISSION);
            }
            return;
        }
        final LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        final String provider = manager.getBestProvider(new Criteria(), true);
        if (provider == null || mLocationCancellationSignal != null) {
            return;
        }
        mLocationCancellationSignal = new CancellationSignal();
        LocationManagerCompat.getCurrentLocation(manager, provider, mLocationCancellationSignal,
                ContextCompat.getMainExecutor(this), location -> {
                    mLocationCancellationSignal = null;
                    if (location != null) {
                        onLocationFound(location);
                    }
                });
    }

    /** 取得した現在地を User に保存する */
    public void onLocationFound(final Location location) {
        User.getInstance().setCurrentLocation(location);
    }

    /**
     * 会員番号があればポイント残高を取得して onCurrentPointFetched へ渡す(失敗時は null)
     */
    private void fetchCurrentPoint() {
        final String cardNo = CustomInfo.Companion.getInstance(this).getCardNo();
        if (TextUtils.isEmpty(cardNo)) {
            return;
        }
        if (mPointSubscription != null) {
            mPointSubscription.unsubscribe();
        }
        mPointSubscription = MaBaasApiUtil.execGetPointHistoryTotal(cardNo, getWindowId(), getUserAgent(),
                new Observer<MaBaasApiGetPointHistoryTotalResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        LogUtil.e("MAActivity fetchCurrentPoint error:" + e);
                        onCurrentPointFetched(null);
                    }

                    @Override
                    public void onNext(final MaBaasApiGetPointHistoryTotalResult result) {
                        onCurrentPointFetched(result.isSuccess() ? result : null);
                    }
                });
    }

    /** ポイント残高の取得結果。result は失敗時 null */
    public void onCurrentPointFetched(final MaBaasApiGetPointHistoryTotalResult result) {
    }
}
