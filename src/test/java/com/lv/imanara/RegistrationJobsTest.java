package com.lv.imanara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dortalor.R;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.core.multipurpose.Multipurpose6Activity;
import com.lv.imanara.custom.core.multipurpose.Multipurpose8Activity;
import com.lv.imanara.custom.core.HtmlInfoHelperKt;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.rewrite.common.CustomCodeValidator;
import com.lv.imanara.custom.rewrite.common.CustomCodeValidator.Companion.Code;
import com.lv.imanara.module.basic.Multipurpose4Activity;
import com.lv.imanara.module.basic.TopActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import localserver.LocalApiServer;

public class RegistrationJobsTest extends AppTestBase {

    // ---- J23 scan a membership barcode / QR ----

    @Test
    public void barcodeScanAfterCameraPermissionStoresCardAndOpensStep6() throws Exception {
        Activity home = launch();
        pageCommand(home, "native://command/transBarcodeReader");
        // The command first makes the screen ask for the camera permission. The scanner is started
        // only after the grant.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction()); // not the scanner yet
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The callback is called directly with PERMISSION_GRANTED, just as the user's answer would
        // arrive, after the shadow application has been granted the permission.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Activity scan = next(home);
        assertEquals("バーコード読み取り", scan.getTitle().toString());
        CustomInfo info = CustomInfo.Companion.getInstance(scan);

        detect(scan, "412345679"); // the 8 digits before the check character must start with 5 or 6
        assertEquals(scan.getString(R.string.custom_error_scan_barcode), dialogMessage());
        detect(scan, "512345679"); // scanning waits for the OK
        assertNull(info.getCardNo());
        clickOk();
        // The stored card number is the first 8 of the 9 scanned characters: 512345679 gives
        // 51234567.
        detect(scan, "512345679");
        assertEquals("51234567", info.getCardNo());
        assertEquals(CustomInfo.ActivationStatus.During, info.getActivationStatus());
        // A local six-digit migration code is created for the new card.
        assertTrue(info.getMigrationCode().matches("\\d{6}"));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertTrue(next(scan) instanceof Multipurpose6Activity);
    }

    @Test
    public void qrScanAcceptsOnlyCardsStartingWith3Or4AndOpensStep4() throws Exception {
        // The permission is granted in advance, so the QR command opens the scanner at once with
        // no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = launch();
        pageCommand(home, "native://command/transQRCodeReader");
        Activity scan = next(home);
        CustomInfo info = CustomInfo.Companion.getInstance(scan);

        // A correct card number inside a Migrate code is rejected, and so is a Smart code for a
        // card that starts with 5.
        detect(scan, CustomCodeValidator.Companion.encrypt(Code.Migrate, "41234567"));
        assertEquals(scan.getString(R.string.custom_error_scan_qr), dialogMessage());
        clickOk();
        detect(scan, CustomCodeValidator.Companion.encrypt(Code.Smart, "51234567"));
        assertEquals(scan.getString(R.string.custom_error_scan_qr), dialogMessage());
        assertNull(info.getCardNo());
        clickOk();
        String smart = CustomCodeValidator.Companion.encrypt(Code.Smart, "41234567");
        // The character at index 18 of a valid Smart code is replaced with 'a'.
        detect(scan, smart.substring(0, 18) + "a" + smart.substring(19));   // a card character outside the table
        assertEquals(scan.getString(R.string.custom_error_scan_qr), dialogMessage());
        clickOk();
        detect(scan, CustomCodeValidator.Companion.encrypt(Code.Smart, "41234567"));
        assertEquals("41234567", info.getCardNo());
        assertEquals(CustomInfo.ActivationStatus.During, info.getActivationStatus());
        assertTrue(next(scan) instanceof Multipurpose4Activity);
    }

    // ---- J24 member number entry ----

