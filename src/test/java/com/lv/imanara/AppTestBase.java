package com.lv.imanara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dortalor.R;
import com.lv.imanara.custom.info.CustomInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalApiServer;

/** Starts the local server, and drives screens the way the app joins them: launcher, page commands, started intents. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final String SENT = "formatted:javascript:updateAsync.setData(";

    @Before
    public void startServer() {
        LocalApiServer.start();
        LocalApiServer.reset();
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
        return controller.get();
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

    /** The screen the app started last, started the way Android would. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(screen, intent);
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
