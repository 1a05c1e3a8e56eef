package com.lv.imanara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;
import com.google.gson.JsonObject;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.rewrite.sms.SendSmsActivity;
import com.lv.imanara.custom.tokupass.guidance.TokuPassGuidanceActivity;
import com.lv.imanara.module.member.MembershipCardActivity;
import com.lv.imanara.module.basic.TopActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import localserver.LocalApiServer;

/** J01 home, J02 tab bar, J03 member card and the home's background jobs B01, B02, B05-B11. */
public class HomeJobsTest extends AppTestBase {

    @Test
    public void j01_homePageReceivesTheMembersServerDataAfterInformJsReady() throws Exception {
        signIn();
        // The card was just moved onto this phone (J20 leaves it During); the home's resume activates it (B01).
        info().setActivationStatus(CustomInfo.ActivationStatus.During);
        Activity home = launch();
        // Nothing reaches the page before it announces itself with informJsReady.
        assertTrue(sentToPages().isEmpty());

        pageCommand(home, "native://command/informJsReady");
        // Waits for this key before reading the rest of the page data.
        waitFor(() -> page().has("tokupass_active_ticket_count"));

        JsonObject page = page();
        // Expects a number of the form 20xx-01234567-n: two digits after 20, the member's card
        // 01234567, then one trailing digit.
        assertTrue(page.get("card_number").getAsString().matches("20\\d\\d-01234567-\\d"));
        // The During status set before launch has become "after" by the time the page is filled.
        assertEquals("after", page.get("activation_status").getAsString());
        assertEquals("1520", page.get("points").getAsString());
        assertEquals("2025/05/01", page.get("last_purchase_date").getAsString());
        assertEquals(3, page.get("tokupass_ticket_count").getAsInt());
        assertEquals(1, page.get("tokupass_active_ticket_count").getAsInt());
        assertEquals("false", page.get("tokupass_maintenance").getAsString());
        assertTrue(page.get("member_attribute").getAsString().contains("\"attribute_manage_code\":\"01234567\""));
        // Each of the seven page sections must hold a badge key; the assertion message names the
        // section that lacks one.
        for (String badge : new String[]{"mycoupon", "news", "benefits", "common_coupon", "push_box", "lastpos", "favorite_shop"}) {
            assertTrue(badge, page.getAsJsonObject(badge).has("badge"));                                  // B06
        }
        assertEquals("1_42", info().getFavoriteShop().getShopId());                                     // B01
        for (String image : new String[]{"card_number_barcode.png", "card_number_qr.png", "tokupass_barcode.png"}) {
            assertTrue(image, new File(home.getFilesDir(), image).length() > 0);                         // B07
        }
        // Read now so the maintenance visit below can show that the same install id is kept.
        String installId = PreferencesManager.getInstallId();                                           // B08
        assertFalse(installId.isEmpty());

        // Checked mistake: TokuPass under maintenance (503) is marked on the page and explained.
        LocalApiServer.setMaintenance(true);
        Activity again = backHome(home);
        pageCommand(again, "native://command/informJsReady");
        // string() returns null until the key holds a primitive, so the wait stays false instead
        // of throwing while the page is still old.
        waitFor(() -> "true".equals(string(page(), "tokupass_maintenance")));
        assertEquals("ただいまメンテナンス中です。しばらくお待ちください。", dialogMessage());
        assertEquals(installId, PreferencesManager.getInstallId());                                     // B08: kept
    }

