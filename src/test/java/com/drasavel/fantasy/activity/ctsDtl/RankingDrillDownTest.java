/*
 * Each test starts a logged-in app past its first start, lands on MainActivity, and uses
 * openCompleted to reach a finished contest's page through My games > Completed. From there it
 * taps through to a ranking screen and checks both what is drawn and which requests run.server
 * recorded, by path and query. The names, scores and ids asserted come from the server's fixed
 * data. The exact request counts also pin down how many times each screen fetches, so adding or
 * dropping a fetch fails these tests.
 */
package com.drasavel.fantasy.activity.ctsDtl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.support.v4.view.ViewPager;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.widget.ViewPagerIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The ranking screens behind a finished master or clan contest, from My games > Completed. */
@RunWith(RobolectricTestRunner.class)
public class RankingDrillDownTest {

    /**
     * A fresh AppRun for each test, built in start and stopped in stop, so requests recorded in
     * one test are never counted in another.
     */
    private AppRun run;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        run = new AppRun().loggedIn().laterStart();
        main = run.startToMain();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void challengeRankingRowOpensThatEntrantsScoringDetails() throws Exception {
        CtsDtlAct contest = openCompleted("Winter Challenger Series");
        // The page fills in only after its request is answered; tapping before the text appears
        // would find nothing to tap.
        run.waitForText(contest, "Current score");
        run.tap(contest.getWindow().getDecorView(), "Current score");
        ChallengeRankingActivity ranking = run.follow(ChallengeRankingActivity.class);
        run.waitForText(ranking, "Mira");
        // The challenge ranking asks with isForMaster=true and the knockout ranking below asks
        // with false, so this one query flag is what tells the two kinds apart on the server.
        assertEquals("true", run.server.requests("/contests/8101/rankings").get(0).query.get("isForMaster"));
        // The page loaded the user's entry, and the ranking loads it again for its entry card.
        assertEquals(2, run.server.requests("/entries/88111").size());
        assertTrue(AppRun.texts(ranking.getWindow().getDecorView()).contains("70.5m"));

        run.tap(ranking.getWindow().getDecorView(), "Mira");
        // The tap only records the started intent; it is read here so the serialized Ranking extra
        // can be checked before the details screen is built from it.
        Intent next = run.startedActivity();
        assertEquals(10009, ((Ranking) next.getSerializableExtra("BUNDLE_KEY_RANKING")).getUserId());
        ChallengeScoringDetailsActivity details = Robolectric.buildActivity(ChallengeScoringDetailsActivity.class, next).setup().get();
        run.waitForText(details, "Round 2");
        assertTrue(AppRun.texts(details.getWindow().getDecorView()).contains("27.0"));
        // Both counts are exact: one fetch of the entrant's contests and two of realTimeData, so
        // any extra or missing fetch fails.
        assertEquals(1, run.server.requests("/contests/8101/allContests/10009").size());
        assertEquals(2, run.server.requests("/contests/8101/realTimeData").size());

        run.tap(details.getWindow().getDecorView(), "27.0");
        // Tapping a round's score opens that entrant's lineup, which is loaded from entry 88242.
        run.waitForText(run.follow(PersonalLineupActivity.class), "Mohamed Salah");
        assertEquals(1, run.server.requests("/entries/88242").size());
    }

    @Test
    public void knockoutRankingListsTheEntrants() throws Exception {
        CtsDtlAct contest = openCompleted("New Year Knockout");
        run.waitForText(contest, "Rank 2");
        run.tap(contest.getWindow().getDecorView(), "Rank 2");
        KnockoutRankingActivity ranking = run.follow(KnockoutRankingActivity.class);
        run.waitForText(ranking, "Kai");
        assertEquals("false", run.server.requests("/contests/8102/rankings").get(0).query.get("isForMaster"));
        assertEquals(2, run.server.requests("/entries/88112").size());
        List<String> texts = AppRun.texts(ranking.getWindow().getDecorView());
        // The last "Ann" is used, so an earlier copy of the name elsewhere on screen does not
        // decide the order; the rows must read Mira, Ann, Kai.
        assertTrue(texts.indexOf("Mira") < texts.lastIndexOf("Ann") && texts.lastIndexOf("Ann") < texts.indexOf("Kai"));
        assertTrue(texts.contains("72.0"));
    }

    @Test
    public void clanRowOpensItsMembersRanking() throws Exception {
        CtsDtlAct contest = openCompleted("Clan Clash");
        run.waitForText(contest, "Red Lions");
        // The clan's score is its top 2 members' points: Ann 64.5 and Kai 55.5.
        assertTrue(AppRun.texts(contest.getWindow().getDecorView()).contains("120.0"));
        run.tap(contest.getWindow().getDecorView(), "Red Lions");
        ArmyInsideRankListActivity members = run.follow(ArmyInsideRankListActivity.class);
        run.waitForText(members, "Theo");
        List<String> texts = AppRun.texts(members.getWindow().getDecorView());
        assertTrue(texts.contains("Top 2 scores"));
        // Members are listed by score, highest first, so Ann comes before Kai and Kai before Theo.
        assertTrue(texts.indexOf("Ann") < texts.indexOf("Kai") && texts.indexOf("Kai") < texts.indexOf("Theo"));
        // Mira is not a member of this clan, so her name must not appear in its members list.
        assertFalse(texts.contains("Mira"));
    }

    /** My games, its Completed list, the row with that name: the contest page it opens. */
    private CtsDtlAct openCompleted(String name) throws InterruptedException {
        run.tap(main.getWindow().getDecorView(), "My games");
        // "Weekend Cup" shows that My games has loaded before the indicator is tapped.
        run.waitForText(main, "Weekend Cup");
        // 2.5/3 of the indicator's width is the middle of the third of three tabs, which selects
        // page index 2, as the next line checks.
        run.tapAt(AppRun.find(main.getWindow().getDecorView(), ViewPagerIndicator.class), 2.5f / 3);
        assertEquals(2, AppRun.find(main.getWindow().getDecorView(), ViewPager.class).getCurrentItem());
        // The row may lie below the visible part of the list, so it is scrolled into view before
        // the tap.
        run.scrollTo(main.getWindow().getDecorView(), name);
        run.tap(main.getWindow().getDecorView(), name);
        return run.follow(CtsDtlAct.class);
    }

}
