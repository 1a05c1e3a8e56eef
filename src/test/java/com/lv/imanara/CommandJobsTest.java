package com.lv.imanara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dortalor.R;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.coupon.CouponListActivity;
import com.lv.imanara.custom.flyer.CustomFlyerActivity;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.questionnaire.CustomQuestionnaireActivity;
import com.lv.imanara.custom.tokupass.TokuPassChallengeProgressActivity;
import com.lv.imanara.module.basic.IntroductionActivity;
import com.lv.imanara.module.basic.SettingActivity;
import com.lv.imanara.module.basic.TopActivity;
import com.lv.imanara.module.basic.WebServiceActivity;
import com.lv.imanara.module.benefits.PickUpBenefitsListActivity;
import com.lv.imanara.module.coupon.common.CommonCouponActivity;
import com.lv.imanara.module.coupon.shop.ShopDetailHtmlActivity;
import com.lv.imanara.module.member.MemberAttributeEditorActivity;
import com.lv.imanara.module.news.NewsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import localserver.LocalApiServer;

/** Page commands J29-J31, J33-J42 and push routing J49, each from the home page the launcher opens. */
public class CommandJobsTest extends AppTestBase {

    /**
     * Withdrawal takes two steps. First a confirm dialog fragment tagged custom_cancel_dialog
     * appears, and its button_cancel view is the click that carries the withdrawal through here.
     * Then the app jumps to the top screen's first tab.
     */
    @Test
    public void withdrawalFromSettingsClearsTheMemberAndReturnsToTheFirstTab() throws Exception {
        signIn();
        Activity home = launch();
        pageCommand(home, "native://command/transSetting");
        Activity settings = next(home);
        assertTrue(settings instanceof SettingActivity);

        pageCommand(settings, "native://command/transMemberRemove");
        pageCommand(settings, "native://command/transMemberRemove"); // a second tap within 1 s is ignored
        // Two taps leave only one dialog fragment, so the repeat was dropped, not stacked.
        assertEquals(1, cancelDialogs(settings));
        // Moving the looper clock past the one-second window lets the third tap through. The count
        // rising to 2 shows the first fragment is still attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pageCommand(settings, "native://command/transMemberRemove");
        assertEquals(2, cancelDialogs(settings));

        // The latest dialog is the one the third tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_cancel).performClick();
        // Idling runs what the click posted, so the stored member fields below already reflect the
        // withdrawal.
        shadowOf(Looper.getMainLooper()).idle();

        // Withdrawal clears the card number and favourite shop, resets activation to Before and
        // records that it was done.
        CustomInfo info = CustomInfo.Companion.getInstance(settings);
        assertNull(info.getCardNo());
        assertNull(info.getFavoriteShop());
        assertEquals(CustomInfo.ActivationStatus.Before, info.getActivationStatus());
        assertTrue(info.doneWithdrawal());
        // The tab flag is a String extra holding "true", not a boolean, so getStringExtra is what
        // reads it.
        Intent top = started();
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("true", top.getStringExtra("PARAM_TAB_PUSH_FLAG"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void favouriteShopIsRegisteredThroughReNUAndTheStoredShopIsRefused() throws Exception {
        signIn();
        Activity detail = shopDetail("43");
        assertTrue(detail instanceof ShopDetailHtmlActivity);
        // The shop id, TSC code and percent-encoded shop name travel as query parameters; the TSC
        // code 0456 is what the server stores as the member's myStore.
        String add = "native://command/addFavorite?PARAM_KEY_SHOP_ID=43&PARAM_KEY_TSC_CD=0456&PARAM_KEY_COMPANY_NAME=%E5%85%AC%E5%9C%92%E5%89%8D%E5%BA%97";

        pageCommand(detail, add);
        assertEquals("この店舗をお気に入りに登録しますか？", dialogMessage());
        // OK starts a server request; waitFor polls until the success message replaces the confirm
        // text, because the reply arrives later.
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "お気に入りに登録しました。".equals(dialogMessage()));

        CustomInfo info = CustomInfo.Companion.getInstance(detail);
        assertEquals("43", info.getFavoriteShop().getShopId());
        // Registering through the server also leaves a non-empty access token stored.
        assertFalse(info.getAccessToken().isEmpty());
        // Reads the server's own record for card 01234567, proving the change reached it and not
        // only the device.
        assertEquals("0456", LocalApiServer.member("01234567").get("myStore").getAsString());

        // The same command for the stored shop is refused with the already-registered message
        // instead of the confirm question.
        pageCommand(detail, add);
        assertEquals("この店舗はすでにお気に入りに登録されています。", dialogMessage());
    }

    @Test
    public void inductionAddAndDeleteAskFirstAndAMissingShopIdDoesNothing() throws Exception {
        Activity home = launch();
        // Keeping the dialog from before lets assertSame prove that none of the next three
        // commands opened one. Those three are an add without a shop id, an induction whose id is
        // the literal text null, and a delete without an id.
        Dialog before = ShadowDialog.getLatestDialog();
        pageCommand(home, "native://command/addFavorite");
        pageCommand(home, "native://command/addFavoriteInduction?PARAM_KEY_SHOP_ID=null");
        pageCommand(home, "native://command/delFavorite");
        assertSame(before, ShadowDialog.getLatestDialog());

        pageCommand(home, "native://command/addFavoriteInduction?PARAM_KEY_SHOP_ID=42");
        assertEquals("この店舗をお気に入りに登録しますか？", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // The induction's success message is looked up as a visible TextView anywhere in home's
        // window, not through dialogMessage().
        assertTrue(shows(home, "お気に入りに登録しました。"));

        pageCommand(home, "native://command/delFavorite?PARAM_KEY_SHOP_ID=42");
        assertEquals("この店舗をお気に入りから削除しますか？", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // Deleting confirms first and then reports the removal in a dialog.
        assertEquals("お気に入りから削除しました。", dialogMessage());
    }

    @Test
    public void phoneCallsDialTheNumberTheShopAndTheCouponShop() throws Exception {
        Activity detail = shopDetail("42");
        pageCommand(detail, "native://command/callTelephone?PARAM_KEY_TEL=0120123456");
        // dialled() checks for ACTION_DIAL and returns the tel: URI; the number passes through
        // unchanged.
        assertEquals("tel:0120123456", dialled(detail));
        // Without a number parameter, the selected shop's phone is dialled; opening shop 42's
        // detail made it the selected shop.
        pageCommand(detail, "native://command/callTelephonetoSelectedShop");
        assertEquals("tel:03-0000-0001", dialled(detail));

        // Setting the selected shop entity as the selected downloaded coupon gives the coupon
        // command a shop to call, hence the same number.
        User.getInstance().setSelectedDownloadedCoupon(detail, User.getInstance().getSelectedShopEntity(detail));
        pageCommand(detail, "native://command/callTelephoneToSelectedMyCoupon");
        assertEquals("tel:03-0000-0001", dialled(detail));
    }

    @Test
    public void sendMailOpensADraft() throws Exception {
        Activity home = launch();
        // The %40 in the address is decoded to @ before the mailto: URI is built; title and text
        // become the subject and body extras.
        pageCommand(home, "native://command/sendMail?PARAM_KEY_MAIL_ADDRESS=shop%40example.com&PARAM_KEY_MAIL_TITLE=Hello&PARAM_KEY_MAIL_TEXT=Body");
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:shop@example.com", mail.getDataString());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareOffersTheSelectedShopCouponAndNewsAndNothingWhenNoneIsSelected() throws Exception {
        // With news and coupon selections both cleared, the first two share commands have nothing
        // to share. The null from started() shows no chooser was opened.
        User.getInstance().setSelectedNewsData(null, null);
        User.getInstance().setSelectedDownloadedCoupon(null, null);
        Activity detail = shopDetail("42");
        pageCommand(detail, "native://command/showShareMenuBySelectedNewsData");
        pageCommand(detail, "native://command/showShareMenuBySelectedDownloadedCouponData");
        assertNull(started());

        pageCommand(detail, "native://command/showShareMenuBySelectedShopData");
        // Shop sharing joins name, address, phone, opening hours and page URL with newlines.
        assertEquals("サンプル薬局 駅前店\n東京都千代田区丸の内1-1\n03-0000-0001\n9:00-22:00\nhttp://127.0.0.1:18080/web/shop.html",
                shared(detail));

        User.getInstance().setSelectedDownloadedCoupon(detail, User.getInstance().getSelectedShopEntity(detail));
        pageCommand(detail, "native://command/showShareMenuBySelectedDownloadedCouponData");
        assertTrue(shared(detail).startsWith("サンプル薬局 駅前店\n"));
        pageCommand(detail, "native://command/transNews");
        Activity news = next(detail);
        // informJsReady makes the news screen send its list to the page. Waiting for a non-empty
        // news_list ensures N1 is loaded before its detail is opened.
        pageCommand(news, "native://command/informJsReady");
        waitFor(() -> sentToPages().stream().anyMatch(m -> m.contains("\"news_list\":[{")));
        pageCommand(news, "native://command/transNewsDetail?news_id=N1");
        Activity newsDetail = next(news);
        pageCommand(newsDetail, "native://command/showShareMenuBySelectedNewsData");
        // News sharing joins the title, body and link URL the same way.
        assertEquals("セール\n本日限り\nhttp://127.0.0.1:18080/web/sample.html", shared(newsDetail));
    }

    @Test
    public void otherAppStartsWhenInstalledElseItsInstallPath() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "jp.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // Registering the package with the shadow package manager makes jp.example.other appear
        // installed to the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        Activity home = launch();

        pageCommand(home, "native://command/runOtherApp?ANDROID_PACKAGE_NAME=jp.example.other&ANDROID_URL_SCHEME=other%3A%2F%2Fopen"
                + "&RUN_CONFIRMATION_MESSAGE=Open");
        assertEquals("Open", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("other://open", started().getDataString());

        // A package that is not installed goes straight to the market details URI for
        // ANDROID_APPLICATION_ID, with no dialog in between.
        pageCommand(home, "native://command/runOtherApp?ANDROID_PACKAGE_NAME=jp.example.missing&ANDROID_APPLICATION_ID=jp.example.missing");
        assertEquals("market://details?id=jp.example.missing", started().getDataString());

        // startOtherAppli with a missing package asks with INSTALL_CONFIRMATION_MESSAGE, then
        // views PARAM_OTHER_APP_URL with ACTION_VIEW.
        pageCommand(home, "native://command/startOtherAppli?PARAM_OTHER_APP_PACKAGE_NAME=jp.example.missing"
                + "&PARAM_OTHER_APP_URL=http%3A%2F%2F127.0.0.1%3A18080%2Fweb%2Fsample.html&INSTALL_CONFIRMATION_MESSAGE=Install");
        assertEquals("Install", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent site = started();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://127.0.0.1:18080/web/sample.html", site.getDataString());

        // With no package name the URL is opened at once.
        pageCommand(home, "native://command/startOtherAppli?PARAM_OTHER_APP_URL=http%3A%2F%2F127.0.0.1%3A18080%2Fweb%2Fsample.html");
        assertEquals("http://127.0.0.1:18080/web/sample.html", started().getDataString());
        assertNull(started());                                                                          // opened once
    }

    @Test
    public void informationDialogsAskAndAct() throws Exception {
        Activity home = launch();
        // The inquiry dialog's OK opens a mail draft, which is an ACTION_SENDTO intent.
        pageCommand(home, "native://command/showToiawaseDialog");
        assertEquals("お問い合わせはメールで受け付けています。", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_SENDTO, started().getAction());

        pageCommand(home, "native://command/showPushSettingDialog");
        AlertDialog push = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking item 1 in the push-setting list is remembered: reopening the dialog shows
        // position 1 checked.
        push.getListView().performItemClick(null, 1, 1);
        pageCommand(home, "native://command/showPushSettingDialog");
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());

        pageCommand(home, "native://command/getCoupon");
        assertEquals("クーポンを取得しました。", dialogMessage());

        // Keeps the current account id so that, after the reissue is confirmed, the new id can be
        // shown to differ.
        String id = User.getInstance().getImanaraId();
        pageCommand(home, "native://command/refreshImanaraID");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("アカウントIDを再発行しました。", dialogMessage());
        assertNotEquals(id, User.getInstance().getImanaraId());
    }

    @Test
    public void versionUpDialogsNormalCancelsForcedCannotBeDismissed() throws Exception {
        Activity home = launch();
        pageCommand(home, "native://command/showVersionUpDialog?PARAM_KEY_VERSIONUP_TYPE=1");
        assertEquals("新しいバージョンのアプリが公開されています。アップデートしますか？", dialogMessage());
        // Type 1 is the normal update dialog; its negative button closes it.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Type 3 shows no dialog, so the latest dialog stays the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        pageCommand(home, "native://command/showVersionUpDialog?PARAM_KEY_VERSIONUP_TYPE=3");
        assertSame(before, ShadowDialog.getLatestDialog());

        pageCommand(home, "native://command/showVersionUpDialog?PARAM_KEY_VERSIONUP_TYPE=2");
        assertEquals("新しいバージョンのアプリが公開されています。アップデートしてください。", dialogMessage());
        // Type 2 is forced: a back press leaves the dialog showing.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The compulsion command shows the same forced text as type 2.
        pageCommand(home, "native://command/showVersionUpDialogCompulsion");
        assertEquals("新しいバージョンのアプリが公開されています。アップデートしてください。", dialogMessage());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void contractCodeFromTheServerIsShownAndCopied() throws Exception {
        Activity home = launch();
        pageCommand(home, "native://command/showContactCode");
        // The code is fetched from the server, so the test waits for a message starting with CT.
        waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("CT"));
        String code = dialogMessage();
        // OK copies exactly the shown code as the clipboard's first item.
        press(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noticeDialogShowsTitleAndMessageOrMessageOnly() throws Exception {
        Activity home = launch();
        pageCommand(home, "native://command/showNoticeDialog?PARAM_KEY_NOTICE_TITLE=Notice&PARAM_KEY_NOTICE_MESSAGE=Closed%20today");
        assertEquals("Closed today", dialogMessage());
        // shows() finds the title as a visible TextView in the dialog's window.
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Notice"));

        // An empty title parameter shows the message alone, with no title view.
        pageCommand(home, "native://command/showNoticeDialog?PARAM_KEY_NOTICE_TITLE=&PARAM_KEY_NOTICE_MESSAGE=Open");
        assertEquals("Open", dialogMessage());
        assertFalse(shows(ShadowDialog.getLatestDialog(), "Notice"));
    }

    @Test
    public void openingCommandsFollowTheOpeningSetting() throws Exception {
        Activity home = launch();
        pageCommand(home, "native://command/transIntroduction");
        Activity intro = next(home);
        assertTrue(intro instanceof IntroductionActivity);
        // Finishing the introduction returns RESULT_OK to the caller and closes the screen.
        pageCommand(intro, "native://command/didFinishIntroductionView");
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        assertTrue(intro.isFinishing());

        // Showing the attribute page marks the opening's registration displayed; finishing it leads to the first tab.
        assertFalse(PreferencesManager.getIsRegisterMemberAlreadyDisplayed());
        pageCommand(home, "native://command/transMemberAttributeEditor");
        // The editor starts only after some delayed work, hence the wait for a started activity.
        // Showing it sets the already-displayed flag.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity editor = next(home);
        assertTrue(editor instanceof MemberAttributeEditorActivity);
        assertTrue(PreferencesManager.getIsRegisterMemberAlreadyDisplayed());
        // Finishing registration opens the top screen and closes the editor.
        pageCommand(editor, "native://command/didFinishRegistMemberAttributeView");
        assertEquals(TopActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void screenUtilityCommands() throws Exception {
        signIn();
        Activity home = launch();
        // No message reaches the pages before informJsReady; after it, the signed-in member's
        // attributes are sent.
        assertTrue(sentToPages().isEmpty());
        pageCommand(home, "native://command/informJsReady");
        assertTrue(sentToPages().stream().anyMatch(json -> json.contains("\"member_attribute\"")));

        pageCommand(home, "native://command/brightnessIncrease");
        // Raises window brightness to the full override value, compared exactly (delta 0).
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, home.getWindow().getAttributes().screenBrightness, 0f);

        pageCommand(home, "native://command/transSetting");
        Activity settings = next(home);
        pageCommand(settings, "native://command/transTop");
        Intent top = started();
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        // The whole flags value is compared, so transTop must set FLAG_ACTIVITY_CLEAR_TOP and no
        // other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, top.getFlags());
        // transTopPage adds the first-tab flag and also finishes the screen it was sent from.
        pageCommand(settings, "native://command/transTopPage");
        assertEquals("true", started().getStringExtra("PARAM_TAB_PUSH_FLAG"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void pushCommandsOpenTheirScreens() throws Exception {
        // Each pushed() call starts the launcher afresh with one notification command and returns
        // the intent it started.
        assertEquals(NewsActivity.class.getName(), screen(pushed("news")));
        // A colon splits the command from its parameter: benefit_app:7 gives benefitID "7" with
        // benefitType "1".
        Intent benefit = pushed("benefit_app:7");
        assertEquals(PickUpBenefitsListActivity.class.getName(), screen(benefit));
        assertEquals("7", benefit.getStringExtra("benefitID"));
        assertEquals("1", benefit.getStringExtra("benefitType"));
        assertEquals(CustomFlyerActivity.class.getName(), screen(pushed("benefit_store")));
        // individual_active_coupon:5 opens the common coupon screen with coupon_type "4" and id
        // "5".
        Intent coupon = pushed("individual_active_coupon:5");
        assertEquals(CommonCouponActivity.class.getName(), screen(coupon));
        assertEquals("4", coupon.getStringExtra("coupon_type"));
        assertEquals("5", coupon.getStringExtra("common_coupon_id"));
        assertEquals(CouponListActivity.class.getName(), screen(pushed("customize_offer")));
        assertEquals(CustomQuestionnaireActivity.class.getName(), screen(pushed("enquete:3")));
        // A web: prefix opens the rest in the in-app web screen as EXTRA_KEY_URL. A bare http URL
        // is handed out as the intent's data instead.
        Intent web = pushed("web:http://127.0.0.1:18080/web/second.html");
        assertEquals(WebServiceActivity.class.getName(), screen(web));
        assertEquals("http://127.0.0.1:18080/web/second.html", web.getStringExtra(WebServiceActivity.EXTRA_KEY_URL));
        assertEquals("http://127.0.0.1:18080/web/sample.html", pushed("http://127.0.0.1:18080/web/sample.html").getDataString());
        // A command that matches no route opens nothing.
        assertNull(pushed("::"));

        // TokuPass commands need a finished registration: before it, an OK dialog leads home.
        assertNull(pushed("tokupass_list"));
        // OK on that dialog opens the top screen; after signIn(), challenge reaches its progress
        // screen.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(TopActivity.class.getName(), screen(started()));
        signIn();
        assertEquals(TokuPassChallengeProgressActivity.class.getName(), screen(pushed("challenge")));

        // With a terms screen in the settings, a push runs only once the terms are agreed.
        Field modules = ModuleSettingManager.class.getDeclaredField("mModules");
        modules.setAccessible(true);
        ((JSONObject) modules.get(ModuleSettingManager.getInstance())).getJSONObject("opening").put("show_terms", true);
        // While the terms are not agreed, the push opens no screen.
        assertNull(pushed("news"));
        // Agreement lives in ma_preferences as is_agreed_to_terms; commit() writes it
        // synchronously, before the next launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ma_preferences", 0).edit().putBoolean("is_agreed_to_terms", true).commit();
        assertEquals(NewsActivity.class.getName(), screen(pushed("news")));
    }

    /** Starts the launcher as a tapped notification does, with its command; returns what that opened, or null. */
    private static Intent pushed(String command) {
        // The launch's own return is not needed; what it opened is taken from the started-intent
        // queue.
        launchPushed(command);
        return started();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static Activity shopDetail(String shopId) throws Exception {
        Activity home = launch();
        pageCommand(home, "native://command/transShopDetail?PARAM_KEY_SHOP_ID=" + shopId);
        // The detail screen starts after delayed work, so the started activity is awaited before
        // next() reads it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home);
    }

    private static long cancelDialogs(Activity activity) {
        // Counts attached dialog fragments by the confirm tag, which lets the double-tap guard be
        // measured as a number.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && "custom_cancel_dialog".equals(f.getTag())).count();
    }

    private static String dialled(Activity activity) {
        // Takes the next started intent, which must be a dial.
        Intent intent = started();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getDataString();
    }

    private static String shared(Activity activity) {
        // Sharing goes through a chooser; the wrapped send intent must be text/plain, and its
        // EXTRA_TEXT is returned.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling runs the click handler's posted work before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(Dialog dialog, String text) {
        return shows(dialog.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Walks the view tree depth first. A match must be a TextView with exactly this text for
        // which isShown() holds, meaning it and every ancestor are visible, so hidden or removed
        // views never count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
