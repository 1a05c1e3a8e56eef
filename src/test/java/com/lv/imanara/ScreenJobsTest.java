package com.lv.imanara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.rewrite.scan.CustomScanActivity;
import com.lv.imanara.module.basic.WebServiceActivity;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/** The framework screens (J43-J48) and the in-app browser (J32), opened from the home page and the tab bar. */
public class ScreenJobsTest extends AppTestBase {
    /**
     * The base of every page URL the browser checks compare against with startsWith or equals, so
     * a changed server path has to change here too.
     */
    private static final String WEB = "http://127.0.0.1:18080/web/";

    /** J32: transWebContents int/ext with the IDs asked for, the tab-bar pages, scratch, the news link; the browser's links, history and load error. */
    @Test
    public void webPagesOpenInTheInAppBrowserOrOutside() throws Exception {
        Activity home = launch();
        // The target is URL-encoded because it travels as a query value inside the command. Its
        // trailing "?" is where the app adds its own parameter, which is why the next checks
        // expect "second.html?imanara_id=" and "second.html?a_install_id=".
        String second = URLEncoder.encode(WEB + "second.html?", StandardCharsets.UTF_8);

        // An internal browse with appendImanaraID set opens a WebServiceActivity whose WebView URL
        // starts with the id parameter.
        pageCommand(home, "native://command/transWebContents?PARAM_KEY_BROWSE_TYPE=int&appendImanaraID=true&PARAM_KEY_OUTSIDE_URL=" + second);
        Activity web = next(home);
        assertTrue(web instanceof WebServiceActivity);
        WebView view = browser(web);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(WEB + "second.html?imanara_id="));
        // The raw id must not end the URL, so the appended value is a transformed form of the id
        // and not the id itself.
        assertFalse(shadowOf(view).getLastLoadedUrl().endsWith(User.getInstance().getImanaraId()));   // ciphered

        // With appendCID the cid goes into POST parameters rather than the URL, so the check reads
        // the log line instead of the loaded URL.
        pageCommand(home, "native://command/transWebContents?PARAM_KEY_BROWSE_TYPE=int&appendCID=true&PARAM_KEY_OUTSIDE_URL=" + second);
        next(home);
        assertTrue(logged("POST Parameters: cid=" + User.getInstance().getCID()));
        // "ext" opens no screen: the decoded URL is handed to the system as an ACTION_VIEW Intent
        // queued on home.
        pageCommand(home, "native://command/transWebContents?PARAM_KEY_BROWSE_TYPE=ext&PARAM_KEY_OUTSIDE_URL=" + second);
        Intent outside = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(WEB + "second.html?", outside.getDataString());

        // The tab bar's fifth tab is the first web tab; tabs 2-5 of the settings open the same way (tab 4 outside).
        ((AHBottomNavigation) home.findViewById(R.id.ah_bottom_navigation)).setCurrentItem(4);
        // Index 4 is the fifth tab. The started screen keeps that tab selected, uses window id
        // WT01 and loads the page that tab is configured with.
        Activity tab = next(home);
        assertEquals("お知らせ", title(tab));
        assertEquals("WT01", ((WebServiceActivity) tab).getWindowId());
        assertEquals(4, ((AHBottomNavigation) tab.findViewById(R.id.ah_bottom_navigation)).getCurrentItem());
        assertEquals(WEB + "sample.html", shadowOf(browser(tab)).getLastLoadedUrl());
        // This tab is configured to open outside the app, so it appears as a view Intent queued on
        // home rather than a new screen.
        pageCommand(home, "native://command/transWebContents_TabBar4");
        assertEquals(WEB + "shop.html", shadowOf(home).getNextStartedActivity().getDataString());

        command(home, "transScratch");
        Activity scratch = next(home);
        assertEquals("スクラッチ", title(scratch));
        // The scratch page gets an install id appended as its first query parameter.
        assertTrue(shadowOf(browser(scratch)).getLastLoadedUrl().startsWith(WEB + "sample.html?a_install_id="));

