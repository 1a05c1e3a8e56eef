/*
 * Robolectric tests for the TokuPass screens against a local API server whose member record (card
 * 01234567) they read and change between steps. tokuPassHome brings a signed-in member to the
 * point where tickets exist. Screens are then reached by page commands and clicks, and each Intent
 * the app queues is started with open or controller. Every click idles the main looper, and
 * rotation tests rebuild a screen through its ActivityController to show its dialog survives.
 * Barcode reads are simulated by reaching through the checker's camera source to its detector's
 * processor by reflection, and logged() checks the TokuPass events stored on the device.
 */
package com.lv.imanara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.flyer.CustomTokuDetailDialog;
import com.lv.imanara.custom.rewrite.common.CustomShowDialog;
import com.lv.imanara.custom.tokupass.AboutTokuPassActivity;
import com.lv.imanara.custom.tokupass.TokuPassChallengeProgressActivity;
import com.lv.imanara.custom.tokupass.TokuPassCheckerActivity;
import com.lv.imanara.custom.tokupass.TokuPassCheckerResultActivity;
import com.lv.imanara.custom.tokupass.TokuPassDetailActivity;
import com.lv.imanara.custom.tokupass.TokuPassMenuActivity;
import com.lv.imanara.custom.tokupass.TokuPassPointHistoryActivity;
import com.lv.imanara.custom.tokupass.dialog.ToKuPassSurveyDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassActivateCompleteDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassActivateConfirmDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassChallengeDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassCheckerDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassCheckerHowToFindProductDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassChooseDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassHowToFindProductDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassImageZoomDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassInitialBenefitsDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassPointHistoryDialog;
import com.lv.imanara.custom.tokupass.guidance.TokuPassGuidanceActivity;
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo;
import com.lv.imanara.custom.tokupass.list.TokuPassListActivity;
import com.lv.imanara.custom.tokupass.log.TokuPassLog;
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalApiServer;

/** J04-J13: the TokuPass screens, opened from the home page the way the app joins them, against the local server. */
public class TokuPassJobsTest extends AppTestBase {

    // J04
    @Test
    public void firstOpenWalksGuidanceDialogsToListThenMenuOpensDirectly() throws Exception {
        // A first open of the list goes to the guidance screen, which has no close button yet.
        Activity home = launch();
        pageCommand(home, "native://command/transTokupassList");
        TokuPassGuidanceActivity guidance = open(TokuPassGuidanceActivity.class);
        assertEquals(View.GONE, guidance.findViewById(R.id.btn_close).getVisibility());
        TextView nextButton = guidance.findViewById(R.id.button_next);
        // Four next taps reach the fifth of five pages, where the button turns into "close".
        for (int i = 0; i < 4; i++) click(nextButton);
        assertEquals(guidance.getString(R.string.custom_tokupass_guidance_page_indicator, 5, 5),
                ((TextView) guidance.findViewById(R.id.text_current_page)).getText().toString());
        assertEquals(guidance.getString(R.string.custom_tokupass_guidance_button_close), nextButton.getText().toString());
        // Closing the guidance shows the initial-benefits dialog. Selecting there shows the choose
        // slides, and six next taps finish them and start the list.
        click(nextButton);
        click(fragment(guidance, TokuPassInitialBenefitsDialog.class).requireView().findViewById(R.id.button_select));
        View slides = fragment(guidance, TokuPassChooseDialog.class).requireView();
        assertEquals(View.GONE, slides.findViewById(R.id.btn_close).getVisibility());
        for (int i = 0; i < 6; i++) click(slides.findViewById(R.id.button_next));

        startedIntent(TokuPassListActivity.class);
        assertTrue(guidance.isFinishing());
        // The guidance flag is cleared, so the menu command now opens the menu directly, with
        // screen id 001 and a badge on its first row.
        assertFalse(CustomTokuPassInfo.getInstance(guidance).needShowingTokuPassGuidance());
        pageCommand(home, "native://command/transTokupassMenu");
        TokuPassMenuActivity menu = open(TokuPassMenuActivity.class);
        assertEquals("001", menu.getIntent().getStringExtra("key_screen_id"));
        assertEquals(View.VISIBLE, row(menu.findViewById(R.id.recycler), 0).findViewById(R.id.badge).getVisibility());
    }

