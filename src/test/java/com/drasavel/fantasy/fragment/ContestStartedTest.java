/*
 * Opens started contests from the live list on the second page of My games and checks the contest
 * detail tabs together with the requests that fill them. selectTab taps the tab bar at a fraction
 * of its width, worked out from the pager's page count. lineupRowShows climbs from a stat's text
 * up to its RecyclerView row to check that the player and every stat share that row. Each test
 * creates its own logged-in AppRun, and @After stops it.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.widget.ViewPagerIndicator;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.ctsDtl.PersonalLineupActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.ContestDetailSubContestBinding;
import com.drasavel.fantasy.databinding.MainActivityBinding;
import com.drasavel.fantasy.model.entity.Contest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** My games, Live list, a started football contest: ranking, lineup, live events and rewards tabs; a ranking row opens that entry's lineup. */
@RunWith(RobolectricTestRunner.class)
public class ContestStartedTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void startedContestShowsItsTabsAndARankingRowOpensThatLineup() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        MainActivity main = run.startToMain();
        // Finds the My games label through the main activity's binding; the click goes to the
        // label's parent, not to the label.
        View myGames = ((MainActivityBinding) DataBindingUtil.getBinding(
                ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0))).navigationBar.myGameLabel;
        ((View) myGames.getParent()).performClick();
        run.settle();
        // 1.5/3 is the horizontal middle of the second of three indicator tabs (index 1), the live
        // list.
        run.tapAt(AppRun.find(main.getWindow().getDecorView(), ViewPagerIndicator.class), 1.5f / 3);
        run.waitForText(main, "Derby Day Salary Cap");
        run.tap(main.getWindow().getDecorView(), "Derby Day Salary Cap");
        CtsDtlAct contest = run.follow(CtsDtlAct.class);
        run.waitForText(contest, "Mira");
        // The binding found on the view pager supplies both the tab indicator and the pager that
        // selectTab uses.
        ContestDetailSubContestBinding page = DataBindingUtil.findBinding(contest.findViewById(R.id.view_pager));

        // Loading the page queries the contest with type lineupPk, match data for match 93001,
        // entry 88103 once, and rankings with limit 10000.
        assertEquals("lineupPk", run.server.requests("/new/apiOfContestQuery/api/contests/6104").get(0).query.get("contestType"));
        assertEquals("93001", run.server.requests("/new/apiOfFantasydata/api/fantasydata/match").get(0).query.get("matchIds"));
        assertEquals(1, run.server.requests("/new/apiOfEntryQuery/api/entries/88103").size());
        assertEquals("10000", run.server.requests("/new/apiOfContestRank/api/contests/6104/rankings").get(0).query.get("limit"));
        // The score "2 : 1" must appear on the first tab.
        assertNotNull(AppRun.findText(contest.getWindow().getDecorView(), "2 : 1"));

        // On tab 1 the player stats are requested once for players 7001 to 7005; the test scrolls
        // to "Minutes played" before waiting for it.
        selectTab(page, 1);
        run.scrollTo(contest.getWindow().getDecorView(), "Minutes played");
        run.waitForText(contest, "Minutes played");
        assertEquals("7001,7002,7003,7004,7005",
                run.server.requests("/new/apiOfFantasydata/api/fantasydata/matchPlayer").get(0).query.get("playerIds"));
        // Tab 2 loads the events of match 93001, and tab 3 shows the rewards, here "Rank 3" with
        // 500.
        selectTab(page, 2);
        run.waitForText(contest, "Abdoulaye Doucoure");
        assertEquals(1, run.server.requests("/new/apiOfFantasydata/api/fantasydata/93001/events").size());
        selectTab(page, 3);
        run.waitForText(contest, "Rank 3");
        assertNotNull(AppRun.findText(contest.getWindow().getDecorView(), "500"));

        selectTab(page, 0);
        // The ranking row for "Kai" starts PersonalLineupActivity with entry 88201 as a long extra
        // and contest 6104; the test then launches that intent itself to check that it loads the
        // lineup.
        run.tap(contest.getWindow().getDecorView(), "Kai");
        Intent lineup = run.startedActivity();
        assertEquals(PersonalLineupActivity.class.getName(), lineup.getComponent().getClassName());
        assertEquals(88201L, lineup.getLongExtra("BUNDLE_KEY_ENTRY_ID", 0));
        assertEquals(6104, ((Contest) lineup.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
        run.waitForText(Robolectric.buildActivity(PersonalLineupActivity.class, lineup).setup().get(), "Mohamed Salah");
    }

    /** A live contest that cannot be loaded (the server has gone away): the page hides its loading and builds no tabs. */
    @Test
    public void contestThatCannotBeLoadedShowsNoTabs() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        MainActivity main = run.startToMain();
        run.tap(main.getWindow().getDecorView(), "My games");
        run.tapAt(AppRun.find(main.getWindow().getDecorView(), ViewPagerIndicator.class), 1.5f / 3);
        run.waitForText(main, "Rainy Night Salary Cap");
        // The server is stopped only after the live list has loaded, so only the contest page's
        // own requests fail.
        run.server.stop();
        run.tap(main.getWindow().getDecorView(), "Rainy Night Salary Cap");
        CtsDtlAct contest = run.follow(CtsDtlAct.class);
        // The latest dialog is taken to be the page's loading dialog, and the test waits up to 100
        // settles for it to hide.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            run.settle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ContestDetailSubContestBinding page = DataBindingUtil.findBinding(contest.findViewById(R.id.view_pager));
        // A contest that fails to load leaves the pager with no adapter.
        assertNull(page.viewPager.getAdapter());
    }

    /** Live contests of the other sports: each Lineup tab shows the entry's players, each with his live stats. */
    @Test
    public void liveContestsOfEverySportShowTheirPlayersStats() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        MainActivity main = run.startToMain();
        run.tap(main.getWindow().getDecorView(), "My games");
        run.tapAt(AppRun.find(main.getWindow().getDecorView(), ViewPagerIndicator.class), 1.5f / 3);
        run.waitForText(main, "Triple Header Salary Cap");
        // Each call opens one contest from the same live list and finishes it before returning, so
        // the calls run one after another.
        lineupRowShows(main, "Triple Header Salary Cap", "Anthony Davis", "Points", "17");
        lineupRowShows(main, "Team Dragon vs Team Tiger", "Dragon Mid", "3/1/7 215");
        lineupRowShows(main, "Wolves vs Ravens Live", "Night Claw", "3/1/7");
        lineupRowShows(main, "Tomateros vs Aguilas Live", "Ramon Vega", "三振", "14.0");
    }

    /** Opens the live contest, taps its Lineup tab, scrolls to the first stats and checks that the player's row holds them all. */
    private void lineupRowShows(MainActivity main, String contestName, String player, String... stats) throws InterruptedException {
        run.scrollTo(main.getWindow().getDecorView(), contestName);
        run.tap(main.getWindow().getDecorView(), contestName);
        CtsDtlAct contest = run.follow(CtsDtlAct.class);
        // "Ann" is waited for as the sign that the contest page has loaded, before the Lineup tab
        // is chosen.
        run.waitForText(contest, "Ann");
        selectTab(DataBindingUtil.findBinding(contest.findViewById(R.id.view_pager)), 1);
        View root = contest.getWindow().getDecorView();
        // A "$" text must appear on the Lineup tab before the stats are looked for.
        run.waitForText(contest, "$");
        run.scrollTo(root, stats[0]);
        run.waitForText(contest, stats[0]);
        View row = AppRun.findText(root, stats[0]);
        // Climbs from the stat's text view to the ancestor whose parent is the RecyclerView, which
        // is the row; if the text is not inside a RecyclerView, the climb reaches a non-View
        // parent and the cast throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The row's texts serve as the failure message, so a miss shows what the row actually
        // holds.
        assertNotNull(AppRun.texts(row).toString(), AppRun.findText(row, player));
        for (String stat : stats) {
            assertNotNull(player + " shows no " + stat + ": " + AppRun.texts(row), AppRun.findText(row, stat));
        }
        contest.finish();
    }

    /** Touches the tab bar over the tab at that index, as a finger does, once the bar has been drawn (it lays out its tabs when drawn). */
    private void selectTab(ContestDetailSubContestBinding page, int index) throws InterruptedException {
        // Taps the middle of tab index; for example, with 4 pages and index 2 the point is (2 +
        // 0.5) / 4 = 0.625 of the bar's width. The pager must already have its adapter.
        run.tapAt(page.indicator, (index + 0.5f) / page.viewPager.getAdapter().getCount());
        // Confirms that the tap moved the pager to that page.
        assertEquals(index, page.viewPager.getCurrentItem());
    }
}
