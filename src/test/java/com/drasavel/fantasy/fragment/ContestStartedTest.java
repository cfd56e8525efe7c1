package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.databinding.DataBindingUtil;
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


/** J11: My games, Live list, a started football contest: ranking, lineup, live events and rewards tabs; a ranking row opens that entry's lineup. */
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
        View myGames = ((MainActivityBinding) DataBindingUtil.getBinding(
                ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0))).navigationBar.myGameLabel;
        ((View) myGames.getParent()).performClick();
        run.settle();
        run.tapAt(AppRun.find(main.getWindow().getDecorView(), ViewPagerIndicator.class), 1.5f / 3);
        run.waitForText(main, "Derby Day Salary Cap");
        run.tap(main.getWindow().getDecorView(), "Derby Day Salary Cap");
        CtsDtlAct contest = run.follow(CtsDtlAct.class);
        run.waitForText(contest, "Mira");
        ContestDetailSubContestBinding page = DataBindingUtil.findBinding(contest.findViewById(R.id.view_pager));

        assertEquals("lineupPk", run.server.requests("/new/apiOfContestQuery/api/contests/6104").get(0).query.get("contestType"));
        assertEquals("93001", run.server.requests("/new/apiOfFantasydata/api/fantasydata/match").get(0).query.get("matchIds"));
        assertEquals(1, run.server.requests("/new/apiOfEntryQuery/api/entries/88103").size());
        assertEquals("10000", run.server.requests("/new/apiOfContestRank/api/contests/6104/rankings").get(0).query.get("limit"));
        assertNotNull(AppRun.findText(contest.getWindow().getDecorView(), "2 : 1"));

        selectTab(page, 1);
        run.scrollTo(contest.getWindow().getDecorView(), "Minutes played");
        run.waitForText(contest, "Minutes played");
        assertEquals("7001,7002,7003,7004,7005",
                run.server.requests("/new/apiOfFantasydata/api/fantasydata/matchPlayer").get(0).query.get("playerIds"));
        selectTab(page, 2);
        run.waitForText(contest, "Abdoulaye Doucoure");
        assertEquals(1, run.server.requests("/new/apiOfFantasydata/api/fantasydata/93001/events").size());
        selectTab(page, 3);
        run.waitForText(contest, "Rank 3");
        assertNotNull(AppRun.findText(contest.getWindow().getDecorView(), "500"));

        selectTab(page, 0);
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
        run.server.stop();
        run.tap(main.getWindow().getDecorView(), "Rainy Night Salary Cap");
        CtsDtlAct contest = run.follow(CtsDtlAct.class);
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            run.settle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ContestDetailSubContestBinding page = DataBindingUtil.findBinding(contest.findViewById(R.id.view_pager));
        assertNull(page.viewPager.getAdapter());
    }

    /** Touches the tab bar over the tab at that index, as a finger does, once the bar has been drawn (it lays out its tabs when drawn). */
    private void selectTab(ContestDetailSubContestBinding page, int index) throws InterruptedException {
        run.tapAt(page.indicator, (index + 0.5f) / page.viewPager.getAdapter().getCount());
        assertEquals(index, page.viewPager.getCurrentItem());
    }
}