        command(home, "transNews");
        Activity news = screen(next(home), "ニュース");
        // Detail N2 is requested only after the news list has reached the page, because the page
        // links its items only from that data.
        waitFor(() -> sentToPages().stream().anyMatch(m -> m.contains("\"news_list\":[{")));
        command(news, "transNewsDetail?news_id=N2");
        Activity newsDetail = next(news);
        // The selected news item's own link opens outside the app, with the URL taken from that
        // item's data.
        pageCommand(newsDetail, "native://command/transWebContentsOfSelectedNewsData");
        assertEquals(WEB + "second.html", shadowOf(newsDetail).getNextStartedActivity().getDataString());

        // In the browser (as its WebView reports a load): progress while loading, the page's own title (none was given),
        // tel:/mailto:/intent: links outside, back through history then out, a failed load.
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The client callbacks are called by hand, as a WebView would call them, so progress and
        // visibility can be checked between start and finish.
        View progress = web.findViewById(R.id.progress_layout);
        client.onPageStarted(view, WEB + "second.html", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(view, WEB + "second.html");
        // The main looper is advanced 500 ms before the check, so a hide posted with a delay up to
        // that length has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, progress.getVisibility());
        // The command gave no title, so the toolbar shows whatever title the WebView itself
        // reports.
        assertEquals(view.getTitle(), title(web));
        // For tel: and mailto: links, true means the WebView does not load them; the activity
        // started with the same data string proves the app handed them on.
        for (String link : new String[]{"tel:0300000001", "mailto:info@example.com"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, link));
            assertEquals(link, shadowOf(web).getNextStartedActivity().getDataString());
        }
        // The intent: URL becomes an Intent that keeps its package and carries CATEGORY_BROWSABLE.
        assertTrue(client.shouldOverrideUrlLoading(view, "intent://scan/#Intent;scheme=zxing;package=com.example.reader;end"));
        Intent app = shadowOf(web).getNextStartedActivity();
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE) && "com.example.reader".equals(app.getPackage()));
        // An ordinary http link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(view, WEB + "second.html"));
        // Two history entries let the first back press go to sample.html and keep the screen open.
        // The second back press has no earlier entry and finishes the screen.
        shadowOf(view).pushEntryToHistory(WEB + "sample.html");
        shadowOf(view).pushEntryToHistory(WEB + "second.html");
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(WEB + "sample.html", view.getUrl());
        assertFalse(web.isFinishing());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
        // A load error followed by its finish shows the toast and hides the WebView.
        client.onReceivedError(view, WebViewClient.ERROR_CONNECT, "refused", WEB + "none.html");
        client.onPageFinished(view, WEB + "none.html");
        assertEquals("通信できませんでした", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view.getVisibility());
        // After the toast record is reset, a clean load must make the WebView visible again and
        // show no new toast.
        ShadowToast.reset();   // the next page loads and shows again
        client.onPageStarted(view, WEB + "second.html", null);
        client.onPageFinished(view, WEB + "second.html");
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
        // With no app for a link, an intent (with or without its package) or a download, nothing opens and nothing throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (String link : new String[]{"tel:0300000001", "intent://scan/#Intent;scheme=zxing;package=com.example.reader;end", "intent://scan/#Intent;scheme=zxing;end"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, link));
        }
        // A download of an unknown MIME type with no handler starts nothing.
        shadowOf(view).getDownloadListener().onDownloadStart(WEB + "file.bin", "", "", "application/x-unknown", 1);
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** J43: shop detail fetched by id (empty id does nothing), the nearest shop, the lists with and without the selected benefit, the maps. */
    @Test
    public void shopScreensOpenWithTheirShopAndTarget() throws Exception {
        // Fine location is granted and GPS enabled before launch, so the app can take the
        // simulated position later in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity home = launch();

        // The empty id comes first and id 43 second. Once a start is queued, only one screen is
        // waiting, which shows the empty id started none.
        pageCommand(home, "native://command/transShopDetail?PARAM_KEY_SHOP_ID=");
        pageCommand(home, "native://command/transShopDetail?PARAM_KEY_SHOP_ID=43");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity detail = screen(next(home), "店舗詳細");
        assertTrue(sentToPages().stream().anyMatch(s -> s.contains("サンプル薬局 公園前店")));
        assertNull(shadowOf(home).getNextStartedActivity());   // the empty id opened nothing
        command(detail, "transShopMap");
        screen(next(detail), "店舗マップ");
        // The map opened from the detail carries a map_target naming the same shop.
        assertTrue(sentToPages().stream().anyMatch(s -> s.contains("\"map_target\":{") && s.contains("公園前店")));

        // The simulated position sets the user's nearest shop, and only then is the nearest-shop
        // command sent; it opens the detail of a different shop than id 43.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.68);
        here.setLongitude(139.76);
        shadowOf(locations).simulateLocation(here);
        waitFor(() -> User.getInstance().getNearestShopEntity(home) != null);
        command(home, "transNearestShopInfo");
        screen(next(home), "店舗詳細");
        assertTrue(sentToPages().stream().anyMatch(s -> s.contains("サンプル薬局 駅前店")));

        // Two shops of our own, added as favourites in the order 72, 71: both lists show them, the favourites in that order.
        JsonArray shops = serverData().getAsJsonArray("shops");
        shops.add(JsonParser.parseString("{\"shop_id\":\"71\",\"shop_name\":\"テスト店A\",\"address\":\"A町1\",\"latitude\":35.1,\"longitude\":139.1}"));
        shops.add(JsonParser.parseString("{\"shop_id\":\"72\",\"shop_name\":\"テスト店B\",\"address\":\"B町2\",\"latitude\":35.2,\"longitude\":139.2}"));
        for (String id : new String[]{"72", "71"}) {
            pageCommand(home, "native://command/addFavoriteInduction?PARAM_KEY_SHOP_ID=" + id);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        List<String> all = List.of("サンプル薬局 駅前店", "サンプル薬局 公園前店", "テスト店A", "テスト店B");
        // Each row holds the command, the expected toolbar title and the JSON key the shop list
        // arrives under.
        String[][] screens = {{"transMap", "店舗検索", "shop_list"}, {"transShopList", "店舗一覧", "shop_list"}, {"transFavorite", "お気に入り店舗", "favorite_shop_list"}};
        Activity favourites = null;
        for (String[] s : screens) {
            // The log is cleared before each screen, so shopNames reads this screen's list and not
            // one left over from an earlier screen.
            ShadowLog.clear();
            command(home, s[0]);
            favourites = screen(next(home), s[1]);
            // The favourites list keeps the order in which shops were added (72 = B, then 71 = A).
            // The other two lists show all four shops in one fixed order. The command is the
            // assertion's message.
            assertEquals(s[0], s[0].equals("transFavorite") ? List.of("テスト店B", "テスト店A") : all, shopNames(s[2]));
            // Only the map screen's list is checked for positions; 35.2 is the latitude of test
            // shop B.
            if (s[0].equals("transMap")) assertTrue(sentToPages().stream().anyMatch(m -> m.contains("\"latitude\":35.2")));   // with positions
        }
        ShadowLog.clear();
        // After the loop, favourites holds the last screen opened, the favourites screen, whose
        // page sends the delete command.
        pageCommand(favourites, "native://command/delFavorite?PARAM_KEY_SHOP_ID=72");             // the page links each shop so
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("テスト店A"), shopNames("favorite_shop_list"));
        // Both map commands open the same map screen; the checkpoint one also sends the
        // SHOW_MAP_TARGET_SELECTED_CHECKPOINT mode to the page.
        for (String map : new String[]{"transMyCouponMap", "transCheckPointMap"}) {   // offered by the my-coupon and stamp pages
            pageCommand(home, "native://command/" + map);
            screen(next(home), "店舗マップ");
        }
        assertTrue(sentToPages().stream().anyMatch(s -> s.contains("SHOW_MAP_TARGET_SELECTED_CHECKPOINT")));

        // From a benefit's page the list is narrowed to that benefit.
        pageCommand(home, "native://command/transShopListWithSelectedBenefit");
        // Sent from home, no benefit is selected, so the started list Intent carries no benefit
        // id.
        assertFalse(shadowOf(home).getNextStartedActivity().hasExtra("EXTRA_KEY_BENEFIT_ID"));
        pageCommand(home, "native://command/transPickUpBenefitsList?benefitID=B3&benefitType=2&isShopBenefit=true");
        Activity pickUp = screen(next(home), "特典一覧");
        waitFor(() -> sentToPages().stream().anyMatch(s -> s.contains("\"benefits\":[{") && s.contains("ポイント2倍")));
        command(pickUp, "transBenefitsDetail?benefit_id=B3");
        Activity benefit = next(pickUp);
        command(benefit, "transShopListWithSelectedBenefit");
        // The Intent is peeked, not taken, so next() can still start it as the following screen.
        Intent list = shadowOf(benefit).peekNextStartedActivity();
        assertEquals("B3", list.getStringExtra("EXTRA_KEY_BENEFIT_ID"));
        assertEquals("2", list.getStringExtra("EXTRA_KEY_BENEFIT_TYPE"));
        ShadowLog.clear();
        screen(next(benefit), "店舗一覧");
        // The list narrowed by benefit B3 holds only the one shop that offers it.
        assertEquals(List.of("サンプル薬局 公園前店"), shopNames("shop_list"));                              // B3's shop alone
    }

    /** J44: my coupons, the common coupon list by coupon_type, the pick-up benefit list and a benefit's detail. */
    @Test
    public void couponAndBenefitScreensShowTheirExtrasAndSelection() throws Exception {
        Activity home = launch();
        // Each row holds the command, the toolbar title and a text the page's "extras" message
        // must contain. An empty text matches any extras, since every string contains "".
        String[][] screens = {{"transMyCoupon", "マイクーポン", ""},
                {"transCommonCouponList?coupon_type=2&common_coupon_id=7", "共通クーポン", "\"coupon_type\":\"2\""},
                {"transPickUpBenefitsList?benefitID=B1&benefitType=1&isShopBenefit=false", "特典一覧", "\"isShopBenefit\":\"false\""}};
        Activity last = null;
        for (String[] s : screens) {
            command(home, s[0]);
            last = screen(next(home), s[1]);
            // The command's query parameters reach the page inside "extras", as coupon_type and
            // isShopBenefit show.
            assertTrue(sentToPages().stream().anyMatch(m -> m.contains("\"extras\":{") && m.contains(s[2])));
        }
        // The last row of the loop is the pick-up list, so last is that screen.
        Activity pickUp = last;
        waitFor(() -> sentToPages().stream().anyMatch(m -> m.contains("今週のチラシ_表面")));
        // The list was opened for benefit B1, so the other flyer side must not appear.
        assertFalse(sentToPages().stream().anyMatch(m -> m.contains("今週のチラシ_裏面")));   // only benefit B1
        command(pickUp, "transBenefitsDetail?benefit_id=B1");
        screen(next(pickUp), "特典");
        assertTrue(sentToPages().stream().anyMatch(m -> m.contains("\"benefit\":{\"benefitId\":\"B1\"")));
    }

    /** J45: news, news detail, menu, push box, events, calendar, licences; the settings page with the card and migration code, none while During. */
    @Test
    public void contentScreensAndSettingsShowTheirPages() throws Exception {
        // Signing in first gives the settings page a card number and a migration code to send.
        signIn();
        Activity home = launch();
        String[][] screens = {{"transMenu", "メニュー"}, {"transPushBox", "お知らせ"}, {"transEventList", "イベント一覧"},
                {"transCalendar", "カレンダー"}, {"transNews", "ニュース"}};
        // transNews is the last row, so news ends as the news screen that the detail is opened
        // from.
        Activity news = null;
        for (String[] s : screens) {
            command(home, s[0]);
            news = screen(next(home), s[1]);
        }
        waitFor(() -> sentToPages().stream().anyMatch(m -> m.contains("\"news_list\":[{\"newsId\":\"N1\"")));
        command(news, "transNewsDetail?news_id=N1");
        screen(next(news), "ニュース詳細");
        assertTrue(sentToPages().stream().anyMatch(m -> m.contains("\"news\":{\"title\":\"セール\"")));
        command(home, "transSetting");
        Activity setting = screen(next(home), "設定");
        command(setting, "showLegalNotices");
        screen(next(setting), "法的告知");
        assertTrue(sentToPages().stream().anyMatch(m -> m.contains("01234567-") && m.contains("\"migration_code\":\"246810\"")));

        // While activation is During, the settings page is sent no card_number at all.
        CustomInfo.Companion.getInstance(home).setActivationStatus(CustomInfo.ActivationStatus.During);
        ShadowLog.clear();
        command(home, "transSetting");
        screen(next(home), "設定");
        assertFalse(sentToPages().stream().anyMatch(m -> m.contains("card_number")));
    }

    /** J46: membership/point card, stamps (selection reset), the attribute editor after the brand master update (empty master: alert), updateMemberAttribute. */
    @Test
    public void memberScreensAndAttributeEditor() throws Exception {
        Activity home = launch();
        // Both stamp selections are preset so the test can show they are cleared after the stamp
        // screens open.
        SharedPreferencesUtil.setString("STAMP_CARD_CURRENT_SELECTED_ID", "S1");
        SharedPreferencesUtil.setString("STAMP_RALLY_CURRENT_SELECTED_ID", "R1");
        String[][] screens = {{"transMembershipCard", "会員証"}, {"transPointCard", "ポイントカード"},
                {"transStampCard", "スタンプカード"}, {"transStampRally", "スタンプラリー"}};
        for (String[] s : screens) {
            command(home, s[0]);
            screen(next(home), s[1]);
        }
        // Before sign-in, the point card screen sends no point_card data.
        assertFalse(sentToPages().stream().anyMatch(m -> m.contains("point_card")));                      // no member, no points
        signIn();
        command(home, "transPointCard");
        screen(next(home), "ポイントカード");
        waitFor(() -> page().has("point_card"));
        // After sign-in the point card carries the member's balance (1520) and the count due to
        // expire soonest (300).
        JsonObject card = page().getAsJsonObject("point_card");
        assertEquals(1520, card.get("current_point").getAsInt());
        assertEquals(300, card.get("point_newest_expiration_count").getAsInt());
        assertNull(SharedPreferencesUtil.getString("STAMP_CARD_CURRENT_SELECTED_ID"));
        assertNull(SharedPreferencesUtil.getString("STAMP_RALLY_CURRENT_SELECTED_ID"));

        JsonObject db = serverData();
        // The brand master is replaced with an empty array for one request. The editor then shows
        // only an alert and starts no screen. The saved array is put back afterwards.
        JsonArray brands = db.remove("brands").getAsJsonArray();
        db.add("brands", new JsonArray());   // the server answers an empty brand master
        command(home, "transMemberAttributeEditor");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("ブランド情報を取得できませんでした。通信環境をご確認のうえ、もう一度お試しください。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        db.add("brands", brands);
        command(home, "transMemberAttributeEditor");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity editor = screen(next(home), "会員情報の編集");
        // The name is sent percent-encoded, as a page link would send it. The membership card
        // later shows it decoded, together with the zip code.
        pageCommand(editor, "native://command/updateMemberAttribute?attribute_name=%E5%B1%B1%E7%94%B0&attribute_zip_code=1000001");
        // Both answers arrive on their own: the benefits refresh and the attribute update's result.
        waitFor(() -> !BenefitRepositoryImpl.getInstance(editor).getAll().isEmpty() && logged("User updateMemberAttribute result:"));
        ShadowLog.clear();
        pageCommand(home, "native://command/transMembershipCard");
        screen(next(home), "会員証");
        assertTrue(sentToPages().stream().anyMatch(m -> m.contains("山田") && m.contains("1000001")));
    }

    /** J47: the code readers, check-in and OCR start only after the camera permission; a denial starts nothing. */
    @Test
    public void cameraFeaturesStartOnlyAfterPermission() throws Exception {
        Activity home = launch();
        // The order matters: the first three commands pair with the scan types below by index.
        String[] commands = {"transBarcodeReader", "transQRCodeReader", "checkIn", "transOCR"};
        for (String command : commands) {
            command(home, command);
            ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
            // A denied camera permission leaves nothing queued except the system's own
            // permission-request Intent.
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());   // only the system's permission request
            }
        }
        // A denial must not reach the OCR availability check, so its toast is never shown.
        assertFalse(ShadowToast.showedToast("レシート読み取りは利用できません"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Check-in uses the QR type here, which is why Qr appears twice.
        CustomScanActivity.ScanType[] types = {CustomScanActivity.ScanType.Barcode, CustomScanActivity.ScanType.Qr, CustomScanActivity.ScanType.Qr};
        for (int i = 0; i < 3; i++) {   // check-in with neither DSD nor BLE set reads a QR code (and looks for a beacon)
            command(home, commands[i]);
            Intent scan = shadowOf(home).peekNextStartedActivity();
            assertEquals(types[i], scan.getSerializableExtra("INTENT_KEY_SCAN_TYPE"));
            assertTrue(next(home) instanceof CustomScanActivity);
        }
        // The check-in finds no checkpoint in this set-up, and says so with a toast.
        assertEquals("チェックインポイントが見つかりません", ShadowToast.getTextOfLatestToast());
        command(home, "transOCR");
        // With the camera granted, OCR reaches its own check and reports that it is not available.
        assertEquals("レシート読み取りは利用できません", ShadowToast.getTextOfLatestToast());
    }

    /** J48: Multipurpose1-5 and the kiosk input (Multipurpose3) with the titles of their settings; 2-5 wait for a result; Multipurpose1 without a favourite shop. */
    @Test
    public void multipurposeScreensOpenWithTheirSettingTitles() throws Exception {
        Activity home = launch();
        String[][] screens = {{"transMultipurpose2", "汎用画面2"}, {"transMultipurpose3", "会員情報入力"}, {"transMultipurpose4", "会員登録"},
                {"transMultipurpose5", "汎用画面5"}, {"transKioskMemberInfInput?kiosk=1", "会員情報入力"}};   // the kiosk input is Multipurpose8's link
        for (String[] s : screens) {
            pageCommand(home, "native://command/" + s[0]);
            // Request code 0 shows each of these screens was started for a result.
            assertEquals(0, shadowOf(home).peekNextStartedActivityForResult().requestCode);
            screen(next(home), s[1]);
        }
        // The kiosk query parameter is forwarded to the page.
        assertTrue(sentToPages().stream().anyMatch(m -> m.contains("\"kiosk\":\"1\"")));

        // Without a favourite shop, Multipurpose1 still opens its screen but raises the 404001
        // error alert.
        command(home, "transMultipurpose1");
        Activity coupons = screen(next(home), "クーポン");
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(coupons.getString(R.string.custom_error_renu_404001),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) error).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming the alert posts a start of the top screen, which runs only once the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.lv.imanara.module.basic.TopActivity", shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen as opened: its toolbar title, its page (same heading), the tab bar, and the page's messages flushed. */
    private static Activity screen(Activity screen, String title) {
        // Checks that the screen's loaded HTML repeats the toolbar title as its heading and that
        // the tab bar has five items. Then informJsReady is sent, so messages held for the page
        // are sent and can be seen by sentToPages.
        assertEquals(title, title(screen));
        WebView page = screen.findViewById(R.id.topWebView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h1>" + title + "</h1>"));
        assertEquals(5, ((AHBottomNavigation) screen.findViewById(R.id.ah_bottom_navigation)).getItemsCount());
        pageCommand(screen, "native://command/informJsReady");
        return screen;
    }

    /** Opens a command the screen's page offers (a link to it), as a tap on that link would. */
    /** The shop names of the list sent under key (after the log was cleared), once it has arrived. */
    private static List<String> shopNames(String key) {
        // Waits until the newest page message has the key. Because callers clear the log first,
        // this is the current screen's list.
        waitFor(() -> page().has(key));
        List<String> names = new ArrayList<>();
        page().getAsJsonArray(key).forEach(e -> names.add(e.getAsJsonObject().get("shop_name").getAsString()));
        return names;
    }

    private static void command(Activity from, String command) {
        // Only the command name before any "?" has to be linked in the loaded HTML. A command the
        // page does not offer fails with that name as the message.
        String name = command.split("\\?")[0];
        WebView page = from.findViewById(R.id.topWebView);
        assertTrue(name, shadowOf(page).getLastLoadDataWithBaseURL().data.contains("native://command/" + name));
        pageCommand(from, "native://command/" + command);
    }

    private static String title(Activity screen) {
        // A toolbar with no title gives null rather than the string "null".
        CharSequence title = ((Toolbar) screen.findViewById(jp.co.doramori.R.id.tool_bar)).getTitle();
        return title == null ? null : title.toString();
    }

    private static WebView browser(Activity web) {
        // The browser's WebView is taken as the first child of webview_parent.
        return (WebView) ((ViewGroup) web.findViewById(R.id.webview_parent)).getChildAt(0);
    }

    private static boolean logged(String text) {
        // Matches a substring of any captured log message since the log was last cleared.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }
}
