/*
 * Tests the create-game flow started from the lobby row. openCreate, openConfiguration and confirm
 * are shared steps. lastBonusQuery returns the latest prize pool request's query as a string, so
 * each configuration change is checked by what it asked the server. slide drags a seek bar with
 * three touch events. The first test picks matches, changes the rule, the price multiplier and
 * both seek bars, then checks the create form and the opened contest. The second uses the
 * past-competition tab and checks that a refused creation leaves the configuration screen open.
 */
package com.drasavel.fantasy.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.databinding.CreateGameActivityConfigurationBinding;
import com.drasavel.fantasy.databinding.FragmentMyGameBinding;
import com.drasavel.fantasy.fragment.CreateGameFragment2;
import com.drasavel.fantasy.model.entity.Contest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The lobby's "Private Rooms" row creates a contest from picked matches or from a past competition. */
@RunWith(RobolectricTestRunner.class)
public class CreateGameTest {

    private AppRun run;

    @Before
    public void startServer() throws Exception {
        run = new AppRun().loggedIn().laterStart();
    }

    @After
    public void stopServer() {
        run.stop();
    }

    @Test
    public void pickedMatchesAreConfiguredWithLivePrizePoolAndCreatedThenTheContestOpens() throws Exception {
        CreateGameActivity create = openCreate();
        View screen = create.getWindow().getDecorView();
        // Next with no match picked is refused with a toast.
        run.tap(screen, create.getString(R.string.next));
        assertEquals(create.getString(R.string.please_selected_the_matches), ShadowToast.getTextOfLatestToast());

        run.tap(screen, "Arsenal");
        run.tap(screen, "Liverpool");
        run.tap(screen, create.getString(R.string.next));
        CreateGameActivityConfigurationActivity config = openConfiguration();
        // The starting configuration: rule 1, 10 entries, a price of 5. The comparison depends on
        // the query map's printed order.
        assertEquals("{ruleId=1, entriesLimit=10, entryPrice=5}", lastBonusQuery());
        View page = config.getWindow().getDecorView();
        run.tap(page, "Top 3");
        run.waitForText(config, "Rank 3");
        assertEquals("{ruleId=3, entriesLimit=10, entryPrice=5}", lastBonusQuery());
        // The ×10 button turns the price of 5 into 50.
        run.tap(page, "×10");
        assertEquals("{ruleId=3, entriesLimit=10, entryPrice=50}", lastBonusQuery());
        // The binding is taken from the content view's first child, which gives access to both
        // seek bars.
        CreateGameActivityConfigurationBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) config.findViewById(android.R.id.content)).getChildAt(0));
        // Dragging across the whole right bar moves the price from 50 to 100, which the subtitle
        // also shows.
        slide(binding.rightSeekBar, 0, binding.rightSeekBar.getWidth());
        assertEquals("{ruleId=3, entriesLimit=10, entryPrice=100}", lastBonusQuery());
        assertEquals("100", binding.subtitle.getText().toString());
        // The left bar changes the entry limit from 10 to 20 and leaves the price at 100.
        slide(binding.leftSeekBar, 0, binding.leftSeekBar.getWidth());
        assertEquals("{ruleId=3, entriesLimit=20, entryPrice=100}", lastBonusQuery());

        confirm(config);
        Intent opened = run.startedActivity();
        // form() gives the POST fields. They carry the last configuration, with the limit sent as
        // entryLimit rather than entriesLimit.
        Map<String, String> sent = run.server.requests("/apiOfContestCreate/api/contests").get(0).form();
        assertEquals("c-epl", sent.get("competitionId"));
        assertEquals("3", sent.get("ruleId"));
        assertEquals("100", sent.get("entryPrice"));
        assertEquals("20", sent.get("entryLimit"));
        assertEquals("[\"90001\",\"90002\"]", sent.get("matchIds"));
        assertEquals(CtsDtlAct.class.getName(), opened.getComponent().getClassName());
        Contest contest = (Contest) opened.getSerializableExtra("BUNDLE_KEY_CONTEST");
        assertEquals(9001, contest.getId());
        assertEquals(7001, contest.getEntryId());
        assertEquals("lineupPk", contest.getContestType());
        // Built by hand from the started intent to check the new contest's page.
        CtsDtlAct created = Robolectric.buildActivity(CtsDtlAct.class, opened).setup().get();
        run.waitForText(created, "Room number: 731946");
        run.waitForText(created, "Cancel contest");
    }

    @Test
    public void pastCompetitionTabSendsItsContestAndTheRefusalShowsAsToast() throws Exception {
        CreateGameActivity create = openCreate();
        FragmentMyGameBinding tabs = DataBindingUtil.getBinding(((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0));
        // A tap at 0.75 of the indicator selects page index 1, the past-competition tab.
        run.tapAt(tabs.indicator, 0.75f);
        assertEquals(1, tabs.viewPager.getCurrentItem());
        View history = null;
        // The view of the last CreateGameFragment2 found holds the competition rows.
        for (Fragment fragment : create.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CreateGameFragment2) {
                history = fragment.getView();
            }
        }
        run.tap(history, "La Liga 2026");
        run.tap(history, create.getString(R.string.next));
        CreateGameActivityConfigurationActivity config = openConfiguration();

        confirm(config);
        // Waits for the history request to be recorded. One more settle then lets its refusal show
        // as a toast.
        for (int i = 0; i < 100 && run.server.requests("/contests/history").isEmpty(); i++) {
            run.settle();
        }
        run.settle();
        // No setting was changed, so the defaults go out: rule 1, price 5, limit 10.
        Map<String, String> sent = run.server.requests("/contests/history").get(0).form();
        assertEquals("h-liga-2026", sent.get("competitionId"));
        assertEquals("1", sent.get("ruleId"));
        assertEquals("5", sent.get("entryPrice"));
        assertEquals("10", sent.get("entryLimit"));
        assertEquals("Contests on past data are closed for this competition", ShadowToast.getTextOfLatestToast());
        // A refusal starts nothing and keeps the configuration screen open.
        assertNull(shadowOf(run.app).getNextStartedActivity());
        assertFalse(config.isFinishing());
    }

    /** Lobby row "Private Rooms": its create button opens the create screen with the matches loaded. */
    private CreateGameActivity openCreate() throws Exception {
        MainActivity main = run.startToMain();
        run.scrollTo(main.getWindow().getDecorView(), main.getString(R.string.title_activity_create_game));
        run.tap(main.getWindow().getDecorView(), main.getString(R.string.title_activity_create_game));
        CreateGameActivity create = run.follow(CreateGameActivity.class);
        run.waitForText(create, "Arsenal");
        AppRun.draw(create.getWindow().getDecorView());
        return create;
    }

    /** The configuration screen that Next opened, once it shows the first prize pool. */
    private CreateGameActivityConfigurationActivity openConfiguration() throws Exception {
        CreateGameActivityConfigurationActivity config = run.follow(CreateGameActivityConfigurationActivity.class);
        run.waitForText(config, "Rank 1");
        AppRun.draw(config.getWindow().getDecorView());
        return config;
    }

    /** Taps Confirm and the dialog's Yes. */
    private void confirm(Activity config) throws InterruptedException {
        run.tap(config.getWindow().getDecorView(), config.getString(R.string.confirm));
        run.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), config.getString(R.string.prompt_yes));
    }

    /** The query of the latest prize pool request. */
    private String lastBonusQuery() throws InterruptedException {
        // Settling first records any request raised by the last action before the list is read.
        run.settle();
        List<StubServer.Request> asked = run.server.requests("/api/bonus/lineupPk");
        // The last recorded request is the newest one.
        return asked.get(asked.size() - 1).query.toString();
    }

    /** A finger put down at x = from, moved and lifted at x = to. */
    private void slide(View view, float from, float to) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // Down at from, a move at the midpoint, and up at to, 50 ms apart, all at the view's
        // vertical centre.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, y, 0));
        // Settling lets the request raised by the new seek value be sent.
        run.settle();
    }
}