    @Test
    public void j02_tabBarCallsTheItemsLogicMethodOnlyWhenAllowed() throws Exception {
        Activity home = launch();
        AHBottomNavigation tabs = home.findViewById(R.id.ah_bottom_navigation);
        assertFalse(new File(home.getFilesDir(), "card_number_barcode.png").exists());                   // B07: no card, no file

        // Checked mistake: the TokuPass tab before activation only explains, and the focus returns.
        tabs.getViewAtPosition(1).performClick();
        waitFor(() -> true);
        assertEquals(home.getString(R.string.custom_tokupass_need_activation_dialog), dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> true);
        // After the dialog's button the selection is back on tab 0, and no screen was started.
        assertEquals(0, tabs.getCurrentItem());
        assertNull(shadowOf(home).getNextStartedActivity());

        signIn();
        Activity again = backHome(home);
        AHBottomNavigation tabs2 = again.findViewById(R.id.ah_bottom_navigation);
        // tabBadge reads the library's notification view on tab 1; a single-space text is the
        // expected badge, not an empty one.
        waitFor(() -> " ".equals(tabBadge(tabs2, 1)));                                                    // B06: new season badge
        tabs2.getViewAtPosition(1).performClick();
        // Once signed in, the same tab opens the TokuPass guidance, with PARAM_TAB_PUSH_FLAG as
        // the string "true" and not a boolean extra.
        Intent started = shadowOf(again).getNextStartedActivity();
        assertEquals(TokuPassGuidanceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("true", started.getStringExtra("PARAM_TAB_PUSH_FLAG"));
    }

    @Test
    public void j03_memberCardShowsCodesAndTogglesFullBrightness() throws Exception {
        signIn();
        info().setActivationStatus(CustomInfo.ActivationStatus.During);
        Activity home = launch();
        pageCommand(home, "native://command/informJsReady");
        waitFor(() -> page().has("tokupass_active_ticket_count"));

        pageCommand(home, "native://command/transSideMemberCard");
        // With the card activated, the activation overlay is hidden and the shown number equals
        // CustomInfo's display form.
        assertEquals(View.GONE, home.findViewById(R.id.card_pass_activation_overlay).getVisibility());
        assertEquals(info().getDisplayCardNo(), ((TextView) home.findViewById(R.id.text_barcode)).getText().toString());
        for (int image : new int[]{R.id.image_barcode1, R.id.image_qr, R.id.image_barcode2}) {
            assertTrue(((ImageView) home.findViewById(image)).getDrawable() instanceof BitmapDrawable);
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_tokupass_status).getVisibility());
        // "1枚" in use matches the tokupass_active_ticket_count of 1 pushed to the page.
        assertEquals("利用中 1枚", ((TextView) home.findViewById(R.id.text_tokupass_count)).getText().toString());
        // The first transSideMemberCard sets full brightness 1.0. Each further one toggles between
        // 1.0 and -1.0, the window value that leaves brightness to the user's setting. The zero
        // delta demands exact values.
        assertEquals(1.0f, home.getWindow().getAttributes().screenBrightness, 0f);
        pageCommand(home, "native://command/transSideMemberCard");
        assertEquals(-1.0f, home.getWindow().getAttributes().screenBrightness, 0f);                      // the user's
        pageCommand(home, "native://command/transSideMemberCard");
        assertEquals(1.0f, home.getWindow().getAttributes().screenBrightness, 0f);

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);                           // leave home
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // Leaving and returning resets to -1.0 and forgets the toggle, so the next command
        // brightens again instead of dimming.
        assertEquals(-1.0f, home.getWindow().getAttributes().screenBrightness, 0f);
        pageCommand(home, "native://command/transSideMemberCard");
        assertEquals(1.0f, home.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void b01_cardTakenOverByAnotherPhoneResetsTheMember() throws Exception {
        signIn();
        Activity home = launch();
        pageCommand(home, "native://command/informJsReady");
        pageCommand(home, "native://command/updateMigrationCode");
        // The wait ends once a dialog is up and the migration code is no longer 246810, so the
        // code was replaced.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !"246810".equals(info().getMigrationCode()));

        // The new code is sent to the server as another phone's migration, which moves the card
        // away from this install.
        otherPhoneMigrates("01234567", info().getMigrationCode());
        Activity again = backHome(home);
        pageCommand(again, "native://command/informJsReady");
        // The next home visit picks up the takeover: the page shows migrated, the status becomes
        // Migrated and the card number is cleared.
        waitFor(() -> "migrated".equals(string(page(), "activation_status")));
        assertEquals(CustomInfo.ActivationStatus.Migrated, info().getActivationStatus());
        assertNull(info().getCardNo());
    }

    @Test
    public void b02_b05_expiredTokuPassTokenIsDroppedThenRenewedAndLogsAreSent() throws Exception {
        signIn();
        info().setActivationStatus(CustomInfo.ActivationStatus.During);
        Activity home = launch();
        pageCommand(home, "native://command/informJsReady");
        waitFor(() -> page().has("tokupass_active_ticket_count"));

        // Checked mistake: an expired token (403) is dropped and explained; the OpenHome event stays stored.
        LocalApiServer.expireTokuPassTokens();
        Activity second = backHome(home);
        // Waits for both the dropped token and the explaining dialog; at that point no operation
        // log may have been sent.
        waitFor(() -> info().getTokupassAccessToken() == null && ShadowDialog.getLatestDialog() != null);
        assertEquals(second.getString(R.string.custom_tokupass_dialog_system_error), dialogMessage());
        assertTrue(LocalApiServer.logs("/tokupass/log/storeOperationLog").isEmpty());

        // The next visit fetches a new token, runs the chain and sends the kept log (B05).
        backHome(second);
        waitFor(() -> !LocalApiServer.logs("/tokupass/log/storeOperationLog").isEmpty());
        String line = LocalApiServer.logs("/tokupass/log/storeOperationLog").get(0);
        // The line itself is the assertion message. It must start with the quoted EX4MPLE1 field
        // and end with the OPEN_HOME event and its screenId=001 field.
        assertTrue(line, line.startsWith("\"EX4MPLE1\"") && line.endsWith("\"OPEN_HOME\",\"screenId=001\""));
        assertNotNull(info().getTokupassAccessToken());
        // The renewed token comes with a TokuPass code of TP followed by the card number 01234567.
        assertEquals("TP01234567", info().getTokupassCode());
    }

    @Test
    public void b09_phoneNumberPromptShowsOnceAndLeadsToSms() throws Exception {
        signIn();
        // The flag asks for the telephone prompt, which is already showing when launch returns.
        PreferencesManager.setPrefIsShowDialogUpdateTelephone(true);
        Activity home = launch();
        assertEquals(home.getString(R.string.custom_dialog_update_telephone_number), dialogMessage());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The positive button starts SendSmsActivity with the extra update_telephone_number, whose
        // value is its own key.
        prompt.findViewById(android.R.id.button1).performClick();
        waitFor(() -> true);
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals(SendSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("update_telephone_number", sms.getStringExtra("update_telephone_number"));

        backHome(home);
        // After returning home the latest dialog is still the same prompt, so no second prompt was
        // shown.
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void b10_locationAndPointTotalReachThePage() throws Exception {
        signIn();
        TopActivity home = (TopActivity) launch();
        pageCommand(home, "native://command/informJsReady");
        waitFor(() -> page().has("point_card"));
        JsonObject card = page().getAsJsonObject("point_card");
        // point_card carries the total 1520 and a count of 300 under
        // point_newest_expiration_count.
        assertEquals(1520, card.get("current_point").getAsInt());
        assertEquals(300, card.get("point_newest_expiration_count").getAsInt());

        Location here = new Location("gps");
        here.setLatitude(35.7138);
        here.setLongitude(139.7773);
        // A GPS fix is fed straight to the home's location callback; for these coordinates the
        // page must receive shop 43 as nearest_shop.
        home.onLocationFound(here);
        waitFor(() -> page().has("nearest_shop"));
        assertEquals("43", page().getAsJsonObject("nearest_shop").get("shop_id").getAsString());

        // Checked mistake: a failed point total leaves the page as it is.
        int sent = sentToPages().size();
        // A null result stands for a failed fetch, and the number of messages sent to pages must
        // not grow.
        home.onCurrentPointFetched(null);
        waitFor(() -> true);
        assertEquals(sent, sentToPages().size());
    }

    @Test
    public void b11_brightenedCardScreenRestoresBrightnessWhenLeft() throws Exception {
        signIn();
        Activity home = launch();
        pageCommand(home, "native://command/transMembershipCard");
        Activity card = next(home);
        assertTrue(card instanceof MembershipCardActivity);
        // On the separate membership card screen, brightnessIncrease sets 1.0 and pausing alone
        // restores -1.0.
        pageCommand(card, "native://command/brightnessIncrease");
        assertEquals(1.0f, card.getWindow().getAttributes().screenBrightness, 0f);

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(card);
        assertEquals(-1.0f, card.getWindow().getAttributes().screenBrightness, 0f);
    }

    private static CustomInfo info() {
        // The same CustomInfo instance the app uses, so tests can both set and read its state.
        return CustomInfo.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String string(JsonObject o, String key) {
        // Null unless the key exists and holds a primitive, so waits can compare with equals
        // before the page has the value or when it holds an object.
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    private static String tabBadge(AHBottomNavigation tabs, int position) {
        TextView badge = tabs.getViewAtPosition(position).findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification);
        return badge.getText().toString();
    }

    /** The page's "back to home" (transTop), started the way Android would. */
    private static Activity backHome(Activity from) throws Exception {
        // transTop can be sent from any screen; next() yields the activity it started, which must
        // be a TopActivity.
        pageCommand(from, "native://command/transTop");
        Activity home = next(from);
        assertTrue(home instanceof TopActivity);
        return home;
    }

    /** Another phone moves the card over with its migration code (the server's migrate_member_info, through the app's MaBaas setting). */
    private static void otherPhoneMigrates(String card, String code) throws Exception {
        // Posts a form to /platformapi on the app's MA_BAAS_API_DOMAIN; setDoOutput(true) makes
        // the request a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(ModuleSettingManager.MA_BAAS_API_DOMAIN + "/platformapi").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The body asks for migrate_member_info with the install id other-phone, the card and
            // the migration code.
            out.write(("act=migrate_member_info&a_install_id=other-phone&a_manage_code=" + card + "&a_migrate_code=" + code)
                    .getBytes(StandardCharsets.UTF_8));
        }
        // A 200 with success in the body means the server accepted the migration; anything else
        // fails here instead of later on the home screen.
        assertEquals(200, c.getResponseCode());
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("success"));
    }
}
