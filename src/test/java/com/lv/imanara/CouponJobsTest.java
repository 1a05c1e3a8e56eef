/*
 * Runs the custom coupon screens against the local API server: the coupon top page, its per-tab
 * lists, the special OO list and the reserved list, each reached from home with an activated
 * member. Server data is changed under a lock on LocalApiServer before screens load. Results are
 * read back from the server's member record, reservations and logs, and from the views. Helpers
 * scroll a RecyclerView to a row before reading it and find a tab's page fragment by its coupon
 * category argument. The reservation count is read from the badge inside the toolbar's reserve
 * action view.
 */
package com.lv.imanara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lv.imanara.custom.coupon.CouponListActivity;
import com.lv.imanara.custom.coupon.CouponListAdapter;
import com.lv.imanara.custom.coupon.CouponListFragment;
import com.lv.imanara.custom.coupon.CouponTabActivity;
import com.lv.imanara.custom.coupon.common.CouponCategory;
import com.lv.imanara.custom.coupon.common.CustomCoupon;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.info.CustomReNUInfo;
import com.lv.imanara.module.basic.Multipurpose1Activity;
import com.lv.imanara.module.basic.TopActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import localserver.LocalApiServer;

public class CouponJobsTest extends AppTestBase {

    /** J14 (with B03, B04): home → coupon top, whose check() fetches the tabs → a tab's cells; tapped tabs are logged (one display row a coupon); back home the logs reach the server. */
    @Test
    public void couponTopLeadsToTabsWithCellsAndStoresLogs() throws Exception {
        // Tab B is requested, yet the tab screen holds both tabs; the selected one shows B's
        // label.
        Activity tabs = tabScreen("B");

        assertTrue(tabs instanceof CouponTabActivity);
        TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("日用品", tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString());
        View cell = row(list(tabs, "B"), 0);
        assertEquals("洗剤 ポイント5倍", text(cell, R.id.coupon_name));
        // The discount is split over prefix, label and suffix views; joined, they read as one
        // phrase.
        assertEquals("ポイント5倍", text(cell, R.id.coupon_discount_prefix) + text(cell, R.id.coupon_discount_label) + text(cell, R.id.coupon_discount_suffix));
        assertEquals("20250101〜20301231", text(cell, R.id.coupon_expiration_date));
        assertEquals("液体洗剤", text(cell, R.id.coupon_sku));
        assertEquals("発券を予約する", text(cell, R.id.coupon_button));
        // Selecting A and then B logs one tab operation each.
        tabLayout.getTabAt(0).select();
        tabLayout.getTabAt(1).select();

        ((AHBottomNavigation) tabs.findViewById(R.id.ah_bottom_navigation)).setCurrentItem(0);
        assertTrue(next(tabs) instanceof TopActivity);
        waitFor(() -> !LocalApiServer.logs("/renu/log/storeCouponDisplayLog").isEmpty() && !LocalApiServer.logs("/renu/log/storeOperationLog").isEmpty());
        List<String> operations = LocalApiServer.logs("/renu/log/storeOperationLog");
        assertTrue(operations.toString(), operations.stream().anyMatch(l -> l.contains("\"COUPON_LIST\",tabId=B|operationType=1")));
        assertTrue(operations.stream().anyMatch(l -> l.contains("\"COUPON_LIST\",tabId=A|operationType=1")));
        assertTrue(operations.stream().anyMatch(l -> l.contains("\"TOP\"")));
        List<String> displayed = LocalApiServer.logs("/renu/log/storeCouponDisplayLog");
        // Three display rows, one per coupon listed. The first row starts with EX4MPLE1 and names
        // coupon C003 in tab B.
        assertEquals(displayed.toString(), 3, displayed.size());
        assertTrue(displayed.get(0), displayed.get(0).startsWith("EX4MPLE1,") && displayed.get(0).contains(",C003,B,"));
    }

