/*
 * Launches the app through the package manager's launch intent and checks the home screen's class,
 * toolbar title, tab count and page content.
 */
package com.lv.imanara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;
import com.lv.imanara.module.basic.TopActivity;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
    @Test
    public void launcherShowsHomeWithToolbarTabBarAndPage() throws Exception {
        Activity home = launch();

        assertTrue(home instanceof TopActivity);
        assertEquals("ホーム", ((Toolbar) home.findViewById(jp.co.doramori.R.id.tool_bar)).getTitle().toString());
        assertEquals(5, ((AHBottomNavigation) home.findViewById(R.id.ah_bottom_navigation)).getItemsCount());
        WebView page = home.findViewById(R.id.topWebView);
        // Reads the HTML that Robolectric's shadow recorded from the last loadDataWithBaseURL
        // call; if the page was loaded another way, no call is recorded and reading data throws.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("native://command/transSideMemberCard"));
    }
}