    @Test
    public void guidanceWithItsBenefitsDialogOutlivesARotation() throws Exception {
        // Five next taps pass the last guidance page and show the benefits dialog; the dialog must
        // still be attached after the rebuild.
        pageCommand(launch(), "native://command/transTokupassList");
        ActivityController<TokuPassGuidanceActivity> guidance = controller(TokuPassGuidanceActivity.class);
        for (int i = 0; i < 5; i++) click(guidance.get().findViewById(R.id.button_next));
        recreate(guidance);
        assertNotNull(fragment(guidance.get(), TokuPassInitialBenefitsDialog.class));
    }

    // J05
    @Test
    public void menuShowsFiveItemsAndADoubleTapOpensOneScreen() throws Exception {
        // After tokuPassHome the guidance counts as seen, so the first row shows no badge.
        TokuPassMenuActivity menu = menu();
        RecyclerView items = menu.findViewById(R.id.recycler);
        assertEquals(5, items.getAdapter().getItemCount());
        View list = row(items, 0);
        assertEquals(View.GONE, list.findViewById(R.id.badge).getVisibility());
        // Two quick taps on the same row must start the list once. The 400 ms pause lets the tap
        // on row 2 count as a separate tap.
        click(list);
        click(list);
        Thread.sleep(400);
        click(row(items, 2));
        // startedScreens drains the queue oldest first, so exactly these two starts happened, in
        // this order.
        assertEquals(List.of("TokuPassListActivity", "TokuPassPointHistoryActivity"), startedScreens());
        logged("OPEN_MENU screenId=001", "TAP_TP_LIST", "TAP_HIST");
    }

    // J06
    @Test
    public void listShowsPassesTicketsAndTabsAndAnEmptyTabShowsItsText() throws Exception {
        // The count of 3 and the three passes come from the seeded member's data on the local
        // server.
        TokuPassListActivity list = list();
        assertEquals(list.getString(R.string.custom_tokupass_challenge_apple_count_format, 3),
                ((TextView) list.findViewById(R.id.text_apple_count)).getText().toString());
        assertEquals(3, passes(list, 0).getAdapter().getItemCount());
        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab pages are created lazily, so the test waits for page 1's fragment and its view
        // before reading the list.
        waitFor(() -> page(list, 1) != null && page(list, 1).getView() != null);
        assertEquals(1, passes(list, 1).getAdapter().getItemCount());
        logged("OPEN_LIST screenId=001", "TAP_USED_TAB");

        // With the activations removed on the server, a fresh list shows the empty text on tab 1
        // and hides its recycler.
        clearActivations();
        TokuPassListActivity again = list();
        ((TabLayout) again.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> page(again, 1) != null && page(again, 1).getView() != null);
        assertEquals(View.VISIBLE, page(again, 1).requireView().findViewById(R.id.text_empty).getVisibility());
        assertEquals(View.GONE, passes(again, 1).getVisibility());

        // In maintenance the list opens, shows the maintenance dialog and keeps the tabs hidden.
        // The home field was set by list() earlier in this test.
        LocalApiServer.setMaintenance(true);
        pageCommand(home, "native://command/transTokupassList");
        TokuPassListActivity stopped = open(TokuPassListActivity.class);
        waitFor(() -> shownDialog("ただいまメンテナンス中です。しばらくお待ちください。") != null);
        assertEquals(View.GONE, stopped.findViewById(R.id.tabs).getVisibility());
    }

    @Test
    public void listAndTheSurveyDatePickerOutliveARotation() throws Exception {
        // The survey's date picker is left open across the rebuild, and the rebuilt list must
        // still reach its three passes.
        pageCommand(tokuPassHome(), "native://command/transTokupassList");
        ActivityController<TokuPassListActivity> list = controller(TokuPassListActivity.class);
        waitFor(() -> page(list.get(), 0) != null && fragment(list.get(), ToKuPassSurveyDialog.class) != null);
        click(fragment(list.get(), ToKuPassSurveyDialog.class).requireView().findViewById(R.id.rlt_input_date_of_birth));
        recreate(list);
        waitFor(() -> page(list.get(), 0) != null && page(list.get(), 0).getView() != null);
        assertEquals(3, passes(list.get(), 0).getAdapter().getItemCount());
    }

