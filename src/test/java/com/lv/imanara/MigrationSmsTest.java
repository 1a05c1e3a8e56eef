/*
 * Drives the app's migration and SMS screens under Robolectric, against the local API server, by
 * typing into their fields, clicking their buttons and reading back dialogs, stored member info
 * and server records. Screens that start each other for a result are joined by hand: each test
 * keeps the request a screen started, then passes the next screen's result code and intent back
 * with receiveResult. Some tests depend on state an earlier step leaves behind, such as the card
 * stored after a migration or the server's SMS code for a number. The assertions check which
 * screen opens, which messages reach the pages, and which warnings appear.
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
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dortalor.R;
import com.google.android.gms.auth.api.credentials.Credential;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.core.multipurpose.Multipurpose7Activity;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.rewrite.sms.SendSmsActivity;
import com.lv.imanara.custom.rewrite.sms.VerifyCodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import localserver.LocalApiServer;

public class MigrationSmsTest extends AppTestBase {
    /**
     * Dialog message the migration-input screen shows when the server rejects the card number and
     * code pair; it is compared against dialogMessage().
     */
    private static final String INVALID = "引き継ぎに失敗しました。入力内容をご確認ください。";

    // ---- J20 migration-code input ----

    @Test
    public void migrationCodeMovesMemberHereAndShowsCardAndPoints() throws Exception {
        Activity home = launch();
        pageCommand(home, "native://command/transMigrationInput");
        Activity input = next(home);
        EditText card = input.findViewById(R.id.input_card_no);
        EditText code = input.findViewById(R.id.input_migrate_code);

        card.setText("01234567"); // no code yet: nothing is sent
        input.findViewById(R.id.button_migrate).performClick();
        // With only the card number filled in, the click starts no request, so the progress view
        // is still GONE.
        assertEquals(View.GONE, input.findViewById(R.id.custom_progress).getVisibility());

        code.setText("111111");
        input.findViewById(R.id.button_migrate).performClick();
        // 111111 is not the member's code. The screen reports the failure in a dialog and stores
        // no card number.
        waitFor(() -> INVALID.equals(dialogMessage()));
        assertNull(CustomInfo.Companion.getInstance(input).getCardNo());

        code.setText("246810");
        input.findViewById(R.id.button_migrate).performClick();
        // 246810 is accepted. The input screen finishes itself, hides its progress and opens the
        // completion screen.
        waitFor(input::isFinishing);
        assertEquals(View.GONE, input.findViewById(R.id.custom_progress).getVisibility());
        Activity done = next(input);
        assertTrue(done instanceof Multipurpose7Activity);
        assertEquals(CustomInfo.ActivationStatus.After, CustomInfo.Companion.getInstance(input).getActivationStatus());
        pageCommand(done, "native://command/informJsReady");
        String shown = CustomInfo.Companion.getInstance(input).getDisplayCardNo();
        // The completion page is told that JS is ready, so the card and points message can be
        // sent. The wait lasts until a message carries both the display card number and 1520.
        waitFor(() -> sentToPages().stream().anyMatch(m -> m.contains(shown) && m.contains("1520")));

        // The next home asks once to register the phone number; "次へ" opens the SMS screen in update mode.
        Activity nextHome = launch();
        // The phone-number request dialog has to be shown on the next home launch, which follows a
        // completed migration.
        Dialog ask = shownDialog("電話番号の登録をお願いします。SMS認証で電話番号を更新してください。");
        assertNotNull(ask);
        ((AlertDialog) ask).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the positive button posted, so the started SMS
        // intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sms = shadowOf(nextHome).getNextStartedActivity();
        assertEquals(SendSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("update_telephone_number", sms.getStringExtra("update_telephone_number"));
        // The preference is false after the button is pressed, so the request is shown only once.
        assertFalse(PreferencesManager.getPrefIsShowDialogUpdateTelephone());
    }

    // ---- J21 SMS code ----

    @Test
    public void smsCodeFillsCardNumberAndMigrationCodeIntoMigrationInput() throws Exception {
        // READ_PHONE_STATE is granted before the SMS screen opens, so its first resume starts the
        // phone-number picker instead of failing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity home = launch();
        pageCommand(home, "native://command/transMigrationInput");
        Activity input = next(home);
        input.findViewById(R.id.btn_intent_send_sms).performClick();
        IntentForResult toSms = shadowOf(input).getNextStartedActivityForResult();
        Activity sms = next(input);

        // The hint picker opens on the first resume; its answer fills the number, +81 made 0.
        IntentForResult picker = shadowOf(sms).getNextStartedActivityForResult();
        // The picker's answer is a Credential whose id is +819012345678. The screen turns the +81
        // prefix into a leading 0 and shows 09012345678.
        shadowOf(sms).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("+819012345678").build()));
        assertEquals("09012345678", ((EditText) sms.findViewById(R.id.input_card_no)).getText().toString());
        sms.findViewById(R.id.btn_migrate).performClick();
        IntentForResult toVerify = waitForStart(sms, VerifyCodeActivity.class);
        // The request code 1001 tells the SMS screen that the result coming back belongs to the
        // verify screen.
        assertEquals(1001, toVerify.requestCode);
        Activity verify = next(sms);

        ((EditText) verify.findViewById(R.id.input_card_no)).setText(LocalApiServer.smsCode("09012345678"));
        verify.findViewById(R.id.btn_migrate).performClick();
        waitFor(verify::isFinishing);
        // The verify result is sent on to the SMS screen. That screen finishes itself and passes a
        // result up, which is delivered to the input screen next.
        shadowOf(sms).receiveResult(toVerify.intent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertTrue(sms.isFinishing());
        shadowOf(input).receiveResult(toSms.intent, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());

        // The input screen fills both fields from the result. The migration code must match the
        // local server's record for member 01234567.
        assertEquals("01234567", ((EditText) input.findViewById(R.id.input_card_no)).getText().toString());
        assertEquals(LocalApiServer.member("01234567").get("migrationCode").getAsString(),
                ((EditText) input.findViewById(R.id.input_migrate_code)).getText().toString());
    }

    /**
     * The SMS screen accepts only 11 digits that start with 0, and the verify screen accepts only
     * six digits. A rejected number or code from the server shows the dialogWarning fragment and
     * leaves the screen open.
     */
    @Test
    public void sendAcceptsElevenDigitsFromZeroVerifyAcceptsSixAndServerErrorsShow() throws Exception {
        Activity home = launch();
        pageCommand(home, "native://command/transMigrationInput");
        Activity input = next(home);
        input.findViewById(R.id.btn_intent_send_sms).performClick();
        // The start request is consumed so that it does not linger in the queue of started
        // activities.
        shadowOf(input).getNextStartedActivityForResult();
        Activity sms = next(input);

        // With the permission but no ready SIM, a toast replaces the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The SIM state is set after the screen has opened, so the check runs on the select-number
        // tap and not on resume.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        sms.findViewById(R.id.tv_select_telephone).performClick();
        assertEquals("SIMカードが見つかりません", ShadowToast.getTextOfLatestToast());
        // No IntentSender request was made, which shows that the picker never started.
        assertNull(shadowOf(sms).getLastIntentSenderRequest());

        EditText phone = sms.findViewById(R.id.input_card_no);
        // 0901234567 has only ten digits, and 19012345678 has eleven digits but does not start
        // with 0. Both keep the button disabled.
        for (String typed : new String[]{"0901234567", "19012345678"}) {
            phone.setText(typed);
            assertFalse(typed, sms.findViewById(R.id.btn_migrate).isEnabled());
        }
        phone.setText("09000000000"); // no member has this number
        assertTrue(sms.findViewById(R.id.btn_migrate).isEnabled());
        sms.findViewById(R.id.btn_migrate).performClick();
        // The number has the right form but belongs to no member, so the server error comes back
        // as a warning fragment.
        waitFor(() -> warning(sms) != null);

        phone.setText("09012345678");
        sms.findViewById(R.id.btn_migrate).performClick();
        waitForStart(sms, VerifyCodeActivity.class);
        Activity verify = next(sms);
        EditText code = verify.findViewById(R.id.input_card_no);
        code.setText("12345");
        assertFalse(verify.findViewById(R.id.btn_migrate).isEnabled());
        String right = LocalApiServer.smsCode("09012345678");
        // The wrong code is chosen from the right one: if the server's code is 000000 the test
        // types 111111, otherwise it types 000000. The input is always six digits and never the
        // real code.
        code.setText(right.equals("000000") ? "111111" : "000000");
        assertTrue(verify.findViewById(R.id.btn_migrate).isEnabled());
        verify.findViewById(R.id.btn_migrate).performClick();
        waitFor(() -> warning(verify) != null);
        // A rejected code keeps the verify screen open for another try.
        assertFalse(verify.isFinishing());
    }

    // ---- J22 update the phone number by SMS ----

    @Test
    public void updatePhoneNumberBySmsOnlyForStoredCard() throws Exception {
        // Without a stored card the update command starts nothing.
        Activity home = launch();
        pageCommand(home, "native://command/transUpdatePhoneNumber");
        assertNull(shadowOf(home).getNextStartedActivity());

        // After signIn the same command opens the SMS screen directly.
        signIn();
        pageCommand(home, "native://command/transUpdatePhoneNumber");
        Activity sms = next(home);
        ((EditText) sms.findViewById(R.id.input_card_no)).setText("09011112222");
        sms.findViewById(R.id.btn_migrate).performClick();
        IntentForResult toVerify = waitForStart(sms, VerifyCodeActivity.class);
        Activity verify = next(sms);
        ((EditText) verify.findViewById(R.id.input_card_no)).setText(LocalApiServer.smsCode("09011112222"));
        verify.findViewById(R.id.btn_migrate).performClick();

        // The wait ends when the latest dialog has a btn_close view, which marks the success
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_close) != null);
        // The server now has the new number stored for member 01234567.
        assertEquals("09011112222", LocalApiServer.member("01234567").get("phone").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        assertTrue(verify.isFinishing());
        // Closing the dialog finishes the verify screen. Its result then finishes the SMS screen
        // too.
        shadowOf(sms).receiveResult(toVerify.intent, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertTrue(sms.isFinishing());
    }

    // ---- helpers ----

    /** Waits until the app starts the screen for a result (after a server answer); returns that request. */
    private static IntentForResult waitForStart(Activity from, Class<? extends Activity> screen) {
        // The request is only peeked, so it stays queued until the check passes. The later get
        // call then removes it and returns it to the caller.
        waitFor(() -> {
            IntentForResult last = shadowOf(from).peekNextStartedActivityForResult();
            return last != null && last.intent.getComponent() != null
                    && screen.getName().equals(last.intent.getComponent().getClassName());
        });
        return shadowOf(from).getNextStartedActivityForResult();
    }


    /**
     * Returns the fragment tagged dialogWarning, or null while none is shown. Every screen passed
     * in must be a FragmentActivity.
     */
    private static DialogFragment warning(Activity screen) {
        return (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("dialogWarning");
    }
}