    @Test
    public void memberNumberEntryAcceptsSevenDigitsElseClearsTheForm() throws Exception {
        Activity form = numberForm();
        // The three wrong inputs are six digits, eight digits, and seven characters with a letter
        // among them. Each one brings the error dialog, and after OK the form is told to clear
        // itself.
        for (String wrong : new String[]{"123456", "12345678", "12345a7"}) {
            pageCommand(form, "native://command/didFinishMemberInfInput?cardNumber=" + wrong);
            assertEquals(form.getString(R.string.custom_error_member_number_message), dialogMessage());
            clickOk();
            assertTrue(last(sentToPages()).contains("\"cardNumberClear\":true"));
        }
        assertNull(CustomInfo.Companion.getInstance(form).getCardNo());

        Activity step4 = enterNumber(form, "7654321");
        CustomInfo info = CustomInfo.Companion.getInstance(form);
        // The seven typed digits are stored with a leading 0 to make eight: 7654321 becomes
        // 07654321. The padded number is also passed to step 4 as cardNumber.
        assertEquals("07654321", info.getCardNo());
        assertEquals(CustomInfo.ActivationStatus.During, info.getActivationStatus());
        assertTrue(info.getMigrationCode().matches("\\d{6}"));
        assertTrue(step4 instanceof Multipurpose4Activity);
        assertEquals("07654321", step4.getIntent().getStringExtra("cardNumber"));
    }

    // ---- J25 finish registration at the till ----

    @Test
    public void tillRegistrationRegistersTheMemberAndReturnsHome() throws Exception {
        Activity step4 = enterNumber(numberForm(), "1234567");
        CustomInfo info = CustomInfo.Companion.getInstance(step4);
        pageCommand(step4, "native://command/didFinishCashRegisterProcedure");
        // The status turns After once the server call ends, and only then is the home screen
        // started. The two waits run in that order.
        waitFor(() -> info.getActivationStatus() == CustomInfo.ActivationStatus.After);
        waitFor(() -> shadowOf(step4).peekNextStartedActivity() != null);
        assertEquals(TopActivity.class.getName(), shadowOf(step4).getNextStartedActivity().getComponent().getClassName());
        assertEquals(info.getMigrationCode(), LocalApiServer.member("01234567").get("migrationCode").getAsString());
        // Registration sets the flag that makes the next home launch ask for a phone number. The
        // migration test checks that dialog.
        assertTrue(PreferencesManager.getPrefIsShowDialogUpdateTelephone());
    }

    @Test
    public void tillRegistrationOfAScannedCardReportsUnknownAndDuplicateCards() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = launch();
        pageCommand(home, "native://command/transBarcodeReader");
        Activity scan = next(home);
        detect(scan, "512345679");
        // A scanned barcode leads to step 6, where the till command has the Barcode suffix.
        Activity step6 = next(scan);

        // the card server does not know the card: registration is not over
        pageCommand(step6, "native://command/didFinishCashRegisterProcedureBarcode");
        waitFor(() -> step6.getString(R.string.custom_error_register_not_over).equals(dialogMessage()));
        clickOk();
        // An unknown card leaves the registration unfinished, so the status stays During.
        assertEquals(CustomInfo.ActivationStatus.During, CustomInfo.Companion.getInstance(step6).getActivationStatus());