    /** J15: the home page's special-coupon command lists the OO coupons with their reserve button. */
    @Test
    public void specialCouponsListTheOffersWithReserveButtons() throws Exception {
        Activity home = homeWithShop();
        pageCommand(home, "native://command/transPickUpCouponList");
        Activity special = next(home);

        assertTrue(special instanceof CouponListActivity);
        assertEquals("スペシャルクーポン", ((Toolbar) special.findViewById(R.id.tool_bar)).getTitle().toString());
        View cell = row(special.findViewById(R.id.recycler), 0);
        assertEquals("アプリ会員限定 100円引き", text(cell, R.id.coupon_name));
        assertEquals("発券を予約する", text(cell, R.id.coupon_button));
        // OO coupons show the accent view; with nothing reserved, the badge is hidden.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.accentuation).getVisibility());
        assertEquals(View.GONE, badge(special).getVisibility());
    }

    /** J15 errors: no favourite shop on the coupon top (404001), ReNU maintenance (503001): each message, then the top. */
    @Test
    public void reNUErrorsShowTheirMessageAndReturnToTop() throws Exception {
        // Unlike homeWithShop(), activation is not awaited, so the coupon top finds no favourite
        // shop and reports 404001.
        signIn();
        Activity home = launch();
        ((AHBottomNavigation) home.findViewById(R.id.ah_bottom_navigation)).getViewAtPosition(2).performClick();   // クーポン
        Activity couponTop = next(home);
        assertTrue(couponTop instanceof Multipurpose1Activity);
        okThenTop(couponTop, R.string.custom_error_renu_404001);

        // Server maintenance makes the special list report 503001 and lead to the top.
        LocalApiServer.setMaintenance(true);
        pageCommand(home, "native://command/transPickUpCouponList");
        Activity special = next(home);
        okThenTop(special, R.string.custom_error_renu_503001);
    }

    /** J14/J15 with a failing server: the coupon top and the special coupons show the message and end their progress. */
    @Test
    public void aServerFailureShowsItsMessageAndEndsTheProgress() throws Exception {
        Activity home = homeWithShop();
        // Removing ooCoupons under the server's lock makes the requests behind both screens fail
        // with the general server error.
        synchronized (LocalApiServer.class) {
            serverData().getAsJsonObject("renu").remove("ooCoupons");
        }
        ((AHBottomNavigation) home.findViewById(R.id.ah_bottom_navigation)).getViewAtPosition(2).performClick();   // クーポン
        Activity couponTop = next(home);
        waitFor(() -> shownDialog(couponTop.getString(R.string.custom_error_server)) != null);
        // Progress must be gone even though loading failed.
        assertEquals(View.GONE, couponTop.findViewById(R.id.custom_progress).getVisibility());
        // Dismissing the first error keeps the later lookup from finding the coupon top's dialog
        // instead of the special list's.
        shownDialog(couponTop.getString(R.string.custom_error_server)).dismiss();
        pageCommand(home, "native://command/transPickUpCouponList");
        Activity special = next(home);
        waitFor(() -> shownDialog(special.getString(R.string.custom_error_server)) != null);
        assertEquals(View.GONE, special.findViewById(R.id.custom_progress).getVisibility());
    }

    /** J16: one tap reserves a coupon without SKUs, a coupon with two asks for the SKU, a reserved one's button cancels. */
    @Test
    public void reserveChooseSkuAndCancelChangeTheServersReservations() throws Exception {
        Activity tabs = tabScreen("A");
        RecyclerView list = list(tabs, "A");

        // C002 in row 1 has no SKU choice: one tap reserves it with count 1, and its borderless
        // button becomes the cancel action.
        row(list, 1).findViewById(R.id.coupon_button).performClick();
        waitFor(() -> "1".equals(badge(tabs).getText().toString()));
        assertEquals(1, reservations().get("C002").getAsJsonObject().get("reservedCount").getAsInt());
        assertEquals("予約取消", text(row(list, 1), R.id.coupon_button_assistance_borderless));

        // C001 has two SKUs, so a picker dialog opens. Choosing its second row stores that SKU
        // code on the server and shows the product on the cell.
        row(list, 0).findViewById(R.id.coupon_button).performClick();
        waitFor(() -> ((FragmentActivity) tabs).getSupportFragmentManager().findFragmentByTag("CouponSelectSkuDialog") != null);
        DialogFragment picker = (DialogFragment) ((FragmentActivity) tabs).getSupportFragmentManager().findFragmentByTag("CouponSelectSkuDialog");
        row(picker.getDialog().findViewById(R.id.recycler), 1).performClick();
        picker.getDialog().findViewById(R.id.sku_button).performClick();
        waitFor(() -> "2".equals(badge(tabs).getText().toString()));
        assertEquals("4901234567900", reservations().get("C001").getAsJsonObject().get("skuCode").getAsString());
        assertEquals("ポテト菓子", text(row(list, 0), R.id.coupon_sku));

        // Cancelling removes C002 from the server's reservations and brings back the reserve
        // button.
        row(list, 1).findViewById(R.id.coupon_button_assistance_borderless).performClick();
        waitFor(() -> "1".equals(badge(tabs).getText().toString()));
        assertFalse(reservations().has("C002"));
        assertEquals("発券を予約する", text(row(list, 1), R.id.coupon_button));

        // The tab's page, detached and attached again, lists its coupons once.
        Fragment page = pageOf(tabs, "A");
        int count = list.getAdapter().getItemCount();
        ((FragmentActivity) tabs).getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        ((FragmentActivity) tabs).getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(count, list(tabs, "A").getAdapter().getItemCount());
    }

