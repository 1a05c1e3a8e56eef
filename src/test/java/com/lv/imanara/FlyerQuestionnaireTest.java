package com.lv.imanara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lv.imanara.custom.core.FavoriteShop;
import com.lv.imanara.custom.flyer.CustomFlyerActivity;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.questionnaire.CustomQuestionnaireView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import localserver.LocalApiServer;

public class FlyerQuestionnaireTest extends AppTestBase {

    // ---- J18 flyer ----

    @Test
    public void benefitsListShowsFirstFlyerSwitchesByLabelAndZoomsImage() throws Exception {
        // A second flyer, and an older copy of the first flyer's front that must win over the seeded one.
        benefits().add(benefit("B4", "来週のチラシ_表面", "next_front.png", "20250101000000"));
        benefits().add(benefit("B5", "来週のチラシ_裏面", "next_back.png", "20250101000000"));
        benefits().add(benefit("B6", "今週のチラシ_表面", "old_front.png", "20241201000000"));
        favourite();
        Activity home = launch();
        pageCommand(home, "native://command/transBenefitsList");
        Activity flyer = next(home);
        RecyclerView list = flyer.findViewById(R.id.recycler);
        // Waits until the adapter is set and at least one row is laid out, because the checks
        // below read rows by child index.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);

        // The toolbar names the selected flyer, 今週のチラシ, while row 0 is a label for the other
        // flyer, 来週のチラシ.
        assertEquals("今週のチラシ", title(flyer));
        assertEquals(4, list.getAdapter().getItemCount()); // one label, front and back, space row
        assertEquals("来週のチラシ", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertNotEquals(((TextView) list.getChildAt(0).findViewById(R.id.title)).getCurrentTextColor(),   // readable on its row
                ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        // Child 1, the front image row, carries the favourite shop's name; child 2, the back,
        // hides it.
        assertEquals(SHOP, ((TextView) list.getChildAt(1).findViewById(R.id.shopNameTextView)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.shopNameTextView).getVisibility());

        // Tapping the front image opens the zoom dialog. Its image URL travels in the fragment
        // arguments, so it is read there and not from the dialog's views.
        list.getChildAt(1).findViewById(R.id.image).performClick();
        waitFor(() -> dialogFragment(flyer) != null);
        assertEquals("http://127.0.0.1:18080/web/img/old_front.png",
                dialogFragment(flyer).getArguments().getString("ARG_KEY_IMAGE_URL"));
        // Dismissed so that the next wait for a dialog fragment does not pass at once on this one.
        dialogFragment(flyer).dismiss();

        // Clicking the label swaps the flyers: the toolbar then reads 来週のチラシ, and row 0 offers
        // 今週のチラシ instead.
        list.getChildAt(0).findViewById(R.id.title).performClick();
        waitFor(() -> "来週のチラシ".equals(title(flyer)));
        waitFor(() -> "今週のチラシ".equals(((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString()));

        list.getChildAt(1).findViewById(R.id.image).performClick();
        waitFor(() -> dialogFragment(flyer) != null);
        // The URL is recorded before recreate(), which destroys this activity and its fragment;
        // the restored dialog must carry the same argument.
        String url = dialogFragment(flyer).getArguments().getString("ARG_KEY_IMAGE_URL");
        Activity rotated = controller(flyer).recreate().get();   // the zoomed image comes back with its URL
        // Both checks are needed, because the fragment can be found by tag before its dialog has
        // been created again.
        waitFor(() -> dialogFragment(rotated) != null && dialogFragment(rotated).getDialog() != null);
        assertEquals(url, dialogFragment(rotated).getArguments().getString("ARG_KEY_IMAGE_URL"));
    }

    @Test
    public void noFlyersShowsEmptyTextAndReloadsOnNextResume() throws Exception {
        // The deep copy keeps the removed flyer entries intact so they can be added back later.
        JsonArray saved = benefits().deepCopy();
        // Index 1 is removed first so that index 0 still names the original first element.
        // Removing 0 first would shift the second flyer to index 0, and the second removal would
        // take the wrong entry.
        benefits().remove(1);
        benefits().remove(0); // only a benefit that is no flyer is left
        favourite();
        Activity home = launch();
        pageCommand(home, "native://command/transBenefitsList");
        // The started intent is built here with its own controller, so the test can later pause
        // and resume this exact activity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<CustomFlyerActivity> controller = Robolectric.buildActivity(CustomFlyerActivity.class, intent).setup().visible();
        Activity flyer = controller.get();
        waitFor(() -> flyer.findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, flyer.findViewById(R.id.recycler).getVisibility());
        // With no flyer to name, the title falls back to the favourite shop's name followed by
        // のチラシ.
        assertEquals(SHOP + "のチラシ", title(flyer));

        // Re-added in their saved order; the screen only sees them once the pause and resume below
        // reload the list.
        benefits().add(saved.get(0));
        benefits().add(saved.get(1));
        controller.pause().resume();
        RecyclerView list = flyer.findViewById(R.id.recycler);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals(View.GONE, flyer.findViewById(R.id.text_empty).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.note).getVisibility()); // the only flyer: a note, no labels
    }

    // ---- J19 questionnaire ----

    @Test
    public void questionnaireEnablesSendWhenAllAnsweredAndAddsPoints() throws Exception {
        signIn();
        Activity home = launch();
        String link = "native://command/transQuestionnaire?PARAM_KEY_QUESTIONNAIRE_NO=1";
        // The link is first found in the HTML the home WebView was loaded with, so the test opens
        // a questionnaire the page really offers.
        assertTrue(shadowOf((WebView) home.findViewById(R.id.topWebView)).getLastLoadDataWithBaseURL().data.contains(link));
        pageCommand(home, link);
        Activity questionnaire = next(home);
        View send = questionnaire.findViewById(R.id.button);
        CustomQuestionnaireView q3 = questionnaire.findViewById(R.id.questionnaire03);
        // Question 3 becomes visible only once the questionnaire data has arrived; its title
        // confirms the seeded text.
        waitFor(() -> q3.getVisibility() == View.VISIBLE);
        assertEquals("また来店したいですか", ((TextView) q3.findViewById(R.id.text_title)).getText().toString());

        // Box N of a question is stored as answer "N". Here view_check04, view_check02 and
        // view_check03 yield n_answer1 "4", n_answer2 "2" and n_answer3 "3" below.
        check(questionnaire, R.id.questionnaire01, R.id.view_check04);
        check(questionnaire, R.id.questionnaire02, R.id.view_check02);
        // Send stays disabled while any titled question is unanswered; two answers out of three
        // are not enough.
        assertFalse(send.isEnabled());
        check(questionnaire, R.id.questionnaire03, R.id.view_check03);
        assertTrue(send.isEnabled());
        send.performClick();

        // The dialog announces 10 points. The stored 1530 is the 1520 this member shows in
        // HomeJobsTest plus those 10.
        waitFor(() -> dialogMessage() != null && dialogMessage().contains("10ポイント"));
        JsonObject member = LocalApiServer.member("01234567");
        assertEquals(1530, member.get("points").getAsInt());
        JsonObject answer = member.getAsJsonObject("answers").getAsJsonObject("1");
        assertEquals("4", answer.get("n_answer1").getAsString());
        assertEquals("2", answer.get("n_answer2").getAsString());
        assertEquals("3", answer.get("n_answer3").getAsString());
        // The dialog is confirmed with its positive button, and the main looper is idled so the
        // finish request runs before isFinishing() is checked.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(questionnaire.isFinishing());
    }

    @Test
    public void questionnaireNeedsOnlyTitledQuestionsAndShowsAnsweredAndClosedMessages() throws Exception {
        signIn();
        Activity home = launch();

        // Questionnaire 3 has a single title: its one answer enables sending.
        questionnaires().add("3", questionnaire("使いやすいですか"));
        pageCommand(home, "native://command/transQuestionnaire?PARAM_KEY_QUESTIONNAIRE_NO=3");
        Activity single = next(home);
        // Only the first question view is shown; the second stays GONE because titles holds a
        // single entry.
        waitFor(() -> single.findViewById(R.id.questionnaire01).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, single.findViewById(R.id.questionnaire02).getVisibility());
        check(single, R.id.questionnaire01, R.id.view_check01);
        assertTrue(single.findViewById(R.id.button).isEnabled());

        // Answered already (532) and closed (531).
        JsonObject answered = new JsonObject();
        // An answers entry under key "1", even an empty object, is what the answered message below
        // depends on for questionnaire 1.
        answered.add("1", new JsonObject());
        member("01234567").add("answers", answered);
        pageCommand(home, "native://command/transQuestionnaire?PARAM_KEY_QUESTIONNAIRE_NO=1");
        next(home);
        waitFor(() -> "このアンケートには既に回答済みです。".equals(dialogMessage()));
        // Questionnaire 2 must be outside its answer period in the seeded data for the closed
        // message to appear.
        pageCommand(home, "native://command/transQuestionnaire?PARAM_KEY_QUESTIONNAIRE_NO=2");
        next(home);
        waitFor(() -> "このアンケートの回答期間は終了しました。".equals(dialogMessage()));

        // No questionnaire number: nothing opens.
        pageCommand(home, "native://command/transQuestionnaire");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // ---- helpers ----

    private static final String SHOP = "サンプル薬局 駅前店";

    /** The favourite shop a registered device holds (as the migration or shop registration stores it). */
    private static void favourite() {
        // Uses SHOP as the name so title and row assertions can compare against it. The id 1_42
        // ends in the same 42 that benefit() writes as shop_id.
        CustomInfo.Companion.getInstance(RuntimeEnvironment.getApplication()).setFavoriteShop(new FavoriteShop("1_42", SHOP, "0123", false));
    }

    private static String title(Activity screen) {
        // A null title is returned as null instead of calling toString() on it, so the equals
        // checks inside waits stay false instead of throwing.
        CharSequence title = ((Toolbar) screen.findViewById(jp.co.doramori.R.id.tool_bar)).getTitle();
        return title == null ? null : title.toString();
    }

    private static DialogFragment dialogFragment(Activity screen) {
        // Looks up the zoom dialog by the tag CustomFlyerDialog and returns null when none is
        // attached, which the wait conditions rely on. The screen must be a FragmentActivity, or
        // the cast fails.
        return (DialogFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("CustomFlyerDialog");
    }

    private static void check(Activity screen, int question, int box) {
        // The box is found inside the given question view, because every question view reuses the
        // same check ids.
        screen.findViewById(question).findViewById(box).performClick();
    }


    private static JsonObject benefit(String id, String text, String image, String release) {
        // Builds one benefit record in the server's shape. release_day and close_day use the
        // yyyyMMddHHmmss form, and the close day lies far ahead, so every flyer built here is
        // open. The image name is joined to the local server's image path, giving the same URL the
        // zoom dialog receives.
        JsonObject b = new JsonObject();
        b.addProperty("benefit_id", id);
        b.addProperty("benefit_type", "1");
        b.addProperty("shop_id", "42");
        b.addProperty("benefit_title", text);
        b.addProperty("benefit_text", text);
        b.addProperty("benefit_image", "http://127.0.0.1:18080/web/img/" + image);
        b.addProperty("release_day", release);
        b.addProperty("close_day", "20301231235959");
        return b;
    }

    private static JsonObject questionnaire(String title) {
        // Holds only titles and addPoint 0; one title here means one visible question, as the
        // single-title test checks.
        JsonObject q = new JsonObject();
        JsonArray titles = new JsonArray();
        titles.add(title);
        q.add("titles", titles);
        q.addProperty("addPoint", 0);
        return q;
    }

    private static JsonArray benefits() throws Exception {
        // Returns the live array inside serverData(), so adding or removing entries changes what
        // the server serves.
        return serverData().getAsJsonArray("benefits");
    }

    private static JsonObject questionnaires() throws Exception {
        return serverData().getAsJsonObject("questionnaires");
    }

    private static JsonObject member(String card) throws Exception {
        // Linear search by cardNo. An unknown card fails the test with an AssertionError naming
        // that card instead of returning null.
        for (var e : serverData().getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("cardNo").getAsString().equals(card)) return e.getAsJsonObject();
        }
        throw new AssertionError(card);
    }
}
