/*
 * Robolectric tests of the "My games" pager. @Before logs in, opens the tab, waits for a live
 * contest's name and caches the ViewPager. tapTitle taps the title strip, page() returns the
 * current page's fragment view, and shownNames reports which of the known contest names that view
 * contains. The request log is used to check the three list queries and the entry a contest loads.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.ContestantActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.widget.ViewPagerIndicator;
import com.jp.promptdialog.adapter.FragmentListPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/**
 * The "My games" tab lists the user's upcoming, live and completed contests; a row opens the
 * contest, a cancelled one only says so. (This list passes showOfficial=true to its holders, which
 * ContestClickHandler reads as joinRequired, so its rows never take the lineup-preview branch: that
 * branch serves the rounds listed inside a master contest's detail.)
 */
@RunWith(RobolectricTestRunner.class)
public class MyGameTest {

    private AppRun run;
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void openMyGames() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
        run.tap(main.getWindow().getDecorView(), "My games");
        // Live contests exist, so the tab turns to the live list.
        run.waitForText(main, "Triple Header Salary Cap");
        pager = AppRun.find(main.getWindow().getDecorView(), ViewPager.class);
    }

    @After
    public void stopServer() {
        run.stop();
    }

    @Test
    public void threeListsAndARowOpensItsContest() throws Exception {
        // Each list type must be requested with offset 0 and limit 100; requestOfType checks the
        // first request of each type.
        for (String type : new String[]{"upcoming", "living", "completed"}) {
            StubServer.Request request = requestOfType(type);
            assertEquals("0", request.query.get("offset"));
            assertEquals("100", request.query.get("limit"));
        }
        // Page 1 is the live list, chosen because live contests exist.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(names("Triple Header Salary Cap", "Team Dragon vs Team Tiger"), shownNames());

        tapTitle(2);
        assertEquals(names("Christmas Cup: 4 matches", "Celtics vs Knicks head-to-head", "Points duel", "Boxing Day derby"), shownNames());
        // The completed page also shows the figure 270.
        assertTrue(AppRun.texts(page()).contains("270"));

        tapTitle(0);
        assertEquals(names("Weekend Cup: 3 matches", "Arsenal vs Chelsea head-to-head", "Friday night friends room"), shownNames());
        // Not started and entered: still the contest's own screen from this list.
        run.tap(page(), "Weekend Cup");
        Intent next = run.startedActivity();
        assertEquals(CtsDtlAct.class.getName(), next.getComponent().getClassName());
        assertEquals(6001, ((Contest) next.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
        // The tap only records the intent, so CtsDtlAct is built from it to inspect the screen.
        CtsDtlAct contest = Robolectric.buildActivity(CtsDtlAct.class, next).setup().get();
        run.waitForText(contest, "Bukayo Saka");
        // Opening the entered contest loads entry 88001 exactly once.
        assertEquals(1, run.server.requests("/api/entries/88001").size());
        // Entrants sits further down the detail screen, so it is scrolled into view before the
        // tap.
        run.scrollTo(contest.getWindow().getDecorView(), "Entrants");
        run.tap(contest.getWindow().getDecorView(), "Entrants");
        run.waitForText(run.follow(ContestantActivity.class), "Dora");

        tapTitle(2);
        run.tap(page(), "Points duel");
        CtsDtlAct quiz = run.follow(CtsDtlAct.class);
        // The completed quiz shows the winnings, a player and an entrant.
        run.waitForText(quiz, "Winnings: 180");
        run.waitForText(quiz, "Stephen Curry");
        run.waitForText(quiz, "Cleo");
    }

    @Test
    public void cancelledContestOnlySaysSo() throws Exception {
        tapTitle(2);
        run.tap(page(), "Boxing Day derby");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(dialog).contains("This contest has been cancelled."));
        run.tap(dialog, "Yes");
        // After Yes, the dialog is hidden and no activity is launched.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

    /**
     * Returns the first logged request to /api/contests whose type matches; if none matches, it
     * throws an AssertionError listing every request.
     */
    private StubServer.Request requestOfType(String type) {
        for (StubServer.Request request : run.server.requests("/api/contests")) {
            if (type.equals(request.query.get("type"))) {
                return request;
            }
        }
        throw new AssertionError("no " + type + " request in " + run.server.requests());
    }

    /** Taps the pager's title strip over the title of that page, as a finger does. */
    private void tapTitle(int index) throws InterruptedException {
        // With three titles, the middle of title i is at (i + 0.5) / 3; index 2 is at 2.5 / 3. The
        // assertion that follows confirms the pager turned.
        run.tapAt(AppRun.find(main.getWindow().getDecorView(), ViewPagerIndicator.class), (index + 0.5f) / 3);
        assertEquals(index, pager.getCurrentItem());
    }

    /** The list of the page the pager shows. */
    private View page() {
        // FragmentListPagerAdapter returns the fragment for the current index, and that fragment's
        // view holds the list.
        return ((FragmentListPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem()).getView();
    }

    /**
     * Walks a fixed list of all nine names and keeps those found on the page, so the result
     * follows this list's order and not the screen's; the live page gives "Triple Header Salary
     * Cap, Team Dragon vs Team Tiger". Expected values must be written in the same order.
     */
    private String shownNames() {
        List<String> texts = AppRun.texts(page());
        StringBuilder names = new StringBuilder();
        for (String name : new String[]{"Weekend Cup: 3 matches", "Arsenal vs Chelsea head-to-head", "Friday night friends room",
                "Triple Header Salary Cap", "Team Dragon vs Team Tiger", "Christmas Cup: 4 matches",
                "Celtics vs Knicks head-to-head", "Points duel", "Boxing Day derby"}) {
            if (texts.contains(name)) {
                // A separator is added only before the second and later names.
                names.append(names.length() == 0 ? "" : ", ").append(name);
            }
        }
        return names.toString();
    }

    /**
     * Joins the expected names the same way shownNames does, so the two strings can be compared.
     */
    private static String names(String... names) {
        return String.join(", ", names);
    }

}