    /** J16: the SKU picker, open when the screen is rebuilt (a rotation), comes back with the coupon's SKUs. */
    @Test
    public void skuPickerComesBackAfterARotation() throws Exception {
        Activity tabs = tabScreen("A");
        row(list(tabs, "A"), 0).findViewById(R.id.coupon_button).performClick();
        waitFor(() -> picker(tabs) != null);
        // recreate() rebuilds the screen; the restored picker must reload C001's two SKUs.
        Activity rotated = controller(tabs).recreate().get();
        waitFor(() -> picker(rotated) != null && picker(rotated).getDialog() != null);
        assertEquals(2, ((RecyclerView) picker(rotated).getDialog().findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** J14: a long tab's list keeps its place when the screen is left and resumed. */
    @Test
    public void aTabKeepsItsScrollPlaceAcrossAPause() throws Exception {
        synchronized (LocalApiServer.class) {
            // Six more tab-B coupons make the list long enough to scroll.
            for (int i = 0; i < 6; i++) {
                serverData().getAsJsonObject("renu").getAsJsonArray("coupons").add(JsonParser.parseString(
                        "{\"couponId\":\"L0" + i + "\",\"tabId\":\"B\",\"couponName\":\"追加 " + i + "\",\"priority\":9,\"discountType\":2,\"couponPrice\":30}"));
            }
        }
        Activity tabs = tabScreen("B");
        RecyclerView list = list(tabs, "B");
        // row() scrolls until position 6 is laid out, so the first visible row moves past 0.
        row(list, 6);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        // Runs the lifecycle from pause through resume on the same screen; afterwards the list is
        // looked up again and must start at the same row.
        controller(tabs).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, ((LinearLayoutManager) list(tabs, "B").getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** J16 errors: at the maximum a normal coupon shows the limit instead of its button; a request the server refuses (400) ends at the top. */
    @Test
    public void atTheMaximumNormalCouponsShowTheLimitAndA400GoesToTop() throws Exception {
        // Two reservations held before the visit, plus a coupon with an empty id, set up the limit
        // case.
        reserveOnServer("C001", "4901234567894");
        reserveOnServer("C002", null);
        synchronized (LocalApiServer.class) {
            serverData().getAsJsonObject("renu").getAsJsonArray("coupons").add(JsonParser.parseString(
                    "{\"couponId\":\"\",\"tabId\":\"B\",\"couponName\":\"番号のないクーポン\",\"priority\":9,\"discountType\":2,\"couponPrice\":30}"));
        }
        Activity tabs = tabScreen("B");
        RecyclerView list = list(tabs, "B");
        // With two held, row 1 still offers reserving.
        assertEquals("発券を予約する", text(row(list, 1), R.id.coupon_button));

        // Reserving row 0 reaches three; row 1 then shows the limit text in place of its button.
        row(list, 0).findViewById(R.id.coupon_button).performClick();
        waitFor(() -> "3".equals(badge(tabs).getText().toString()));
        View limited = row(list, 1);
        assertEquals(View.VISIBLE, limited.findViewById(R.id.coupon_over_quantity).getVisibility());
        assertEquals("予約できるクーポンは3枚までです", text(limited, R.id.coupon_over_quantity_text));
        assertEquals(View.GONE, limited.findViewById(R.id.coupon_button).getVisibility());

        // Cancelling back to two brings row 1's button back; its request is refused, which leads
        // to the top and clears the stored tabs.
        row(list, 0).findViewById(R.id.coupon_button_assistance_borderless).performClick();
        waitFor(() -> "2".equals(badge(tabs).getText().toString()));
        row(list, 1).findViewById(R.id.coupon_button).performClick();
        okThenTop(tabs, R.string.custom_error_server);
        assertTrue(CustomReNUInfo.Companion.getInstance(tabs).getTabs().isEmpty());
    }

    /** J17: the coupon menu's reserved item opens the reserved list (OO and tab coupons) with cancel buttons and no menu. */
    @Test
    public void reservedCouponsOpenFromTheMenuWithCancelButtons() throws Exception {
        reserveOnServer("C001", "4901234567900");
        reserveOnServer("O001", null);
        Activity home = homeWithShop();
        pageCommand(home, "native://command/transPickUpCouponList");
        Activity special = next(home);
        // The badge counts both reservations already on the server.
        waitFor(() -> "2".equals(badge(special).getText().toString()));

        ((Toolbar) special.findViewById(R.id.tool_bar)).getMenu().findItem(R.id.action_reserve).getActionView().performClick();
        Activity reserved = next(special);

        Toolbar bar = reserved.findViewById(R.id.tool_bar);
        assertEquals("予約済みクーポン", bar.getTitle().toString());
        RecyclerView list = reserved.findViewById(R.id.recycler);
        // The reserved list loads later; both OO and tab reservations appear, each with a cancel
        // button.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("アプリ会員限定 100円引き", text(row(list, 0), R.id.coupon_name));
        assertEquals("ポテト菓子", text(row(list, 1), R.id.coupon_sku));
        assertEquals("予約取消", text(row(list, 0), R.id.coupon_button_assistance_borderless));
        assertEquals("予約取消", text(row(list, 1), R.id.coupon_button_assistance_borderless));
        assertEquals(0, bar.getMenu().size());

        // A row view that showed a reserved or a printed coupon, bound again to one no longer offered, drops the booked image and the tint.
        CouponListAdapter adapter = new CouponListAdapter(reserved, List.of(coupon("{\"couponId\":\"O001\",\"tabId\":\"OO\"}"),
                coupon("{\"couponId\":\"P001\",\"tabId\":\"OO\",\"printedFlag\":1}"), coupon("{\"couponId\":\"C009\",\"couponName\":\"終了\"}")));
        // One holder is bound in turn to a reserved, an ended and a printed coupon. This checks
        // that each bind resets what the last one set: the booked image and the cover tint's
        // alpha.
        CouponListAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.img_booked).getVisibility());
        adapter.bindViewHolder(holder, 2);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.img_booked).getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertTrue(((ColorDrawable) holder.itemView.findViewById(R.id.cover).getBackground()).getAlpha() > 0);
        adapter.bindViewHolder(holder, 2);
        assertEquals(0, ((ColorDrawable) holder.itemView.findViewById(R.id.cover).getBackground()).getAlpha());
    }

    /** Home after the status sync activated the signed-in member: favourite shop 0123 and the ReNU token stored. */
    private static Activity homeWithShop() throws Exception {
        // Setting During before launch makes home's status sync run. The wait lasts until
        // activation is After with a stored, non-temporary favourite shop and a token.
        signIn();
        CustomInfo info = CustomInfo.Companion.getInstance(RuntimeEnvironment.getApplication());
        info.setActivationStatus(CustomInfo.ActivationStatus.During);
        Activity home = launch();
        waitFor(() -> info.getActivationStatus() == CustomInfo.ActivationStatus.After && info.getFavoriteShop() != null
                && !info.getFavoriteShop().isTemp() && info.getAccessToken() != null);
        return home;
    }

    /** Home → coupon top (its page gets the tabs) → the page's link to one tab. */
    private static Activity tabScreen(String tabId) throws Exception {
        Activity home = homeWithShop();
        ((AHBottomNavigation) home.findViewById(R.id.ah_bottom_navigation)).getViewAtPosition(2).performClick();   // クーポン
        Activity couponTop = next(home);
        assertTrue(couponTop instanceof Multipurpose1Activity);
        // The coupon top's page receives the tabs after informJsReady; waiting for this tabId
        // ensures the link command can open it.
        pageCommand(couponTop, "native://command/informJsReady");
        waitFor(() -> sentToPages().stream().anyMatch(s -> s.contains("\"tabId\":\"" + tabId + "\"")));
        pageCommand(couponTop, "native://command/transCustomCouponList?tabId=" + tabId);
        return next(couponTop);
    }

    private static RecyclerView list(Activity tabs, String tabId) {
        // Goes through the fragment's view, so the page must already have its view.
        return pageOf(tabs, tabId).requireView().findViewById(R.id.recycler);
    }

    private static Fragment pageOf(Activity tabs, String tabId) {
        // A page is matched by the tabId in its custom_coupon_category argument. If none matches,
        // an AssertionError names the tab.
        for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponListFragment
                    && tabId.equals(((CouponCategory) f.requireArguments().getParcelable("custom_coupon_category")).getTabId())) {
                return f;
            }
        }
        throw new AssertionError("no page for tab " + tabId);
    }

