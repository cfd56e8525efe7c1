/*
 * Robolectric tests that log in, turn the lobby to a sport page, open a master contest's detail
 * screen and tap its rounds. @Before starts the harness and MainActivity for every test, and
 * @After stops it. A tapped round either starts LOLLineupPreviewActivity with the contest and the
 * entry as extras, or shows a toast saying why it cannot. The request log shows which contest and
 * which entry were fetched before a refusal.
 */
package com.drasavel.fantasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.drasavel.fantasy.AppRun;
import com.drasavel.fantasy.activity.ctsDtl.CtsDtlAct;
import com.drasavel.fantasy.activity.lineup.LOLLineupPreviewActivity;
import com.drasavel.fantasy.activity.main.MainActivity;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.widget.ViewPagerIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rounds of a master contest before kick-off: its page lists the rounds, and a tapped
 * round opens the lineup preview of the user's entry, or says why it cannot.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterContestTest {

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
    public void challengerRoundWithoutEntryAsksToJoinAndAFailedReloadSaysSo() throws Exception {
        // Sport page 2 holds the challenger contest; its last round is awaited before any taps.
        View page = openMaster(2, "LPL Challenger Series", "Challenger Round 2");
        run.tap(page, "Challenger Round 1");
        // This refusal is checked right after the tap, with no settle loop.
        assertEquals("Please join Challenger first", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the reload for round 2 fails; the test polls for the generic
        // error toast and checks that no activity was started.
        run.server.stop();
        run.tap(page, "Challenger Round 2");
        for (int i = 0; i < 100 && !"Something went wrong".equals(ShadowToast.getTextOfLatestToast()); i++) {
            run.settle();
        }
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // A null next started activity means that no launch was recorded.
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

    @Test
    public void knockoutRoundOpensItsLineupOnlyAfterThePreviousRound() throws Exception {
        View page = openMaster(3, "Winter Knockout Cup", "Knockout Final");
        run.tap(page, "Knockout Round 2");
        Intent preview = run.startedActivity();
        assertEquals(LOLLineupPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Round 2 passes contest 8052 and the user's entry 88852 to the preview.
        assertEquals(8052, ((Contest) preview.getSerializableExtra("BUNDLE_KEY_CONTEST")).getId());
        assertEquals(88852, ((EntryDetail) preview.getSerializableExtra("BUNDLE_KEY_ENTRY_DETAIL")).getId());

        run.tap(page, "Knockout Round 3");
        // Waits for the first toast this test produces.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            run.settle();
        }
        assertEquals("Please finish the previous round first", ShadowToast.getTextOfLatestToast());
        // Round 3's contest 8053 is fetched once, but its entry 88853 is never fetched, so the
        // refusal comes after the contest loads and before any entry request.
        assertEquals(1, run.server.requests("/contests/8053").size());
        assertEquals(0, run.server.requests("/entries/88853").size());

        run.tap(page, "Knockout Final");
        // The final round has no entry and is refused with the join message.
        assertEquals("Please join Knockout first", ShadowToast.getTextOfLatestToast());
    }

    /** Turns the lobby to that sport page, taps the master contest's row and waits for its rounds. */
    private View openMaster(int sportPage, String row, String lastRound) throws InterruptedException {
        // The indicator has four tabs, and the middle of page p is at (p + 0.5) / 4; page 3 is at
        // 0.875.
        run.tapAt(AppRun.find(main.getWindow().getDecorView(), ViewPagerIndicator.class), (sportPage + 0.5f) / 4);
        run.scrollTo(main.getWindow().getDecorView(), row);
        run.tap(main.getWindow().getDecorView(), row);
        // Returns the CtsDtlAct started by the tap on the row.
        CtsDtlAct page = run.follow(CtsDtlAct.class);
        run.waitForText(page, lastRound);
        return page.getWindow().getDecorView();
    }

}
