/*
 * Runs the app as a command-line tool: main runs the JUnit test Show and sets the exit status from
 * whether it succeeded. Show keeps one current screen, applies each command to it, waits a fixed
 * two seconds, then moves to any screen the command started and reports it. Each report draws the
 * screen and any open dialog into a PNG file and prints the toolbar, page, tabs, texts, new page
 * messages and the latest toast. The fields shown and messagesPrinted carry numbering and printing
 * progress from one report to the next.
 */
package com.lv.imanara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The README's start command: launches the app under Robolectric with the local server up, replays the page
 * commands given in -Dcommands (space separated) as the page would open them ("ok" presses the OK button of the
 * dialog on screen, "tab:N" the tab bar's item N from 0), and for each screen writes a screenshot under -Dscreenshots
 * and prints what it shows. -Dpush starts the launcher as a tapped notification with that command does.
 */
public class RunApp {
    public static void main(String[] args) {
        // Each failure's stack trace is printed, and the process exits with status 1 if anything
        // failed, otherwise with 0.
        Result result = JUnitCore.runClasses(Show.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * A fixed 360 by 640 dp screen at xhdpi, with native graphics, gives drawn screenshots that
     * have real pixels and the same size on every run.
     */
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Show extends AppTestBase {
        /**
         * Count of screenshots written, used as the file-name prefix.
         */
        private int shown;
        /**
         * Number of page messages already printed, so each message is printed only once across
         * reports.
         */
        private int messagesPrinted;

        @Test
        public void run() throws Exception {
            String push = System.getProperty("push", "");
            Activity screen = push.isEmpty() ? launch() : launchPushed(push);
            show(screen, push.isEmpty() ? "start" : "push " + push);
            // In push mode, the screen that the launcher starts from the notification becomes the
            // current screen.
            Activity pushed = push.isEmpty() ? null : next(screen);
            if (pushed != null) show(screen = pushed, "push " + push);
            String commands = System.getProperty("commands", "").trim();
            for (String url : commands.isEmpty() ? new String[0] : commands.split("\\s+")) {
                if (url.equals("ok")) {
                    // android.R.id.button1 is the dialog's positive button.
                    ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
                } else if (url.startsWith("tab:")) {
                    ((AHBottomNavigation) screen.findViewById(R.id.ah_bottom_navigation)).getViewAtPosition(Integer.parseInt(url.substring(4))).performClick();
                } else {
                    pageCommand(screen, url);
                }
                settle();   // what the command starts may come after a server's answer
                // Started intents with no component lead outside the app, so they are drained and
                // printed, except for permission requests. The loop stops at the first in-app
                // intent and leaves it for next().
                for (Intent i; (i = shadowOf(screen).peekNextStartedActivity()) != null && i.getComponent() == null; ) {
                    shadowOf(screen).getNextStartedActivity();
                    if (!i.getAction().endsWith("REQUEST_PERMISSIONS")) System.out.println("opened outside the app: " + i.getAction() + " " + i.getDataString());
                }
                Activity next = next(screen);
                // If nothing in the app was started, the same screen is reported again.
                if (next != null) screen = next;
                show(screen, url);
            }
        }

        private void show(Activity screen, String after) throws Exception {
            // Pages on a topWebView wait for informJsReady before they send anything, so it is
            // sent before each report.
            if (screen.findViewById(R.id.topWebView) instanceof WebView) pageCommand(screen, "native://command/informJsReady");
            settle();
            File dir = new File(System.getProperty("screenshots", "target/screenshots"));
            dir.mkdirs();
            // The number is zero-padded to two digits: the third report of TopActivity is written
            // to 03-TopActivity.png.
            File png = new File(dir, String.format("%02d-%s.png", ++shown, screen.getClass().getSimpleName()));
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // The dialog is drawn centred over the screen. With a 720-pixel screen and a
                // 600-pixel dialog, for example, the shift is 60 pixels.
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + after + " -> " + screen.getClass().getSimpleName() + " (" + png + ")");
            Toolbar toolbar = screen.findViewById(jp.co.doramori.R.id.tool_bar);
            if (toolbar != null) System.out.println("toolbar: " + toolbar.getTitle());
            System.out.println("window brightness: " + screen.getWindow().getAttributes().screenBrightness + " (-1.0: the user's)");
            View view = screen.findViewById(R.id.topWebView);
            // The page title is read from the HTML last loaded with a base URL, using the first
            // <title> match.
            if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
                Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
                System.out.println("page: html/" + screen.getClass().getSimpleName() + ".html" + (title.find() ? " \"" + title.group(1) + "\"" : ""));
            }
            AHBottomNavigation tabs = screen.findViewById(R.id.ah_bottom_navigation);
            if (tabs != null) {
                List<String> items = new ArrayList<>();
                for (int i = 0; i < tabs.getItemsCount(); i++) items.add(tabs.getItem(i).getTitle(screen));
                System.out.println("tab bar: " + items);
            }
            ViewGroup browser = screen.findViewById(R.id.webview_parent);
            // Screens that host a browser print the URL they loaded. Screens with no web view
            // print their visible texts instead.
            if (browser != null && browser.getChildAt(0) instanceof WebView) System.out.println("web page: " + shadowOf((WebView) browser.getChildAt(0)).getLastLoadedUrl());
            else if (!(view instanceof WebView)) System.out.println("texts: " + texts(screen.getWindow().getDecorView(), new ArrayList<>()));
            List<String> sent = sentToPages();
            // Only the messages sent since the last report are printed.
            for (String message : sent.subList(messagesPrinted, sent.size())) System.out.println("sent to page: " + message);
            messagesPrinted = sent.size();
            if (dialog != null && dialog.isShowing()) System.out.println("dialog: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }

        private static void settle() {
            // The condition turns true only after two seconds of wall-clock time have passed, so
            // waitFor is given that long to run pending work.
            long end = System.currentTimeMillis() + 2_000;
            waitFor(() -> System.currentTimeMillis() > end);
        }

        private static List<String> texts(View view, List<String> into) {
            // Invisible views are skipped together with all their children. Non-empty TextView
            // texts, which include button labels, are collected depth-first in child order.
            if (view.getVisibility() != View.VISIBLE) return into;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) into.add(((TextView) view).getText().toString());
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
            }
            return into;
        }
    }
}
