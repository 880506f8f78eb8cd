/*
 * Robolectric tests drive the logged-in home screen: the milestone pie chart, the four tiles and
 * their bottom-bar tabs, Back through the milestone screens, the drawer rows, Settings and logout.
 * Each test logs in its own user through AppDriver.logIn and seeds server state with
 * StubBackend.post before a screen reads that state. The private helpers build on one another:
 * settingsAndBack uses settingsOf, and chart holds back until the pie has seven slices. drawerItem
 * finds a row by its visible text, so the drawer labels are part of what these tests check.
 */
package com.zalvotor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvotor.activity.HomeActivity;
import com.zalvotor.activity.LoginActivity;
import com.zalvotor.activity.WebViewActivity;
import com.zalvotor.fragment.HomeFragment;
import com.zalvotor.fragment.MileStoneFragment;
import com.zalvotor.fragment.PropertiesFragment;
import com.zalvotor.fragment.SearchFragment;
import com.zalvotor.fragment.SettingFragment;
import com.zalvotor.fragment.TermsFragment;
import com.zalvotor.fragment.budget.MileStonePart;
import com.zalvotor.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home screen, its tiles and tabs, Back, the drawer and Settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeJobsTest {
    /**
     * Parallel arrays: index i is both the home tile and the bottom-bar tab for pager page i.
     */
    private static final int[] TILES = {R.id.llmilestone, R.id.llresource, R.id.llsearch, R.id.llproperty};
    private static final int[] TABS = {R.id.tvMileStone, R.id.tvResources, R.id.tvSearch, R.id.tvProperty};

    @Test
    public void theChartColoursTheDoneMilestonesAndCountsThem() throws Exception {
        HomeActivity home = AppDriver.logIn("home-chart@example.com");
        // A new user has finished nothing, so the chart already has all seven slices and its
        // centre reads zero of seven.
        PieChartData chart = chart(home);
        assertEquals(7, chart.getValues().size());
        assertEquals("0/7", chart.getCenterText1());
        String user = AppDriver.userId(home);
        // Six tasks are marked done straight on the server. The assertions below then expect the
        // count to rise only to 1/7, with just slice 0 drawn in its own colour.
        for (int task = 1; task <= 6; task++) {
            StubBackend.post("{\"method_name\":\"add_tasks\",\"user_id\":\"" + user + "\",\"task_id\":\"" + task + "\",\"status\":\"1\"}");
        }
        // The screen already open keeps its old data. Going to Settings and then its home icon
        // starts a new HomeActivity, which fetches the milestones again.
        chart = chart(AppDriver.next(settingsAndBack(home)));
        assertEquals("1/7", chart.getCenterText1());
        List<SliceValue> slices = chart.getValues();
        // Slice 0, the finished milestone, takes COLORS[0]; the other six keep the shared
        // COLOR_LIGHT.
        assertEquals(HomeFragment.COLORS[0], slices.get(0).getColor());
        for (int i = 1; i < 7; i++) {
            assertEquals(HomeFragment.COLOR_LIGHT, slices.get(i).getColor());
        }
    }

    @Test
    public void eachTileOpensItsTabAndTheHomeIconReturns() throws Exception {
        HomeActivity home = AppDriver.logIn("home-tiles@example.com");
        // From the second pass on, each pass starts on a new HomeActivity, because the home icon
        // at the end of the loop restarts it.
        for (int i = 0; i < 4; i++) {
            AppDriver.click(home, TILES[i]);
            assertEquals(i, ((ViewPager) home.findViewById(R.id.flPager)).getCurrentItem());
            assertTrue(home.findViewById(R.id.toolbarBottom).isShown());
            for (int j = 0; j < 4; j++) {
                // Only the selected tab is drawn in opaque white (0xFFFFFFFF, white with full
                // alpha). Every tab is checked, so a second highlighted tab also fails.
                assertEquals(i == j, ((TextView) home.findViewById(R.id.toolbarBottom).findViewById(TABS[j])).getCurrentTextColor() == 0xFFFFFFFF);
            }
            AppDriver.click(home, R.id.ivRight);
            // peek, unlike get, leaves the intent on Robolectric's started-activity queue, so it
            // is still there for the AppDriver.next call below.
            Intent restart = shadowOf(home).peekNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back from the
            // restarted home cannot return to the tab.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
            home = AppDriver.next(home);
            assertTrue(home.findViewById(R.id.home_container).isShown());
            assertTrue(AppDriver.fragment(home, R.id.home_container) instanceof HomeFragment);
        }
    }

    @Test
    public void backWalksTheMilestoneScreensAndLeavesAtTheTabRoot() throws Exception {
        // The chain below opens milestone 1, its first part and that part's tips, which puts three
        // screens on the tab's container.
        HomeActivity home = MilestoneJobsTest.milestonesTab("home-back@example.com");
        MilestoneJobsTest.openPart(home, MilestoneJobsTest.openMilestone(home, 1), 0, R.id.llStartingTips, R.id.rvTips);
        // The first Back goes from tips to the parts screen, and the second goes from parts to the
        // milestone list.
        AppDriver.back(home);
        assertTrue(AppDriver.fragment(home, R.id.flContainer) instanceof MileStonePart);
        AppDriver.back(home);
        assertTrue(AppDriver.fragment(home, R.id.flContainer) instanceof MileStoneFragment);
        // At the tab root, the activity's own onBackPressed is called directly. It must finish the
        // activity rather than pop anything more.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theSearchTabLoadsTheSearchPage() throws Exception {
        HomeActivity home = AppDriver.logIn("home-search@example.com");
        AppDriver.click(home, R.id.llsearch);
        // The search tab's page sits in its own container, flContainer3, not in the flContainer
        // that the milestone screens use.
        WebView web = AppDriver.fragment(home, R.id.flContainer3).getView().findViewById(R.id.wvGoogle);
        assertEquals("https://google.com", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void drawerHomeRestartsHomeAndMyProfileOpensSettings() throws Exception {
        HomeActivity home = AppDriver.logIn("home-drawer@example.com");
        drawerItem(home, "Home");
        // get takes the restart intent off the queue, so the next intent read after My profile is
        // the one that My profile started.
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        drawerItem(home, "My profile");
        // My profile must lead to the same Settings screen that the icon opens.
        assertTrue(AppDriver.next(home) instanceof SettingFragment);
    }

    @Test
    public void drawerPrivacyPolicyOpensThePolicyPage() throws Exception {
        HomeActivity home = AppDriver.logIn("home-privacy@example.com");
        drawerItem(home, "Privacy policy");
        Activity page = AppDriver.next(home);
        assertTrue(page instanceof WebViewActivity);
        assertEquals("http://app-host.example/uploads/privacy_policy.html",
                shadowOf((WebView) page.findViewById(R.id.wvGoogle)).getLastLoadedUrl());
    }

    @Test
    public void drawerTermsShowsTheTermsAndBackReturnsHome() throws Exception {
        HomeActivity home = AppDriver.logIn("home-terms@example.com");
        drawerItem(home, "Terms of use");
        Fragment terms = AppDriver.fragment(home, R.id.home_container);
        assertTrue(terms instanceof TermsFragment);
        assertEquals("http://app.example/docs/terms_of_use.html",
                shadowOf((WebView) terms.getView().findViewById(R.id.wvGoogle)).getLastLoadedUrl());
        AppDriver.back(home);
        assertTrue(AppDriver.fragment(home, R.id.home_container) instanceof HomeFragment);

        // With no active network, tapping Terms must show the no-internet toast instead of the
        // page. Back has already returned to HomeFragment, so this second tap starts from home.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        drawerItem(home, "Terms of use");
        assertEquals(home.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerContactUsOffersAMailToSupport() throws Exception {
        HomeActivity home = AppDriver.logIn("home-mail@example.com");
        drawerItem(home, "Contact us");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("info@app-host.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void drawerRateOpensTheMarketPage() throws Exception {
        HomeActivity home = AppDriver.logIn("home-rate@example.com");
        drawerItem(home, "Rate this app");
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zalvotor", market.getData().toString());
    }

    @Test
    public void theSettingsIconOpensSettingsWithTheSavedNameAndPhone() throws Exception {
        HomeActivity home = AppDriver.logIn("home-settings@example.com");
        // The phone number is saved as ten bare digits, and Settings is expected to show it
        // formatted with an area code and groups.
        CommonUtils.savePreferencesString(home, "USER_PHONE_NO", "5551234567");
        // ivRightFr must stay hidden on the home screen; ivRight is the icon that settingsOf taps.
        assertFalse(home.findViewById(R.id.ivRightFr).isShown());
        Activity settings = settingsOf(home);
        assertEquals("Ann", ((TextView) settings.findViewById(R.id.tvName)).getText().toString());
        assertEquals("(555) 123-4567", ((TextView) settings.findViewById(R.id.tvPhoneNo)).getText().toString());
    }

    @Test
    public void logoutForgetsTheLoginAndOpensLoginInAClearedTask() throws Exception {
        Activity settings = settingsOf(AppDriver.logIn("home-logout@example.com"));
        AppDriver.click(settings, R.id.tvLogout);
        // Logout asks for confirmation first, and only the positive button goes ahead.
        AppDriver.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Starting the app again now lands on login, which shows that the saved login was
        // forgotten.
        assertTrue(AppDriver.start() instanceof LoginActivity);
    }

    @Test
    public void theSearchAndPropertyTabsHoldOneScreenEachWhenHomeIsRecreated() throws Exception {
        AppDriver.logIn("home-recreate@example.com");
        // A second HomeActivity is built through its full lifecycle and then recreated, as on a
        // configuration change. Tab fragments added again on recreate would show up as duplicates
        // in the counts below.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.recreate();
        // Lets any pending fragment transactions run before the manager's list is read.
        ShadowLooper.idleMainLooper();
        int search = 0, property = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            search += f instanceof SearchFragment ? 1 : 0;
            property += f instanceof PropertiesFragment ? 1 : 0;
        }
        assertEquals(1, search);
        assertEquals(1, property);
    }

    /** HomeFragment's settings icon opens Settings. */
    private static Activity settingsOf(HomeActivity home) throws Exception {
        AppDriver.click(home, R.id.ivRight);
        Activity settings = AppDriver.next(home);
        assertTrue(settings instanceof SettingFragment);
        return settings;
    }

    /** Settings, then its home icon: a fresh HomeActivity is started. */
    private static Activity settingsAndBack(HomeActivity home) throws Exception {
        Activity settings = settingsOf(home);
        // iv_btn_home starts a new HomeActivity from Settings. Callers pass the returned Settings
        // activity to AppDriver.next to reach that new home.
        AppDriver.click(settings, R.id.iv_btn_home);
        return settings;
    }

    /** The chart data once get_milestones has filled it. */
    private static PieChartData chart(Activity home) {
        PieChartView chart = home.findViewById(R.id.chart);
        // The chart starts out empty. The data is read only after seven slices exist, because
        // reading it earlier would return the empty chart.
        StubBackend.await(() -> chart.getPieChartData().getValues().size() == 7);
        return chart.getPieChartData();
    }

    /** Taps the drawer row that shows this text. */
    private static void drawerItem(HomeActivity home, String label) {
        // findViewsWithText matches text without regard to case and also matches text that merely
        // contains the label. Child 1 of the drawer layout is taken as the drawer panel, and the
        // parent of the first match is clicked as the row.
        ArrayList<View> found = new ArrayList<>();
        ((ViewGroup) home.findViewById(R.id.drawer_layout)).getChildAt(1).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // Runs the click's posted work on the main looper before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }
}
