/*
 * Robolectric tests of a player-PK quiz. openContest stores the harness in run, turns the lobby to
 * its third of four pages, then follows E-sports Leagues, Player Duels and the contest with the
 * given question into CtsDtlAct. openQuiz also waits for a player and the first rewards. Choosing
 * a stake triggers requests to /api/bonus/playerPk, and a confirmed bet posts a JSON body to
 * /api/playerEntries.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.main.CategoryListActivity;
import com.drasavel.fantasy.activity.main.ContestListActivity;
import com.drasavel.fantasy.activity.main.ContestantActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.activity.my.LoginActivity;
import com.drasavel.fantasy.databinding.ItemQuBinding;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.databinding.FragmentMainBinding;

import android.databinding.DataBindingUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A player-PK quiz from the e-sports lobby: players and bonuses load, a stake is bet. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Set by openContest, which every test reaches; stop() needs it.
     */
    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    /** The open quiz from the e-sports lobby, with its players and their rewards for the first stake loaded. */
    private CtsDtlAct openQuiz(AppRun run) throws Exception {
        CtsDtlAct quiz = openContest(run, "Who gets more kills");
        run.waitForText(quiz, "Uzi Jian");
        run.waitForText(quiz, "Reward: 2");
        return quiz;
    }

    /** E-sports page, "E-sports Leagues", "Player Duels", then the contest with that question. */
    private CtsDtlAct openContest(AppRun run, String question) throws Exception {
        this.run = run;
        MainActivity main = run.startToMain();
        FragmentMainBinding lobby = DataBindingUtil.getBinding(main.getSupportFragmentManager()
                .findFragmentByTag(MainFragment.class.getName()).getView());
        // 2.5 / 4 is the middle of the third of the lobby's four tabs.
        run.tapAt(lobby.viewPagerIndicator, 2.5f / 4);
        run.waitForText(main, "LPL Match of the Day");
        run.scrollTo(main.getWindow().getDecorView(), "E-sports Leagues");
        run.tap(main.getWindow().getDecorView(), "E-sports Leagues");
        CategoryListActivity categories = run.follow(CategoryListActivity.class);
        run.waitForText(categories, "Player Duels");
        run.tap(categories.getWindow().getDecorView(), "Player Duels");
        ContestListActivity list = run.follow(ContestListActivity.class);
        run.waitForText(list, question);
        run.tap(list.getWindow().getDecorView(), question);
        return run.follow(CtsDtlAct.class);
    }

    @Test
    public void stakeShowsBonusesAndTheBetIsSent() throws Exception {
        CtsDtlAct quiz = openQuiz(new AppRun().loggedIn().laterStart());
        View screen = quiz.getWindow().getDecorView();
        // Opening the quiz sends two bonus requests; the stake of 100 later adds two more, which
        // is why subList(2, 4) is read below.
        assertEquals(2, run.server.requests("/api/bonus/playerPk").size());

        run.tap(screen, "How to play");
        View rules = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppRun.findText(rules, "Pick your players"));
        // The rules dialog is closed through its close view, found by id.
        rules.findViewById(R.id.close).performClick();
        run.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The player is picked before the stake is chosen.
        pick(screen, "Uzi Jian");
        run.tap(screen, "100");
        run.waitForText(quiz, "Reward: 260");
        run.waitForText(quiz, "Reward: 170");
        // The third and fourth bonus requests must both carry contest 7101 and an investment of
        // 100.
        for (StubServer.Request bonus : run.server.requests("/api/bonus/playerPk").subList(2, 4)) {
            assertEquals("7101", bonus.query.get("contestId"));
            assertEquals("100", bonus.query.get("investment"));
        }

        // Yes opens a prompt showing the price; the second Yes confirms the bet.
        run.tap(screen, "Yes");
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppRun.findText(prompt, "Pay 100 to join this contest?"));
        run.tap(prompt, "Yes");
        run.waitForText(quiz, "You picked Uzi Jian");
        // The request body is JSON; investment is sent as the string "100", and 8102 is the id of
        // the picked player.
        JSONObject bet = new JSONObject(run.server.requests("/api/playerEntries").get(0).body);
        assertEquals(7101, bet.getInt("contestId"));
        assertEquals("100", bet.getString("investment"));
        assertEquals(8102, bet.getLong("playerId"));
    }

    @Test
    public void failedBetSaysRequestFailed() throws Exception {
        CtsDtlAct quiz = openQuiz(new AppRun().loggedIn().laterStart());
        run.tap(quiz.getWindow().getDecorView(), "Yes");
        // The server is stopped after the prompt opens but before it is confirmed, so only the bet
        // request fails.
        run.server.stop();
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            run.settle();
        }
        assertEquals("Request failed", ShadowToast.getTextOfLatestToast());
        // A failed bet must not show a pick.
        assertNull(AppRun.findText(quiz.getWindow().getDecorView(), "You picked"));
    }

    @Test
    public void withoutLoginTheBetAsksToLogInAndEntrantsOpen() throws Exception {
        CtsDtlAct quiz = openQuiz(new AppRun().laterStart());
        View screen = quiz.getWindow().getDecorView();
        run.tap(screen, "37 entrants");
        Intent entrants = run.startedActivity();
        assertEquals(ContestantActivity.class.getName(), entrants.getComponent().getClassName());
        assertEquals(7101, ((Contest) entrants.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
        // The entrants screen is built from the captured intent and is expected to list Bea.
        run.waitForText(Robolectric.buildActivity(ContestantActivity.class, entrants).setup().get(), "Bea");

        // With no user, Yes goes to login and no bet is posted.
        run.tap(screen, "Yes");
        assertEquals(LoginActivity.class.getName(), run.startedActivity().getComponent().getClassName());
        assertEquals(0, run.server.requests("/api/playerEntries").size());
    }

    @Test
    public void completedQuizShowsMyPickAndWinnings() throws Exception {
        CtsDtlAct quiz = openContest(new AppRun().loggedIn().laterStart(), "Who gets more assists");
        run.waitForText(quiz, "Winnings: 170");
        run.waitForText(quiz, "My stake: 100");
        run.waitForText(quiz, "Faker Lee");
        // The rankings request for the completed quiz carries contestType playerPk.
        assertEquals("playerPk", run.server.requests("/contests/7102/rankings").get(0).query.get("contestType"));
    }

    /** Taps the selection mark of the player's row. */
    private void pick(View screen, String player) throws InterruptedException {
        // Climbs from the player's name to the nearest ancestor that has a binding, which is the
        // row's root. The name must sit inside an ItemQuBinding row, or the cast below fails.
        View row = AppRun.findText(screen, player);
        while (DataBindingUtil.getBinding(row) == null) {
            row = (View) row.getParent();
        }
        ((ItemQuBinding) DataBindingUtil.getBinding(row)).statusLayout.performClick();
        run.settle();
    }

}