    private static CustomCoupon coupon(String json) {
        // Builds a coupon straight from JSON; fields left out keep Gson's defaults.
        return new Gson().fromJson(json, CustomCoupon.class);
    }

    private static DialogFragment picker(Activity tabs) {
        return (DialogFragment) ((FragmentActivity) tabs).getSupportFragmentManager().findFragmentByTag("CouponSelectSkuDialog");
    }

    private static View row(RecyclerView list, int position) {
        // Rows off screen have no holder, so the list is scrolled and the row awaited before its
        // view is returned.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static TextView badge(Activity screen) {
        // The toolbar menu is filled after the screen starts, so the reserve item is awaited
        // before its badge view is read.
        waitFor(() -> ((Toolbar) screen.findViewById(R.id.tool_bar)).getMenu().findItem(R.id.action_reserve) != null);
        return ((Toolbar) screen.findViewById(R.id.tool_bar)).getMenu().findItem(R.id.action_reserve).getActionView().findViewById(R.id.badge);
    }

    /** The OK dialog with this message (home's own calls may show theirs too); OK opens the top screen. */
    private static void okThenTop(Activity screen, int message) throws Exception {
        // Matches by message text because home's own requests may show dialogs too.
        waitFor(() -> shownDialog(screen.getString(message)) != null);
        AlertDialog dialog = (AlertDialog) shownDialog(screen.getString(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that is always true still passes through waitFor, letting the click's work
        // run before the started intent is read.
        waitFor(() -> true);
        assertEquals(TopActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Dismissing keeps this dialog out of later lookups.
        dialog.dismiss();
    }

    /** A reservation the member already holds on the server (made before this device's visit). */
    private static void reserveOnServer(String couponId, String skuCode) throws Exception {
        // Holds the server's lock while editing shared data. The reservations object is created
        // when missing, skuCode is omitted for null, and entries are keyed by coupon id, so
        // reserving the same id again replaces the entry.
        synchronized (LocalApiServer.class) {
            for (JsonElement m : serverData().getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (!member.get("cardNo").getAsString().equals("01234567")) continue;
                if (!member.has("reservations")) member.add("reservations", new JsonObject());
                JsonObject entry = new JsonObject();
                entry.addProperty("couponId", couponId);
                if (skuCode != null) entry.addProperty("skuCode", skuCode);
                entry.addProperty("reservedCount", 1);
                member.getAsJsonObject("reservations").add(couponId, entry);
            }
        }
    }

    private static JsonObject reservations() {
        JsonObject member = LocalApiServer.member("01234567");
        // Returns an empty object when the member has none, so has() and get() calls still work.
        return member.has("reservations") ? member.getAsJsonObject("reservations") : new JsonObject();
    }
}