        // another device holds the card: the migration code is renewed first, then "already used"
        ownedByAnotherDevice("51234567");
        String code = CustomInfo.Companion.getInstance(step6).getMigrationCode();
        pageCommand(step6, "native://command/didFinishCashRegisterProcedureBarcode");
        waitFor(() -> step6.getString(R.string.custom_error_user_used).equals(dialogMessage()));
        // The migration code was renewed before the refusal, so it differs from the code read just
        // before the command.
        assertNotEquals(code, CustomInfo.Companion.getInstance(step6).getMigrationCode());
        // No screen opens after the already-used error.
        assertNull(shadowOf(step6).getNextStartedActivity());
    }

    // ---- J26 resume an unfinished registration ----

    @Test
    public void resumeRegistrationOpensTheStepOfTheCardKind() throws Exception {
        // A During registration is set up directly in CustomInfo, with no screens involved.
        CustomInfo info = CustomInfo.Companion.getInstance(RuntimeEnvironment.getApplication());
        info.save("41234567", "111111");
        info.setActivationStatus(CustomInfo.ActivationStatus.During);
        Activity home = launch();
        // Clearing the starts made by the launch ensures that the checks below see only the start
        // made by the resume command.
        shadowOf(home).clearNextStartedActivities();

        pageCommand(home, "native://command/transResumeRegister");
        // A card that starts with 4, like one taken from a QR scan, resumes on step 4.
        assertEquals(Multipurpose4Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        info.save("07654321", "111111"); // a number typed in (J24) resumes on step 6
        pageCommand(home, "native://command/transResumeRegister");
        assertEquals(Multipurpose6Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        info.setActivationStatus(CustomInfo.ActivationStatus.After);
        pageCommand(home, "native://command/transResumeRegister");
        // A finished registration resumes nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // ---- J27 registration-step pages ----

    @Test
    public void registrationStepPagesShowTheirTitleAndTheCard() throws Exception {
        Activity form = numberForm(); // not registered: no card_number key at all, not "null"
        assertEquals("会員番号入力", title(form));
        // All messages are joined into one string, so any card_number key, whatever its value,
        // fails the check.
        assertFalse(String.join("", sentToPages()).contains("card_number"));

        signIn();
        Activity home = launch();
        String card = CustomInfo.Companion.getInstance(home).getDisplayCardNo();
        String[] titles = {"会員登録", "引き継ぎ完了", "会員番号入力", "QRコード読み取り"};
        // Pages 6 to 9 are opened in turn, and titles[n - 6] holds the expected title of each: n =
        // 6 uses index 0. Only messages sent after before are searched for the display card
        // number.
        for (int n = 6; n <= 9; n++) {
            int before = sentToPages().size();
            pageCommand(home, "native://command/transMultipurpose" + n);
            Activity page = next(home);
            pageCommand(page, "native://command/informJsReady");
            assertEquals(titles[n - 6], title(page));
            List<String> sent = sentToPages();
            assertTrue(sent.subList(before, sent.size()).stream().anyMatch(m -> m.contains("\"card_number\":\"" + card + "\"")));
        }
        // Opening the step pages also writes a barcode image of the card number into the files
        // directory.
        assertTrue(new File(home.getFilesDir(), "card_number_barcode.png").length() > 0);
    }

    // ---- J28 migration code renewal, member-info mail, migration-dialog flag ----

    @Test
    public void migrationCodeRenewalMailAndDialogFlag() throws Exception {
        signIn();
        Activity home = launch();
        pageCommand(home, "native://command/informJsReady");
        CustomInfo info = CustomInfo.Companion.getInstance(home);

        pageCommand(home, "native://command/updateMigrationCode");
        waitFor(() -> home.getString(R.string.custom_rewrite_migrate_dialog_success).equals(dialogMessage()));
        String code = info.getMigrationCode();
        // The renewed code must differ from 246810 and match the code on the server.
        assertNotEquals("246810", code);
        assertEquals(code, LocalApiServer.member("01234567").get("migrationCode").getAsString());
        int before = sentToPages().size();
        // Pressing OK sends home the new code with show_migration_code set to "true". Only
        // messages sent after before are searched.
        clickOk(); // home shows the new code in its migration-code dialog
        List<String> sent = sentToPages();
        assertTrue(sent.subList(before, sent.size()).stream().anyMatch(m ->
                m.contains("\"migration_code\":\"" + code + "\"") && m.contains("\"show_migration_code\":\"true\"")));

        ownedByAnotherDevice("01234567"); // renewal refused: the progress goes, nothing changes
        View progress = home.findViewById(R.id.custom_progress);
        pageCommand(home, "native://command/updateMigrationCode");
        // The progress view is visible right after the command and is hidden once the refused
        // answer arrives. The stored code is not changed.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(code, info.getMigrationCode());

        pageCommand(home, "native://command/sendMemberInfo");
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("【要保管】サンプルアプリ移行コード", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body has one line for the member number and one for the code, and each line
        // ends in a newline.
        assertEquals("会員番号: 01234567\n移行コード: " + code + "\n", mail.getStringExtra(Intent.EXTRA_TEXT));

        // The static flag is set by hand, because the migration-view commands below act on it.
        HtmlInfoHelperKt.isNeedShowTopMigrationCodeDialog = true;   // as at the next start
        pageCommand(home, "native://command/didFinishMigrationView?show_migration_code=false"); // 今後表示しない
        // false sets the stored show flag to false, and true sets it back to true.
        assertFalse(info.getShowMigrationCode());
        pageCommand(home, "native://command/didFinishMigrationView?show_migration_code=true"); // 閉じる
        assertTrue(info.getShowMigrationCode());
    }

    // ---- helpers ----

    /** Home, then the member-number page (Multipurpose8) its link opens, ready for messages. */
    private static Activity numberForm() throws Exception {
        // The form opens through home's page command, and informJsReady is sent so the form can
        // receive messages from then on.
        Activity home = launch();
        pageCommand(home, "native://command/transMemberInfoInput");
        Activity form = next(home);
        assertTrue(form instanceof Multipurpose8Activity);
        pageCommand(form, "native://command/informJsReady");
        return form;
    }

    /** Sends the number as the page's form does, confirms, and starts the screen that follows. */
    private static Activity enterNumber(Activity form, String number) throws Exception {
        // The success dialog contains the typed number. Its OK button starts the next step, which
        // is also told that JS is ready before it is returned.
        pageCommand(form, "native://command/didFinishMemberInfInput?cardNumber=" + number);
        assertEquals(form.getString(R.string.custom_member_number_success, number), dialogMessage());
        clickOk();
        Activity step = next(form);
        pageCommand(step, "native://command/informJsReady");
        return step;
    }

    /** Hands a detected code to the tracker the scan screen registered with its detector. */
    private static void detect(Activity scan, String rawValue) throws Exception {
        // The chain walks from the screen's CameraSource to its frame-processing object, then to
        // that object's Detector, then to the Processor set on the Detector. Each link is the
        // first field whose type matches.
        Object source = field(scan, CameraSource.class);
        Object frameProcessor = field(source, Class.forName("com.google.android.gms.vision.CameraSource$zzb"));
        Object detector = field(frameProcessor, Detector.class);
        @SuppressWarnings("unchecked")
        Detector.Processor<Barcode> processor = (Detector.Processor<Barcode>) field(detector, Detector.Processor.class);
        Barcode barcode = new Barcode();
        barcode.rawValue = rawValue;
        barcode.displayValue = rawValue;
        SparseArray<Barcode> items = new SparseArray<>();
        // The single barcode goes under key 1, and the detections are marked as coming from an
        // operational detector.
        items.put(1, barcode);
        processor.receiveDetections(new Detector.Detections<>(items, new Frame.Metadata(), true));
        // The main looper is idled so the UI work the tracker posts (dialogs, saving, starting the
        // next screen) runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object owner, Class<?> type) throws Exception {
        // The search runs from the runtime class up through its superclasses and returns the first
        // declared field that can hold the type. Where one class has several matching fields, the
        // order of getDeclaredFields decides which one is returned. If no field matches, an
        // AssertionError ends the test.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (type.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    return f.get(owner);
                }
            }
        }
        throw new AssertionError("no " + type + " in " + owner);
    }

    /** Binds the card on the local server to another install id, as another phone's registration would. */
    @SuppressWarnings("unchecked")
    private static void ownedByAnotherDevice(String card) throws Exception {
        // The server's static owners map is keyed by the card number with its leading zeros
        // removed: 01234567 is stored as 1234567. The value is an install id that differs from
        // this app's.
        Field owners = LocalApiServer.class.getDeclaredField("owners");
        owners.setAccessible(true);
        ((Map<String, String>) owners.get(null)).put(card.replaceFirst("^0+", ""), "inst-another-phone");
    }

    private static String title(Activity page) {
        // String.valueOf turns a missing title into the text "null" and does not throw.
        return String.valueOf(((AppCompatActivity) page).getSupportActionBar().getTitle());
    }


    private static void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String last(List<String> messages) {
        // An empty list gives "", so a contains check on the result fails instead of throwing.
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
    }
}