    // J07
    @Test
    public void surveyAsksOncePerSeasonAndSendsNothingWithoutGender() throws Exception {
        TokuPassListActivity list = list();
        waitFor(() -> fragment(list, ToKuPassSurveyDialog.class) != null);
        View survey = fragment(list, ToKuPassSurveyDialog.class).requireView();
        click(survey.findViewById(R.id.rlt_input_date_of_birth));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March; this is why the server later holds
        // 19900315.
        picker.updateDate(1990, 2, 15);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(survey.findViewById(R.id.btn_send));
        // Sending without a gender starts no request: no progress is shown and the server's sex
        // stays "0".
        assertEquals(View.GONE, survey.findViewById(R.id.custom_progress).getVisibility());
        assertEquals("0", LocalApiServer.member("01234567").get("sex").getAsString());

        // With a gender chosen the send goes through, and the completion dialog appears once the
        // server holds the date and sex "2".
        click(survey.findViewById(R.id.img_gender_female));
        click(survey.findViewById(R.id.btn_send));
        waitFor(() -> fragment(list, CustomShowDialog.class) != null);
        JsonObject member = LocalApiServer.member("01234567");
        assertEquals("19900315", member.get("birthDay").getAsString());
        assertEquals("2", member.get("sex").getAsString());

        // A second list in the same season does not ask again.
        TokuPassListActivity again = list();
        assertNull(fragment(again, ToKuPassSurveyDialog.class));
    }

    @Test
    public void aBlankGenderFromTheServerStillOpensTheSurvey() throws Exception {
        // A gender of a single space still counts as unset, so the survey appears.
        serverMember().addProperty("sex", " ");
        TokuPassListActivity list = list();
        waitFor(() -> fragment(list, ToKuPassSurveyDialog.class) != null);
    }

