package com.lv.imanara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortalor.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.info.CustomReNUInfo;
import com.lv.imanara.custom.core.HtmlInfoHelperKt;
import com.lv.imanara.custom.rewrite.sms.SendSmsActivity;
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo;
import com.lv.imanara.module.basic.TopActivity;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.LocalApiServer;

/** Starts the local server, and drives screens the way the app joins them: launcher, page commands, started intents. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final String SENT = "formatted:javascript:updateAsync.setData(";
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    @Before
    public void startServer() {
        LocalApiServer.start();
        LocalApiServer.reset();
    }

    /** The app's singletons and statics outlive a test in Robolectric's shared class loader: start as a fresh process. */
    @Before
    public void freshProcess() throws Exception {
        for (Class<?> holder : new Class<?>[]{CustomInfo.class, CustomReNUInfo.class, CustomTokuPassInfo.class, BenefitRepositoryImpl.class}) {
            Field instance = holder.getDeclaredField(holder == BenefitRepositoryImpl.class ? "sInstance" : "instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Constructor<User> newUser = User.class.getDeclaredConstructor();
        newUser.setAccessible(true);
        User fresh = newUser.newInstance();
        for (Field field : User.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            field.set(User.getInstance(), field.get(fresh));
        }
        CONTROLLERS.clear();
        TopActivity.isBright = false;
        HtmlInfoHelperKt.isNeedShowTopMigrationCodeDialog = true;
        SendSmsActivity.Companion.setShowDialog(true);
    }

    /** Lets the calls still in flight end while this test's server state stands, so none lands in the next test. */
    @After
    public void letCallsEnd() throws InterruptedException {
        long end = System.currentTimeMillis() + 3_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() - LocalApiServer.lastServed < 300 && System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The seeded member (card 01234567, migration code 246810) as a device that finished registration holds it. */
    public static void signIn() {
        CustomInfo info = CustomInfo.Companion.getInstance(RuntimeEnvironment.getApplication());
        info.save("01234567", "246810");
        info.setActivationStatus(CustomInfo.ActivationStatus.After);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controller.setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The controller that started the screen, to pause, resume or rebuild it (a rotation) as Android does. */
    public static ActivityController<? extends Activity> controller(Activity screen) {
        return CONTROLLERS.get(screen);
    }

    /** The app's launcher, as the package manager resolves it. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Opens a command URL in the screen's page, as a link in the page would. */
    public static void pageCommand(Activity screen, String url) {
        WebView webView = screen.findViewById(R.id.topWebView);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher started as a tapped notification starts it, with the notification's command. */
    public static Activity launchPushed(String command) {
        return start(TopActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopActivity.class)
                .putExtra(TopActivity.EXTRA_PUSH_COMMAND, command));
    }

    /** The intent the app started next, past the location permission request the first screen makes; null when none. */
    public static Intent started() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** The screen the app started next (past the location-permission request), started the way Android would. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = started();
        if (intent == null) return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** The local server's live data (seed.json as loaded after the reset), to arrange what the seed does not hold. */
    public static JsonObject serverData() throws Exception {
        Field db = LocalApiServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(null);
    }

    /** The message of the dialog on screen, or null when none shows. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The dialog on screen with this message (another screen's dialog may show over it), or null. */
    public static Dialog shownDialog(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (text != null && message.equals(text.getText().toString())) return dialog;
        }
        return null;
    }

    /** Everything the pages were sent, later keys over earlier ones. */
    public static JsonObject page() {
        JsonObject all = new JsonObject();
        for (String sent : sentToPages()) {
            JsonParser.parseString(sent).getAsJsonObject().entrySet().forEach(e -> all.add(e.getKey(), e.getValue()));
        }
        return all;
    }

    /** Every JSON message delivered to pages through updateAsync.setData, oldest first. */
    public static List<String> sentToPages() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            int at = item.msg.indexOf(SENT);
            if (at >= 0) sent.add(item.msg.substring(at + SENT.length(), item.msg.length() - 2));
        }
        return sent;
    }
}
