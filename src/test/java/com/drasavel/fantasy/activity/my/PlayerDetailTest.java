/*
 * Setup switches the bottom bar to My games through the main binding and taps the page indicator
 * to reach the completed page. It opens a finished contest, taps an entry in its ranking, checks
 * the extras of the captured intent and builds PersonalLineupActivity from it. Both tests start
 * from that lineup. One taps a player and checks the detail query, the attached detail fragment
 * and the shown match, score and country. The other taps a player the server has no details for
 * and expects the detail screen to close with a toast.
 */
package com.drasavel.fantasy.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.ctsDtl.PersonalLineupActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.databinding.FragmentMyGameBinding;
import com.drasavel.fantasy.databinding.MainActivityBinding;
import com.drasavel.fantasy.fragment.FootballPlayerDetailFragment;
import com.drasavel.fantasy.fragment.MyGameFragment;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * No row of the Ranking tab's boards opens an entry's lineup (they open achievements),
 * so the lineup is reached the nearest way a user has: My games, the Completed page, a finished
 * contest, a row of its ranking. A player of that lineup opens the player's details.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerDetailTest {

    private AppRun run;
    private PersonalLineupActivity lineup;

    @Before
    public void openAnEntrysLineup() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        MainActivity main = run.startToMain();
        MainActivityBinding shell = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        ((View) shell.navigationBar.myGameLabel.getParent()).performClick();
        run.settle();
        // The My games fragment is found by its class name used as a tag, and its view's binding
        // exposes the indicator and pager.
        FragmentMyGameBinding myGames = DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(MyGameFragment.class.getName()).getView());
        // 5/6 of the width is the centre of the last third, so with three equal tabs the tap
        // selects index 2, as asserted; a width of 600, for example, gives x = 500.
        run.tapAt(myGames.indicator, 5f / 6);
        assertEquals(2, myGames.viewPager.getCurrentItem());
        run.waitForText(main, "Christmas Cup");
        run.tap(main.getWindow().getDecorView(), "Christmas Cup");

        CtsDtlAct contest = run.follow(CtsDtlAct.class);
        run.waitForText(contest, "GoalMachine");
        run.waitForText(contest, "3 : 1");
        // The entry's row is scrolled into view before it is tapped, after the score confirms the
        // contest has loaded.
        run.scrollTo(contest.getWindow().getDecorView(), "LateWinner");
        run.tap(contest.getWindow().getDecorView(), "LateWinner");
        Intent open = run.startedActivity();
        assertEquals(PersonalLineupActivity.class.getName(), open.getComponent().getClassName());
        // The intent carries the tapped entry's id and the contest as a Serializable extra; their
        // values must match the stub data.
        assertEquals(87904L, open.getLongExtra("BUNDLE_KEY_ENTRY_ID", 0));
        assertEquals(5901, ((Contest) open.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
        lineup = Robolectric.buildActivity(PersonalLineupActivity.class, open).setup().get();
        run.waitForText(lineup, "Erling Haaland");
        // The lineup is loaded with exactly one request for that entry.
        assertEquals(1, run.server.requests("/entries/87904").size());
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aPlayerOfTheLineupShowsHisDetailsAndScores() throws Exception {
        // Every other player of the lineup must be on screen as well, not only the one tapped.
        for (String name : new String[]{"Bruno Guimaraes", "Phil Foden", "Pedro Porro", "Ruben Dias"}) {
            assertNotNull(name, AppRun.findText(lineup.getWindow().getDecorView(), name));
        }
        run.tap(lineup.getWindow().getDecorView(), "Erling Haaland");
        PlayerDetailActivity detail = run.follow(PlayerDetailActivity.class);
        run.waitForText(detail, "Manchester City vs Tottenham");
        // The detail request sends the player id and competition id as query parameters.
        assertEquals("7901", run.server.requests("/fantasydata/player").get(0).query.get("playerId"));
        assertEquals("epl", run.server.requests("/fantasydata/player").get(0).query.get("competitionId"));
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag(FootballPlayerDetailFragment.class.getName()));
        run.waitForText(detail, "Norway");
        run.waitForText(detail, "3:1");
    }

    @Test
    public void aPlayerTheServerHasNoDetailsForShowsTheToastAndCloses() throws Exception {
        run.tap(lineup.getWindow().getDecorView(), "Ruben Dias");
        PlayerDetailActivity detail = run.follow(PlayerDetailActivity.class);
        // Polls for up to 100 settle rounds until the screen finishes; the assert below fails on a
        // timeout.
        for (int i = 0; i < 100 && !detail.isFinishing(); i++) {
            run.settle();
        }
        assertTrue(detail.isFinishing());
        assertEquals("Could not load player info", ShadowToast.getTextOfLatestToast());
        // The request still carries the tapped player's id, so the toast follows the server's
        // empty answer rather than a missing query.
        assertEquals("7905", run.server.requests("/fantasydata/player").get(0).query.get("playerId"));
    }
}