    @Test
    public void withoutACardNumberTheListShowsNoEndlessProgress() throws Exception {
        // Guidance is marked seen, but no member is signed in, so there is no card number; the
        // progress indicator must end up hidden, not spin.
        CustomTokuPassInfo.getInstance(app()).setShowedTokuPassGuidance();
        pageCommand(launch(), "native://command/transTokupassList");
        TokuPassListActivity list = open(TokuPassListActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.custom_progress).getVisibility());
    }

    // J08
    @Test
    public void detailActivatesAPassWithATicketAndOpensTheList() throws Exception {
        TokuPassListActivity list = list();
        // Row 0 of tab 0 is pass TP01.
        click(row(passes(list, 0), 0));
        TokuPassDetailActivity detail = open(TokuPassDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.layout_root).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.image_info));
        assertNotNull(fragment(detail, CustomTokuDetailDialog.class));
        View activate = detail.findViewById(R.id.button_activate);
        assertTrue(activate.isEnabled());
        click(activate);
        View confirm = fragment(detail, TokuPassActivateConfirmDialog.class).requireView();
        // The confirm dialog shows the current ticket count, 3. Activation leaves 2 on the server
        // and records TP01 under activations.
        assertEquals("3", ((TextView) confirm.findViewById(R.id.text_number_of_ticket)).getText().toString());
        click(confirm.findViewById(R.id.button_positive));
        waitFor(() -> fragment(detail, TokuPassActivateCompleteDialog.class) != null);
        JsonObject member = LocalApiServer.member("01234567");
        assertEquals(2, member.get("numberOfTicket").getAsInt());
        assertTrue(member.getAsJsonObject("activations").has("TP01"));
        click(fragment(detail, TokuPassActivateCompleteDialog.class).requireView().findViewById(R.id.button_all));
        Intent opened = startedIntent(TokuPassListActivity.class);
        // The complete dialog's "all" button opens the list on tab position 0.
        assertEquals(0, opened.getIntExtra("key_selected_teb_position", -1));
        logged("TAP_PASSPORT", "OPEN_DETAIL screenId=004|tokupassId=TP01", "TAP_ENABLE screenId=005|tokupassId=TP01|numberOfTicket=3",
                "TAP_DL_ENABLE", "TAP_TP_ALL");
    }

    @Test
    public void withoutTicketsTheActivateButtonIsDisabled() throws Exception {
        TokuPassListActivity list = list();
        // Tickets are set to 0 after the list loads but before the detail fetches them, so the
        // detail's activate button is disabled.
        serverMember().addProperty("numberOfTicket", 0);
        click(row(passes(list, 0), 0));
        TokuPassDetailActivity detail = open(TokuPassDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.layout_root).getVisibility() == View.VISIBLE);
        assertFalse(detail.findViewById(R.id.button_activate).isEnabled());
    }

    // J09
    @Test
    public void checkerSendsADetectedBarcodeAndAnInvalidCodeShowsItsDialog() throws Exception {
        TokuPassCheckerActivity checker = checker();
        // This code is a product that matches pass TP01, so the result screen gets its id and
        // product name.
        detect(checker, "4901234567894");
        Intent result = startedIntent(TokuPassCheckerResultActivity.class);
        assertEquals("TP01", result.getStringExtra("extra_key_matched_tokupass_id"));
        assertEquals("チョコ菓子", result.getStringExtra("extra_key_sku_name"));

        // More than a second passes before the next read, so it is handled as a new detection.
        Thread.sleep(1100);
        detect(checker, "12345");
        waitFor(() -> shownDialog(checker.getString(R.string.custom_tokupass_checker_invalid_barcode_error)) != null);
        // While the invalid-barcode dialog is up, a valid code must not start a result screen.
        detect(checker, "4909876543210");
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(startedScreens().contains("TokuPassCheckerResultActivity"));
        click(checker.findViewById(R.id.button_cancel));
        assertTrue(checker.isFinishing());
    }

    @Test
    public void checkerGuidanceDialogOutlivesARotation() throws Exception {
        pageCommand(tokuPassHome(), "native://command/transTokupassMenu");
        ActivityController<TokuPassMenuActivity> menu = controller(TokuPassMenuActivity.class);
        // Row 3 of the menu opens the checker guidance dialog, which must survive the rebuild.
        click(row(menu.get().findViewById(R.id.recycler), 3));
        recreate(menu);
        assertNotNull(fragment(menu.get(), TokuPassCheckerDialog.class));
    }

    @Test
    public void detailImageOutlivesARotation() throws Exception {
        click(row(passes(list(), 0), 0));
        assertImageDialogOutlivesARotation(open(TokuPassDetailActivity.class), CustomTokuDetailDialog.class);
    }

    @Test
    public void resultImageOutlivesARotation() throws Exception {
        TokuPassCheckerActivity checker = checker();
        detect(checker, "4909876543210");
        assertImageDialogOutlivesARotation(open(TokuPassCheckerResultActivity.class), TokuPassImageZoomDialog.class);
    }

    // J10
    @Test
    public void resultActivatesTheMatchedPassAndAnUnmatchedProductShowsTheNonTargetLayout() throws Exception {
        TokuPassCheckerActivity checker = checker();
        // This code matches pass TP03, so the result screen shows the target layout.
        detect(checker, "4909876543210");
        TokuPassCheckerResultActivity result = open(TokuPassCheckerResultActivity.class);
        waitFor(() -> result.findViewById(R.id.layout_root).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.findViewById(R.id.layout_target).getVisibility());
        click(result.findViewById(R.id.image_info));
        assertNotNull(fragment(result, TokuPassImageZoomDialog.class));
        click(result.findViewById(R.id.button_activate));
        click(fragment(result, TokuPassActivateConfirmDialog.class).requireView().findViewById(R.id.button_positive));
        waitFor(() -> fragment(result, TokuPassActivateCompleteDialog.class) != null);
        assertTrue(LocalApiServer.member("01234567").getAsJsonObject("activations").has("TP03"));
        // The "unused" button opens the list on tab position 2 and finishes the result screen.
        click(fragment(result, TokuPassActivateCompleteDialog.class).requireView().findViewById(R.id.button_unused));
        assertEquals(2, startedIntent(TokuPassListActivity.class).getIntExtra("key_selected_teb_position", -1));
        assertTrue(result.isFinishing());

        Thread.sleep(1100);
        // A product no pass covers shows the non-target layout with the product's name.
        detect(checker, "4900000000007");
        TokuPassCheckerResultActivity other = open(TokuPassCheckerResultActivity.class);
        assertEquals(View.VISIBLE, other.findViewById(R.id.layout_non_target).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.layout_target).getVisibility());
        assertEquals("乾電池", ((TextView) other.findViewById(R.id.text_product_name)).getText().toString());
        logged("OPEN_CHECKER screenId=003", "SUCCESS_READ", "OPEN_CHECKER_RESULT screenId=008", "TAP_ENABLE", "TAP_TP_UNUSED");
    }

    // J11
    @Test
    public void challengeProgressCountsAchievedChallengesDaysFirst() throws Exception {
        TokuPassMenuActivity menu = menu();
        click(row(menu.findViewById(R.id.recycler), 1));
        TokuPassChallengeProgressActivity progress = open(TokuPassChallengeProgressActivity.class);
        // The content counts as loaded once the scroll view is visible.
        waitFor(() -> progress.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        assertEquals(progress.getString(R.string.custom_tokupass_challenge_apple_count_format, 1),
                ((TextView) progress.findViewById(R.id.text_challenge_achieved_count)).getText().toString());
        assertEquals(2, ((RecyclerView) progress.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // Of the two conditions, the purchasing-days one is listed first.
        assertTrue(progress.getChallengeCondition().get(0).isPurchasingDaysChallenge());
        logged("TAP_CHALLENGE", "OPEN_CHALLENGE screenId=003");
    }

    // J12
    @Test
    public void pointHistoryShowsPointsAndPastPassesOrItsGuidanceImage() throws Exception {
        TokuPassMenuActivity menu = menu();
        click(row(menu.findViewById(R.id.recycler), 2));
        TokuPassPointHistoryActivity history = open(TokuPassPointHistoryActivity.class);
        waitFor(() -> history.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        // The current and previous course points come from the server's seeded member.
        assertEquals("350", ((TextView) history.findViewById(R.id.text_now_cours_point_value)).getText().toString());
        assertEquals("800", ((TextView) history.findViewById(R.id.text_previous_cours_point_value)).getText().toString());
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recycler)).getAdapter().getItemCount());
        logged("OPEN_HIST screenId=003");

        // With no activations left, a fresh history shows the no-banner image in place of the
        // list.
        clearActivations();
        TokuPassPointHistoryActivity empty = start(TokuPassPointHistoryActivity.class, TokuPassPointHistoryActivity.Companion.createIntent(menu));
        waitFor(() -> empty.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.image_no_banner).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recycler).getVisibility());
    }

    // J13
    @Test
    public void aboutRowsOpenGuidanceAndTheirSlideDialogs() throws Exception {
        TokuPassMenuActivity menu = menu();
        click(row(menu.findViewById(R.id.recycler), 4));
        AboutTokuPassActivity about = open(AboutTokuPassActivity.class);
        RecyclerView rows = about.findViewById(R.id.recycler);
        // Row 0 opens guidance. Rows 1-4 open these four dialogs in order, each with a visible
        // close button that the loop taps before the next row.
        assertEquals(5, rows.getAdapter().getItemCount());
        click(row(rows, 0));
        startedIntent(TokuPassGuidanceActivity.class);
        List<Class<? extends DialogFragment>> dialogs = List.of(TokuPassChooseDialog.class, TokuPassHowToFindProductDialog.class,
                TokuPassChallengeDialog.class, TokuPassPointHistoryDialog.class);
        for (int i = 0; i < dialogs.size(); i++) {
            click(row(rows, i + 1));
            DialogFragment shown = fragment(about, dialogs.get(i));
            assertNotNull(dialogs.get(i).getSimpleName(), shown);
            View close = shown.requireView().findViewById(R.id.btn_close);
            assertEquals(View.VISIBLE, close.getVisibility());
            click(close);
        }
        logged("TAP_ABOUT", "OPEN_ABOUT screenId=003", "TAP_WHAT", "TAP_HOWTO_SELECT", "TAP_HOWTO_SEARCH",
                "TAP_HOWTO_CHALLENGE", "TAP_HOWTO_HIST");
    }

    // --- helpers (private to this class) ---

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Home for the registered member once its TokuPass chain (B02) has finished. signIn() stores no favourite
     * shop, without which home skips TokuPass; so the member is left "During" (registered at the till) and the
     * home's own status update activates it, stores the home shop and fetches the tokens, as on a first start.
     */
    private static Activity tokuPassHome() throws Exception {
        signIn();
        CustomInfo.Companion.getInstance(app()).setActivationStatus(CustomInfo.ActivationStatus.During);
        Activity home = launch();
        // The chain counts as finished once tickets are stored, and only then is home returned.
        waitFor(() -> CustomTokuPassInfo.getInstance(app()).getActiveTicketCount() > 0);
        return home;
    }

    private static TokuPassMenuActivity menu() throws Exception {
        Activity home = tokuPassHome();
        pageCommand(home, "native://command/transTokupassMenu");
        return open(TokuPassMenuActivity.class);
    }

    /**
     * This is an instance field, so list() builds one home per test and reuses it on later calls;
     * JUnit makes a new instance for each test.
     */
    private Activity home;

    private TokuPassListActivity list() throws Exception {
        if (home == null) home = tokuPassHome();
        pageCommand(home, "native://command/transTokupassList");
        TokuPassListActivity list = open(TokuPassListActivity.class);
        // The list is ready only when the tabs are visible and page 0 has its view, since its
        // passes are read at once.
        waitFor(() -> list.findViewById(R.id.tabs).getVisibility() == View.VISIBLE && page(list, 0) != null && page(list, 0).getView() != null);
        return list;
    }

    private static TokuPassCheckerActivity checker() throws Exception {
        // The camera is granted first. Then the menu's checker row, the usage link and the close
        // button lead to the checker, which is returned only after it has received its ticket
        // count.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TokuPassMenuActivity menu = menu();
        click(row(menu.findViewById(R.id.recycler), 3));
        click(fragment(menu, TokuPassCheckerDialog.class).requireView().findViewById(R.id.see_usage_button));
        click(fragment(menu, TokuPassCheckerHowToFindProductDialog.class).requireView().findViewById(R.id.btn_close));
        TokuPassCheckerActivity checker = open(TokuPassCheckerActivity.class);
        waitFor(() -> {
            try {
                return (Boolean) field(checker, "isNumberOfTicketReceived");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return checker;
    }

    /** A barcode the camera would have found, handed to the tracker the checker registered with its detector. */
    private static void detect(TokuPassCheckerActivity checker, String code) throws Exception {
        // Each fieldOfType step takes the first field of the named type: the camera source, then
        // its holder, then the detector, then the detector's processor.
        Object processor = fieldOfType(fieldOfType(fieldOfType(field(checker, "cameraSource"),
                "com.google.android.gms.vision.CameraSource$zzb"), Detector.class.getName()), Detector.Processor.class.getName());
        Barcode barcode = new Barcode();
        barcode.rawValue = code;
        barcode.displayValue = code;
        SparseArray<Barcode> found = new SparseArray<>();
        // The key only has to be some int; the code's hashCode serves.
        found.append(code.hashCode(), barcode);
        @SuppressWarnings("unchecked")
        Detector.Processor<Barcode> p = (Detector.Processor<Barcode>) processor;
        // The third argument reports the detector as operational, so the processor handles the
        // found barcode as a real read.
        p.receiveDetections(new Detector.Detections<>(found, new Frame.Metadata(), true));
    }

    private static Object field(Object owner, String name) throws Exception {
        // Only fields declared on the object's own class are found, not those of superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static Object fieldOfType(Object owner, String type) throws Exception {
        Class<?> wanted = Class.forName(type);
        // Walks from the runtime class up through its superclasses and takes the first field whose
        // type can hold the wanted type.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (wanted.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    return f.get(owner);
                }
            }
        }
        // If no such field exists, the test fails naming the type and the class.
        throw new AssertionError("no " + type + " in " + owner.getClass());
    }

    /** The seeded member's live record on the local server (test set-up only). */
    private static JsonObject serverMember() throws Exception {
        // findMember is private on the server, so it is called by reflection. It returns the live
        // record, so changes made to it affect the server's later answers.
        Method find = LocalApiServer.class.getDeclaredMethod("findMember", String.class);
        find.setAccessible(true);
        return (JsonObject) find.invoke(null, "01234567");
    }

    private static void clearActivations() throws Exception {
        // Replacing activations with an empty object leaves the member with no activated passes.
        serverMember().add("activations", new JsonObject());
    }

    private static Fragment page(FragmentActivity screen, int position) {
        // Tab pages are found by the tag "f" plus their position, the tag FragmentStateAdapter
        // gives its fragments.
        return screen.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static RecyclerView passes(FragmentActivity screen, int position) {
        return page(screen, position).requireView().findViewById(R.id.recycler);
    }

    /** Opens the screen's image dialog, rotates the screen and finds the dialog on the rebuilt one. */
    private static void assertImageDialogOutlivesARotation(FragmentActivity screen, Class<? extends DialogFragment> dialog) {
        waitFor(() -> screen.findViewById(R.id.layout_root).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.image_info));
        // controller(screen) comes from the base class and yields a controller that can rebuild
        // this screen.
        ActivityController<? extends Activity> rotated = controller(screen);
        recreate(rotated);
        assertNotNull(fragment((FragmentActivity) rotated.get(), dialog));
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T fragment(FragmentActivity screen, Class<T> type) {
        // Only added fragments count, so a dialog that was dismissed or not yet attached gives
        // null.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return (T) f;
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Pending work runs first. The list is then laid out 1080 by 20000 pixels, so every row
        // these lists hold is bound and has a view holder.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        // Idling after the click runs whatever the click posted, such as a dialog or a started
        // screen.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Each expected entry starts one of the TokuPass events stored for B05 to send ("CODE parameter"). */
    private static void logged(String... expected) {
        List<String> events = new ArrayList<>();
        // Each event is written as its operation code, a space and its parameter. The failure
        // message lists them all.
        for (TokuPassLog log : new TokuPassLogManager(app()).logs()) events.add(log.getOperationCode() + " " + log.getParameter());
        for (String e : expected) assertTrue(e + " not in " + events, events.stream().anyMatch(x -> x.startsWith(e)));
    }

    /** The latest start of that screen (waiting for it), as the app asked for it; other starts are dropped. */
    private static Intent startedIntent(Class<? extends Activity> screen) {
        // The one-slot array lets the lambda keep its result. Queued starts of other screens are
        // taken and dropped while looking.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the screen the app asked for, as Android would. */
    private static <T extends Activity> T open(Class<T> screen) {
        // start comes from the base class and creates the screen from the queued Intent.
        return start(screen, startedIntent(screen));
    }

    /** Starts the screen the app asked for, as open() does, and gives its controller to recreate it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> controller(Class<T> screen) {
        // The cast only restores the type that open returned.
        return (ActivityController<T>) controller(open(screen));
    }

    /** Destroys the screen and builds it again from its saved state, as a rotation does. */
    private static void recreate(ActivityController<?> controller) {
        controller.recreate();
        // The rebuilt screen's posted work, such as restoring dialogs, runs before any check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Screens started since the last look, oldest first (drains Robolectric's list). */
    private static List<String> startedScreens() {
        List<String> screens = new ArrayList<>();
        // Robolectric hands back the most recent start first, so inserting at index 0 gives
        // oldest-first order. The regex keeps only the simple class name.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) screens.add(0, i.getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        return screens;
    }
}
